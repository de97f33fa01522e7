/*
 * Stand-in for the host of an applet (a browser page or an applet viewer, which this machine no
 * longer has): it shows one applet in a window.
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;

/**
 * Usage: java -cp JAR host.AppletHost APPLET_CLASS. The applet's code base is the working folder.
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		Frame frame = open(applet);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit(0);
			}
		});
	}

	/**
	 * Puts the applet in a window before init(), as applet viewers do, then shows it and starts it.
	 */
	public static Frame open(Applet applet) {
		Frame frame = new Frame(applet.getClass().getName());
		applet.setStub(new AppletHost());
		frame.add(applet);
		applet.init();
		frame.pack();
		frame.setVisible(true);
		applet.start();
		return frame;
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		try {
			return Paths.get("").toAbsolutePath().toUri().toURL();
		} catch (MalformedURLException exc) {
			return null;
		}
	}

	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
