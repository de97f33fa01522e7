/*
 * Stand-in for the simulation library's handler of external applications (the library is not
 * served by any registry).
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

/**
 * The external applications of a model. This model connects none, so there are no initial
 * conditions to reset.
 */
public class ExternalAppsHandler {
	public ExternalAppsHandler(AbstractModel model) {
	}

	public void resetIC() {
	}
}
