/*
 * Stand-in for the simulation library's model base class (the library is not served by any
 * registry).
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;

/**
 * The model of a simulation: the lifecycle its simulation calls, and the calls its controls make.
 */
public abstract class AbstractModel {
	protected String[] __theArguments = null;
	protected LauncherApplet __theApplet = null;

	public abstract View getView();

	public abstract Simulation getSimulation();

	public abstract void _resetSolvers();

	public abstract void reset();

	public abstract void initialize();

	public abstract void step();

	public abstract void update();

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	public void _reset() {
		getSimulation().reset();
	}

	public void _initialize() {
		getSimulation().initialize();
	}

	public void _play() {
		getSimulation().play();
	}

	public void _pause() {
		getSimulation().pause();
	}

	/**
	 * Stops the simulation and disposes of its windows.
	 */
	public void _onExit() {
		getSimulation().pause();
		for (String name : getSimulation().getWindowsList()) {
			Component window = getView().getComponent(name);
			if (window instanceof Window)
				((Window) window).dispose();
		}
	}
}
