/*
 * Stand-in for the simulation library's particle element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control.displayejs;

import java.lang.reflect.Array;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;

/**
 * One shape in a drawing. Its subclasses hold several: a property then takes either one value for
 * all of them or an array with one value each.
 */
public class ControlParticle extends ControlElement {
	private final InteractiveParticle particle = new InteractiveParticle();

	@Override
	public Object getObject() {
		return particle;
	}

	protected List<InteractiveParticle> getElements() {
		return List.of(particle);
	}

	@Override
	protected void applyProperty(String property, Object value) {
		List<InteractiveParticle> elements = getElements();
		for (int i = 0; i < elements.size(); i++)
			set(elements.get(i), property, value.getClass().isArray() ? Array.get(value, i) : value);
	}

	/**
	 * "enabled" (mouse interaction) is left out: these shapes take no mouse input.
	 */
	private static void set(InteractiveParticle element, String property, Object value) {
		switch (property) {
		case "x":
			element.x = toDouble(value);
			break;
		case "y":
			element.y = toDouble(value);
			break;
		case "sizex":
			element.sizex = toDouble(value);
			break;
		case "sizey":
			element.sizey = toDouble(value);
			break;
		case "angle":
			element.angle = toDouble(value);
			break;
		case "stroke":
			element.stroke = (float) toDouble(value);
			break;
		case "style":
			element.style = value.toString();
			break;
		case "elementposition":
			element.position = value.toString();
			break;
		case "color":
			element.color = toColor(value);
			break;
		case "secondaryColor":
			element.secondaryColor = toColor(value);
			break;
		case "text":
			((InteractiveText) element).text = value.toString();
			break;
		}
	}
}
