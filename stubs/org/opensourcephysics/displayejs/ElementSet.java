/*
 * Stand-in for the physics library's element set (the library is not served by any registry).
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A number of elements of one kind, drawn in order.
 */
public class ElementSet implements DrawingPanel2D.Drawable {
	private final Supplier<? extends InteractiveParticle> factory;
	private final List<InteractiveParticle> elements = new ArrayList<InteractiveParticle>();

	public ElementSet(Supplier<? extends InteractiveParticle> factory) {
		this.factory = factory;
	}

	public void setNumberOfElements(int number) {
		while (elements.size() > number)
			elements.remove(elements.size() - 1);
		while (elements.size() < number)
			elements.add(factory.get());
	}

	public List<InteractiveParticle> getElements() {
		return elements;
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		for (InteractiveParticle element : elements)
			element.draw(panel, g);
	}
}
