/*
 * Stand-in for the simulation library's frame element (the library is not served by any registry).
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window. Closing it runs onExit, then ends the program when exit is true, else hides it.
 */
public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean exit = false, captured = false;

	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				runAction("onExit");
				if (exit)
					System.exit(0);
				frame.setVisible(false);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	/**
	 * Hands the window's content over to whoever shows it instead; the window stays hidden.
	 */
	public Container capture() {
		captured = true;
		frame.setVisible(false);
		Container content = frame.getContentPane();
		frame.setContentPane(new JPanel());
		return content;
	}

	@Override
	protected void applyProperty(String property, Object value) {
		switch (property) {
		case "title":
			frame.setTitle(value.toString());
			break;
		case "size":
			int[] size = toPair(value);
			frame.setSize(size[0], size[1]);
			break;
		case "location":
			int[] location = toPair(value);
			Rectangle screen = new Rectangle();
			GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			if (EjsControl.getDefaultScreen() >= 0 && EjsControl.getDefaultScreen() < devices.length)
				screen = devices[EjsControl.getDefaultScreen()].getDefaultConfiguration().getBounds();
			frame.setLocation(screen.x + location[0], screen.y + location[1]);
			break;
		case "layout":
			frame.getContentPane().setLayout(toLayout(value, frame.getContentPane()));
			break;
		case "visible":
			frame.setVisible(toBoolean(value) && !captured);
			break;
		case "background":
			frame.getContentPane().setBackground(toColor(value));
			break;
		case "exit":
			exit = toBoolean(value);
			break;
		}
	}
}
