/*
 * Clicks the model's play/pause, reset and initialize buttons with doClick, as a user would. It
 * then checks the simulation's state, the model's variables and which buttons are enabled, and
 * also checks leaving through _onExit. Each test starts its own model, which opens already
 * playing, and WithModel closes it afterwards.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.onEdt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The buttons, clicked as the user does, and leaving the program.
 */
class LifecycleTest extends Gui.WithModel {
	@BeforeEach
	void start() {
		model = Gui.start();
	}

	/**
	 * Pauses, moves the sliders to T = 6 and mu = 1.5, and runs until the first box has landed.
	 */
	private void pauseAndChange() {
		// Pausing first stops the timer from stepping the model while the test steps it itself
		// below.
		onEdt(() -> {
			model._view.playpause.doClick();
			model._view.Sliderw.setDoubleValue(6);
			model._view.Slidermu.setDoubleValue(1.5);
		});
		// Runs at most 200 steps, so t and cnt end up nonzero; the tests below then show that
		// reset or initialize clears them.
		Gui.stepUntil(model, () -> model.cnt == 1, 200);
	}

	@Test
	void pauseStopsTheBoxesAndPlayResumes() throws InterruptedException {
		double t = onEdt(() -> {
			model._view.playpause.doClick();
			return model.t;
		});
		// Waiting in real time would let the timer tick if it still ran; t must stay as it was at
		// the click.
		Thread.sleep(300);
		onEdt(() -> {
			assertTrue(model._simulation.isPaused());
			assertEquals(t, model.t);
			assertEquals("play", model._view.playpause.getText());
			assertTrue(model._view.reset.isEnabled());
			assertTrue(model._view.initialize.isEnabled());
			model._view.playpause.doClick();
			assertTrue(model._simulation.isPlaying());
			assertEquals("pause", model._view.playpause.getText());
			assertFalse(model._view.reset.isEnabled());
		});
	}

	@Test
	void resetWhilePausedPutsEveryVariableBackAndPlays() {
		pauseAndChange();
		onEdt(() -> {
			// Reset puts back the starting values over the slider changes (T = 3, mu = muk = 0.9)
			// and, unlike initialize, leaves the simulation playing.
			model._view.reset.doClick();
			assertEquals(3, model.T);
			assertEquals(0.9, model.mu);
			assertEquals(0.9, model.muk);
			assertEquals(0, model.t);
			assertEquals(0, model.cnt);
			assertEquals(model.x1, model.x[0]);
			assertEquals(3, model._view.Sliderw.getDoubleValue(), 1e-9);
			assertTrue(model._simulation.isPlaying());
			assertEquals("pause", model._view.playpause.getText());
		});
	}

	@Test
	void initializeWhilePausedPutsTheBoxesBackAndKeepsTheSliders() {
		pauseAndChange();
		onEdt(() -> {
			// Initialize only puts the boxes and the time back at the start: T and mu keep the
			// slider values 6 and 1.5, and the simulation stays paused.
			model._view.initialize.doClick();
			assertEquals(0, model.t);
			assertEquals(0, model.cnt);
			assertEquals(model.x1, model.x[0]);
			assertEquals(model.ymax + model.size2 / 2, model.y[0]);
			assertEquals(6, model.T, 1e-9);
			assertEquals(1.5, model.mu, 1e-9);
			assertTrue(model._simulation.isPaused());
		});
	}

	@Test
	void exitStopsTheSimulationAndClosesItsWindow() {
		onEdt(() -> {
			// _onExit pauses the timer and disposes the main frame, so the frame is no longer
			// displayable.
			model._onExit();
			assertTrue(model._simulation.isPaused());
			assertFalse(model._view.Frame.isDisplayable());
		});
	}
}
