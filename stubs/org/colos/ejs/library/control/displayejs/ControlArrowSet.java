/*
 * Stand-in for the simulation library's arrow set element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * "elementnumber" arrows.
 */
public class ControlArrowSet extends ControlParticleSet {
	public ControlArrowSet() {
		super(InteractiveArrow::new);
	}
}
