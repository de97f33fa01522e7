/*
 * Stand-in for the physics library's interpolating solver interface (the library is not served by
 * any registry). The integration itself is handed on to commons-math3.
 */
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderIntegrator;

/**
 * A solver that an ODEInterpolatorEventSolver drives.
 */
public interface ODESolverInterpolator {
	public ODE getODE();

	/**
	 * A fixed-step integrator for this solver's method.
	 */
	public FirstOrderIntegrator createIntegrator(double stepSize);
}
