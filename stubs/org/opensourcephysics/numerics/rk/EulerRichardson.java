/*
 * Stand-in for the physics library's Euler-Richardson solver (the library is not served by any
 * registry). The steps are taken by commons-math3's midpoint integrator, which is that method.
 */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Euler-Richardson (midpoint) steps of an ODE.
 */
public class EulerRichardson implements ODESolverInterpolator {
	private final ODE ode;

	public EulerRichardson(ODE ode) {
		this.ode = ode;
	}

	public ODE getODE() {
		return ode;
	}

	public FirstOrderIntegrator createIntegrator(double stepSize) {
		return new MidpointIntegrator(stepSize);
	}
}
