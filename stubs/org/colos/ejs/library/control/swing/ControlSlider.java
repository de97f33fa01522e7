/*
 * Stand-in for the simulation library's slider element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider bound to a variable both ways. A change by the user sets the variable, then runs the
 * drag action and the second action; a value shown by the view runs none of them.
 */
public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();
	private boolean showing = false;

	public ControlSlider() {
		slider.addChangeListener(event -> {
			if (showing)
				return;
			userChanged("variable", slider.getDoubleValue());
			runAction("dragaction");
			runAction("_ejs_SecondAction_");
		});
	}

	@Override
	public Object getObject() {
		return slider;
	}

	@Override
	protected void applyProperty(String property, Object value) {
		showing = true;
		switch (property) {
		case "variable":
		case "value":
			slider.setDoubleValue(toDouble(value));
			break;
		case "minimum":
			slider.setDoubleMinimum(toDouble(value));
			break;
		case "maximum":
			slider.setDoubleMaximum(toDouble(value));
			break;
		case "format":
			slider.setFormat(value.toString());
			break;
		case "ticks":
			slider.setTicks((int) toDouble(value));
			break;
		case "closest":
			slider.setSnapToTicks(toBoolean(value));
			break;
		}
		showing = false;
	}
}
