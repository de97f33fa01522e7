/*
 * Stand-in for the simulation library's button element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button; a click runs its action, then its second action.
 */
public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> {
			runAction("action");
			runAction("_ejs_SecondAction_");
		});
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void applyProperty(String property, Object value) {
		if ("text".equals(property))
			button.setText(value.toString());
		else if ("enabled".equals(property))
			button.setEnabled(toBoolean(value));
	}
}
