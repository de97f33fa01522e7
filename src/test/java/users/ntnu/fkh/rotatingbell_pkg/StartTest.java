/*
 * Starts the model as main does and polls it from the test thread through onEdt. It checks that
 * the window opens with its title, size and place, already playing with reset and initialize
 * disabled, and that the first box then lands on the belt.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.onEdt;

import java.awt.Point;
import java.awt.Dimension;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void opensTheWindowPlayingAndTheFirstBoxReachesTheBelt() throws InterruptedException {
		rotatingbell model = Gui.start();
		// Polls up to 5 s for t to move, which shows the timer has begun stepping the model.
		for (int wait = 0; wait < 50 && onEdt(() -> model.t) == 0; wait++)
			Thread.sleep(100);
		onEdt(() -> {
			JFrame frame = (JFrame) model._view.Frame;
			assertTrue(frame.isShowing());
			assertEquals("Frame", frame.getTitle());
			assertEquals(new Dimension(612, 342), frame.getSize());
			assertEquals(new Point(119, 7), frame.getLocation());
			assertTrue(model._simulation.isPlaying());
			assertEquals("pause", model._view.playpause.getText());
			assertFalse(model._view.reset.isEnabled());
			assertFalse(model._view.initialize.isEnabled());
		});
		// Waits up to 20 s, at 100 ms per poll, for the first landing.
		for (int wait = 0; wait < 200 && onEdt(() -> model.cnt) == 0; wait++)
			Thread.sleep(100);
		onEdt(() -> {
			assertEquals(1, model.cnt);
			assertEquals(model.delta, model.y[0]);
			model._onExit();
		});
	}
}
