/*
 * Stand-in for the simulation library's View interface (the library is not served by any registry).
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * The view of a simulation: its variables, kept by name, and its elements.
 */
public interface View {
	/**
	 * Copies one view variable into the model.
	 */
	public void read(String variable);

	/**
	 * Copies the model's fields into the view variables.
	 */
	public void propagateValues();

	public void reset();

	public void initialize();

	/**
	 * Takes the model's values and shows them in every element.
	 */
	public void update();

	public ControlElement getElement(String name);

	public Component getComponent(String name);
}
