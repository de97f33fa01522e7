/*
 * Starts the program as a user would and checks two start options. The drawing panel's right-click
 * menu must open the intro page, read through the model's directory on the resource search path.
 * An unknown look-and-feel name must be printed while the program still starts with the default.
 * Components are found by walking the showing windows.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.function.Predicate;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The intro page and the start options.
 */
class StartOptionsTest {
	/**
	 * Depth-first: a matching child is returned before its own children are searched, and null
	 * comes back when nothing in the tree matches.
	 */
	private static Component find(Container root, Predicate<Component> wanted) {
		for (Component child : root.getComponents()) {
			Component found = wanted.test(child) ? child : child instanceof Container ? find((Container) child, wanted) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Only showing windows count, so hidden or disposed frames from earlier tests are skipped; the
	 * window itself may be the match.
	 */
	private static Component findShowing(Predicate<Component> wanted) {
		for (Window window : Window.getWindows())
			if (window.isShowing() && (wanted.test(window) || find(window, wanted) != null))
				return wanted.test(window) ? window : find(window, wanted);
		return null;
	}

	@Test
	void theDrawingsMenuShowsTheIntroPageFoundThroughTheModelDirectory() throws InterruptedException {
		rotatingbell model = Gui.start();
		onEdt(() -> {
			DrawingPanel2D panel = model._view.DrawingPanel;
			// A right-button press at (20, 20), flagged as a popup trigger, opens the panel's
			// popup menu, whose Intro Page item is then found among the showing windows.
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 20, 20,
					1, true, MouseEvent.BUTTON3));
			((JMenuItem) findShowing(c -> c instanceof JMenuItem && "Intro Page".equals(((JMenuItem) c).getText())))
					.doClick();
		});
		JFrame page = onEdt(() -> (JFrame) findShowing(c -> c instanceof JFrame && "Intro Page".equals(((JFrame) c).getTitle())));
		assertNotNull(page);
		JEditorPane pane = onEdt(() -> (JEditorPane) find(page, c -> c instanceof JEditorPane));
		// The page's text may load after the window shows, so this polls up to 50 times at 100 ms
		// until it contains belt.
		for (int wait = 0; wait < 50 && !onEdt(() -> pane.getText()).contains("belt"); wait++)
			Thread.sleep(100);
		onEdt(() -> {
			assertEquals(new Dimension(558, 349), page.getSize());
			assertTrue(pane.getText().contains("belt"));
			page.dispose();
			model._onExit();
		});
	}

	@Test
	void anUnknownLookAndFeelIsReportedAndTheProgramStartsWithTheDefault() {
		String before = UIManager.getLookAndFeel().getClass().getName();
		// main must print the unknown name and leave the look and feel, and the undecorated
		// frames, as they were before.
		String printed = Gui.printed(() -> rotatingbell.main(new String[] { "-_lookAndFeel", "NoSuchLook" }));
		assertTrue(printed.contains("NoSuchLook"), printed);
		assertEquals(before, UIManager.getLookAndFeel().getClass().getName());
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());
		onEdt(() -> {
			// The main window, titled Frame, still opens; it is disposed so that later tests start
			// without it.
			Frame frame = (Frame) findShowing(c -> c instanceof Frame && "Frame".equals(((Frame) c).getTitle()));
			assertNotNull(frame);
			frame.dispose();
		});
	}
}
