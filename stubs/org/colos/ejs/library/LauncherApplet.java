/*
 * Stand-in for the simulation library's applet base class (the library is not served by any
 * registry).
 */
package org.colos.ejs.library;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * An applet that shows a simulation's main window inside itself.
 */
@SuppressWarnings("removal")
public class LauncherApplet extends Applet {
	public AbstractModel _model = null;
	public Simulation _simulation = null;
	public View _view = null;

	@Override
	public void init() {
		setLayout(new BorderLayout());
	}

	/**
	 * The frame that holds the applet, or null.
	 */
	public Frame getParentFrame() {
		Component parent = getParent();
		while (parent != null && !(parent instanceof Frame))
			parent = parent.getParent();
		return (Frame) parent;
	}

	/**
	 * Moves the content of the model's window into the applet; the window stays hidden.
	 */
	public void captureWindow(AbstractModel model, String window) {
		ControlFrame frame = (ControlFrame) model.getView().getElement(window);
		setPreferredSize(((Component) frame.getObject()).getSize());
		add(frame.capture(), BorderLayout.CENTER);
		validate();
	}
}
