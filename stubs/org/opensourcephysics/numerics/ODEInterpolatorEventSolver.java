/*
 * Stand-in for the physics library's event solver (the library is not served by any registry).
 * Integration and event location are handed on to commons-math3.
 */
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.events.EventHandler;
import org.apache.commons.math3.ode.sampling.StepHandler;
import org.apache.commons.math3.ode.sampling.StepInterpolator;

/**
 * Advances the state array of its solver's ODE in place, one step at a time, and handles the state
 * events found inside each step in time order.
 */
public class ODEInterpolatorEventSolver implements FirstOrderDifferentialEquations {
	private final ODESolverInterpolator solver;
	private final List<GeneralStateEvent> events = new ArrayList<GeneralStateEvent>();
	private double stepSize, internalStepSize;
	private int maximumInternalSteps = 10000;
	private boolean enableExceptions = true;
	private String errorMessage = "";
	private GeneralStateEvent fired;

	public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
		this.solver = solver;
	}

	public void initialize(double stepSize) {
		this.stepSize = this.internalStepSize = stepSize;
	}

	public void setStepSize(double stepSize) {
		this.stepSize = stepSize;
	}

	public void setInternalStepSize(double internalStepSize) {
		this.internalStepSize = internalStepSize;
	}

	public void setMaximumInternalSteps(int maximumInternalSteps) {
		this.maximumInternalSteps = maximumInternalSteps;
	}

	/**
	 * Fixed internal steps leave no interpolation to choose.
	 */
	public void setBestInterpolation(boolean best) {
	}

	/**
	 * Fixed internal steps leave no first step to estimate.
	 */
	public void setEstimateFirstStep(boolean estimate) {
	}

	/**
	 * When false, a failed step returns NaN instead of throwing.
	 */
	public void setEnableExceptions(boolean enable) {
		enableExceptions = enable;
	}

	public void addEvent(GeneralStateEvent event) {
		events.add(event);
	}

	/**
	 * Every step starts from the state array as it is then, so there is nothing cached to drop.
	 */
	public void reinitialize() {
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Advances the state by the step size. Each event found stops the integration at its point,
	 * where its action runs; the integration then goes on from the state the action left.
	 *
	 * @return the time advanced, or NaN on failure (see getErrorMessage)
	 */
	public double step() {
		try {
			double[] state = solver.getODE().getState();
			FirstOrderIntegrator integrator = solver.createIntegrator(internalStepSize);
			for (GeneralStateEvent event : events)
				integrator.addEventHandler(new Handler(event), internalStepSize, event.getTolerance(),
						event.getMaxIterations());
			integrator.addStepHandler(new StepCounter());
			double t = 0;
			while (stepSize - t > 1e-9 * stepSize) {
				fired = null;
				t = integrator.integrate(this, t, state, stepSize, state);
				if (fired == null)
					break;
				fired.evaluate(state);
				fired.action();
			}
			return stepSize;
		} catch (RuntimeException exc) {
			errorMessage = "The ODE solver failed: " + exc.getMessage();
			if (enableExceptions)
				throw exc;
			return Double.NaN;
		}
	}

	public int getDimension() {
		return solver.getODE().getState().length;
	}

	public void computeDerivatives(double t, double[] y, double[] yDot) {
		solver.getODE().getRate(y, yDot);
	}

	/**
	 * Stops the integration where the event's function turns from >= 0 to < 0.
	 */
	private class Handler implements EventHandler {
		private final GeneralStateEvent event;

		Handler(GeneralStateEvent event) {
			this.event = event;
		}

		public void init(double t0, double[] y0, double t) {
		}

		public double g(double t, double[] y) {
			return event.evaluate(y);
		}

		public Action eventOccurred(double t, double[] y, boolean increasing) {
			if (increasing)
				return Action.CONTINUE;
			fired = event;
			return Action.STOP;
		}

		public void resetState(double t, double[] y) {
		}
	}

	/**
	 * Counts the internal steps of one step and fails past the maximum.
	 */
	private class StepCounter implements StepHandler {
		private int count = 0;

		public void init(double t0, double[] y0, double t) {
		}

		public void handleStep(StepInterpolator interpolator, boolean isLast) {
			if (++count > maximumInternalSteps)
				throw new MaxCountExceededException(maximumInternalSteps);
		}
	}
}
