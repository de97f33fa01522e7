/*
 * Switches each named page of the model off with _setPageEnabled and checks that the part it holds
 * stops acting. Output is captured throughout to show that no warning is printed, while an unknown
 * name must print one.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.stepUntil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Switching the model's pages off and on.
 */
class PagesTest extends Gui.WithModel {
	@BeforeEach
	void start() {
		model = Gui.startPaused();
	}

	@Test
	void eachPageSwitchesItsPartWithoutWarning() {
		String printed = Gui.printed(() -> {
			model._setPageEnabled("事件", false);
			// With the first page off no landing happens: after 120 steps the box has fallen below
			// delta and cnt is still 0.
			stepUntil(model, () -> false, 120);
			assertTrue(model.y[0] < model.delta);
			assertEquals(0, model.cnt);
			model._setPageEnabled("事件", true);
			model.initialize();
			stepUntil(model, () -> model.cnt == 1, 120);
			assertEquals(model.delta, model.y[0]);

			model._setPageEnabled("ODE", false);
			double t = model.t;
			model.step();
			assertEquals(t, model.t);
			model._setPageEnabled("ODE", true);

			model._setPageEnabled("關係式", false);
			// Writing x[0] directly and then updating shows that the relations no longer overwrite
			// it; the next check shows that initialize no longer resets it either.
			model.x[0] = 300;
			model.update();
			assertEquals(300, model.x[0]);

			model._setPageEnabled("初始值", false);
			model.initialize();
			assertEquals(300, model.x[0]);
		});
		assertFalse(printed.contains("warning"), printed);
	}

	@Test
	void anUnknownPageIsReported() {
		assertTrue(Gui.printed(() -> model._setPageEnabled("Nope", false))
				.contains("_setPageEnabled() warning. Page not found: Nope"));
	}
}
