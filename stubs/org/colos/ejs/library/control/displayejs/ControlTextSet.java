/*
 * Stand-in for the simulation library's text set element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

/**
 * "elementnumber" texts.
 */
public class ControlTextSet extends ControlParticleSet {
	public ControlTextSet() {
		super(InteractiveText::new);
	}
}
