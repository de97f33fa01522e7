/*
 * Stand-in for the physics library's ODE interface (the library is not served by any registry).
 */
package org.opensourcephysics.numerics;

/**
 * An ordinary differential equation: the state vector and its rates.
 */
public interface ODE {
	/**
	 * The state array; solvers advance it in place.
	 */
	public double[] getState();

	/**
	 * Fills rate with the derivatives of state.
	 */
	public void getRate(double[] state, double[] rate);
}
