/*
 * Stand-in for the physics library's runtime settings (the library is not served by any registry).
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Runtime settings: the look and feel and window decoration.
 */
public class OSPRuntime {
	/**
	 * Whether the export tool is loaded; the applet switches it off.
	 */
	public static boolean loadExportTool = true;

	/**
	 * Sets the look and feel, given by the name of an installed one (Nimbus, Metal, ...) or by its
	 * class name, and whether frames and dialogs are decorated by it. An unknown name prints why and
	 * leaves the current look and feel and decoration.
	 *
	 * @return whether the look and feel was set
	 */
	public static boolean setLookAndFeel(boolean decorate, String name) {
		String className = name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name))
				className = info.getClassName();
		try {
			UIManager.setLookAndFeel(className);
			JFrame.setDefaultLookAndFeelDecorated(decorate);
			JDialog.setDefaultLookAndFeelDecorated(decorate);
			return true;
		} catch (Exception exc) {
			System.err.println("Look and feel " + name + " could not be set (" + exc + "); the default look is used.");
			return false;
		}
	}
}
