/*
 * Checks the boxes' motion against worked figures: the free fall onto the belt, friction bringing
 * a box up to belt speed, the drop of the next box, and the return to the start past the right
 * edge. Each test starts from a paused model at its start and steps it on the Swing thread, as the
 * simulation does.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.onEdt;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.stepUntil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.EulerRichardson;

class PhysicsTest extends Gui.WithModel {
	@BeforeEach
	void start() {
		model = Gui.startPaused();
	}

	/**
	 * The time box 0 takes to fall from its start onto the belt.
	 */
	private double landingTime() {
		// Free fall from rest is y = h - g t²/2, so falling from h = ymax + size2/2 down to delta
		// takes t = sqrt(2 (h - delta) / g).
		return Math.sqrt(2 * (model.ymax + model.size2 / 2 - model.delta) / model.g);
	}

	@Test
	void theFirstBoxFallsAndLandsOnTheBelt() {
		stepUntil(model, () -> model.cnt == 1, 200);
		onEdt(() -> {
			assertEquals(1, model.cnt);
			assertEquals(4.65, landingTime(), 0.01);
			// A landing is caught within the step that crosses it, so the landing time lies in the
			// range (t - dt, t].
			assertTrue(model.t - model.dt < landingTime() && landingTime() <= model.t + 1e-9, "landed at " + model.t);
			assertEquals(model.delta, model.y[0]);
			assertEquals(0, model.vy[0]);
			assertEquals(model.ymax + model.size2 / 2, model.y[1]);
			assertEquals(-model.omega * model.t, model.cta, 1e-9);
		});
	}

	@Test
	void onTheBeltABoxSpeedsUpByFrictionUntilItMovesWithTheBelt() {
		onEdt(() -> {
			// A static mu well above muk gives the two friction phases clearly different speeds,
			// so the checks below can tell them apart.
			model.mu = 2.0;
			model.muk = 0.5;
		});
		stepUntil(model, () -> model.cnt == 1, 200);
		onEdt(() -> {
			// From rest: static friction g*mu for the rest of the landing step, then sliding g*muk.
			assertEquals(model.g * model.mu * (model.t - landingTime()), model.vx[0], 0.03);
			double before = model.vx[0];
			model.step();
			model.update();
			assertEquals(before + model.g * model.muk * model.dt, model.vx[0], 1e-9);
			assertEquals("Sliding Friction", model.msg[0]);
		});
		// Runs until the box reaches the belt speed v0; the last sliding step can overshoot v0 by
		// at most g·muk·dt.
		stepUntil(model, () -> model.vx[0] >= model.v0, 400);
		onEdt(() -> {
			double speed = model.vx[0];
			assertTrue(speed - model.v0 <= model.g * model.muk * model.dt + 1e-9, "speed " + speed);
			for (int i = 0; i < 10; i++) {
				model.step();
				model.update();
			}
			// Once the box moves at belt speed, its speed stays exactly the same over ten steps,
			// with no friction reported.
			assertEquals(speed, model.vx[0]);
			assertEquals("No Friction", model.msg[0]);
		});
	}

	@Test
	void theNextBoxDropsOnceThePreviousIsPastTheStart() {
		// Stops once box 0 is dist past x1: box 1 is then still at its start, and the very next
		// step begins its fall.
		stepUntil(model, () -> model.x[0] >= model.x1 + model.dist, 400);
		onEdt(() -> {
			assertEquals(model.ymax + model.size2 / 2, model.y[1]);
			model.step();
			assertTrue(model.y[1] < model.ymax + model.size2 / 2);
		});
	}

	@Test
	void aBoxPastTheRightEdgeGoesBackToTheStart() {
		stepUntil(model, () -> model.x[0] > model.xmax, 1000);
		onEdt(() -> {
			int count;
			// cnt is read between step and update, so count holds the value from before update
			// moves the box back and lowers cnt by one.
			do {
				model.step();
				count = model.cnt;
				model.update();
			} while (model.x[0] > model.xmax);
			assertEquals(model.x1, model.x[0]);
			assertEquals(model.ymax + model.size2 / 2, model.y[0]);
			assertEquals(0, model.vx[0]);
			assertEquals(count - 1, model.cnt);
		});
	}

	@Test
	void theSolverIsFoundAndRebuiltOnlyByItsName() {
		onEdt(() -> {
			// The solver is found only by the page name ODE: an unknown name gives null, and
			// _setSolverClass with that name prints a message and keeps the old solver.
			ODEInterpolatorEventSolver solver = model._getEventSolver("ODE");
			assertNotNull(solver);
			assertNull(model._getEventSolver("Nope"));
			assertTrue(Gui.printed(() -> model._setSolverClass("Nope", EulerRichardson.class))
					.contains("There is no ODE with this name Nope"));
			assertEquals(solver, model._getEventSolver("ODE"));
			model._setSolverClass("ODE", EulerRichardson.class);
			assertNotSame(solver, model._getEventSolver("ODE"));
		});
		// The rebuilt EulerRichardson solver must still land the first box exactly on delta.
		stepUntil(model, () -> model.cnt == 1, 200);
		onEdt(() -> assertEquals(model.delta, model.y[0]));
	}
}
