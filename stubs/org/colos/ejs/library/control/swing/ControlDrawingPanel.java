/*
 * Stand-in for the simulation library's drawing panel element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing of the world box minimumX..maximumX by minimumY..maximumY, repainted at every update.
 * The box is always the one given: the model switches autoscale off.
 */
public class ControlDrawingPanel extends ControlElement {
	private static final List<String> BOUNDS = List.of("minimumX", "maximumX", "minimumY", "maximumY");
	private final DrawingPanel2D panel = new DrawingPanel2D();
	private final double[] bounds = { -1, 1, -1, 1 };

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void applyProperty(String property, Object value) {
		if (BOUNDS.contains(property)) {
			bounds[BOUNDS.indexOf(property)] = toDouble(value);
			panel.setPreferredMinMax(bounds[0], bounds[1], bounds[2], bounds[3]);
		} else if ("square".equals(property))
			panel.setSquareAspect(toBoolean(value));
	}

	@Override
	protected void update() {
		super.update();
		panel.repaint();
	}
}
