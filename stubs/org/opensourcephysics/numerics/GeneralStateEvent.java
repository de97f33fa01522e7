/*
 * Stand-in for the physics library's state event interface (the library is not served by any registry).
 */
package org.opensourcephysics.numerics;

/**
 * An event that happens where evaluate turns from >= 0 to < 0.
 */
public interface GeneralStateEvent {
	public double evaluate(double[] state);

	/**
	 * Runs at the event point, with the ODE's state array holding that state. It may change the
	 * state array; integration goes on from what it leaves there.
	 */
	public boolean action();

	/**
	 * How closely, in time, the event point is located.
	 */
	public double getTolerance();

	public int getMaxIterations();

	public int getTypeOfEvent();

	public int getRootFindingMethod();
}
