/*
 * Stand-in for the simulation library's panel element (the library is not served by any registry).
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel that lays out its children.
 */
public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void applyProperty(String property, Object value) {
		if ("layout".equals(property))
			panel.setLayout(toLayout(value, panel));
	}
}
