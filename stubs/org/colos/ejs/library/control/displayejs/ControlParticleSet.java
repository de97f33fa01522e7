/*
 * Stand-in for the simulation library's particle set element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control.displayejs;

import java.util.List;
import java.util.function.Supplier;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * "elementnumber" shapes of one kind.
 */
public class ControlParticleSet extends ControlParticle {
	private final ElementSet set;

	public ControlParticleSet() {
		this(InteractiveParticle::new);
	}

	protected ControlParticleSet(Supplier<? extends InteractiveParticle> factory) {
		set = new ElementSet(factory);
	}

	@Override
	public Object getObject() {
		return set;
	}

	@Override
	protected List<InteractiveParticle> getElements() {
		return set.getElements();
	}

	/**
	 * A new number of elements: they all take the values given so far.
	 */
	@Override
	protected void applyProperty(String property, Object value) {
		if (!"elementnumber".equals(property)) {
			super.applyProperty(property, value);
			return;
		}
		int number = (int) toDouble(value);
		if (number == set.getElements().size())
			return;
		set.setNumberOfElements(number);
		getValues().forEach((name, given) -> {
			if (!"elementnumber".equals(name))
				super.applyProperty(name, given);
		});
	}
}
