/*
 * Opens the applet through AppletHost, which runs init, shows the frame and then calls start. On
 * the Swing thread it checks that the view's drawing panel and play button now sit inside the
 * applet rather than in the view's own hidden frame, that the simulation plays, and that stop
 * pauses it.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.onEdt;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import host.AppletHost;

class AppletTest {
	@Test
	void theHostShowsTheSimulationInsideTheAppletAndStopPausesIt() {
		rotatingbellApplet applet = new rotatingbellApplet();
		Frame frame = AppletHost.open(applet);
		onEdt(() -> {
			rotatingbellView view = (rotatingbellView) applet._view;
			assertTrue(SwingUtilities.isDescendingFrom(view.DrawingPanel, applet));
			assertTrue(SwingUtilities.isDescendingFrom(view.playpause, applet));
			assertTrue(applet.isShowing());
			assertFalse(view.Frame.isShowing());
			assertTrue(applet._simulation.isPlaying());
			applet.stop();
			assertTrue(applet._simulation.isPaused());
			frame.dispose();
		});
	}
}
