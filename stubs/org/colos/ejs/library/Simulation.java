/*
 * Stand-in for the simulation library's Simulation class (the library is not served by any
 * registry).
 */
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and its view: a Swing timer plays it frame by frame.
 */
public class Simulation {
	private static String pathToLibrary = null;
	private static final Map<String, String> EJS_STRINGS = Map.of("ODEError.Continue",
			"The ODE solver failed. Ignore further errors and go on? (No: go on and ask again; Cancel: pause)",
			"Error", "Error");

	protected TranslatorUtilClass translatorUtil = null;
	protected VideoUtilClass videoUtil = null;
	private AbstractModel model = null;
	private View view = null;
	private URL codebase = null;
	private boolean underEjs = false, autoplay = false;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(50, event -> runFrame());
	private final Map<String, Page> descriptionPages = new LinkedHashMap<String, Page>();

	private record Page(URL url, int width, int height) {
	}

	public static void setPathToLibrary(String path) {
		pathToLibrary = path;
	}

	public void setUnderEjs(boolean underEjs) {
		this.underEjs = underEjs;
	}

	public void setCodebase(URL codebase) {
		this.codebase = codebase;
	}

	public void setModel(AbstractModel model) {
		this.model = model;
	}

	public AbstractModel getModel() {
		return model;
	}

	/**
	 * Sets the view and applies its translated texts.
	 */
	public void setView(View view) {
		this.view = view;
		setViewLocale();
	}

	public View getView() {
		return view;
	}

	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	/**
	 * Switching autoplay on also starts playing.
	 */
	public void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
		if (autoplay)
			play();
	}

	/**
	 * The model's own options are read in its main method; there are none left to read here.
	 */
	public void processArguments(String[] args) {
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !timer.isRunning();
	}

	private void runFrame() {
		for (int i = 0; i < stepsPerDisplay; i++) {
			model.step();
			model.update();
		}
		view.update();
	}

	/**
	 * Pauses, resets the model and the view, initializes the model, and plays again when autoplay
	 * is on.
	 */
	public void reset() {
		pause();
		model.reset();
		view.reset();
		model.initialize();
		model.update();
		view.update();
		if (autoplay)
			play();
	}

	/**
	 * Initializes the model; playing or paused stays as it was.
	 */
	public void initialize() {
		model.initialize();
		model.update();
		view.update();
	}

	/**
	 * Runs after each action of a control.
	 */
	public void updateAfterModelAction() {
		model.update();
		view.update();
	}

	public String translateString(String key, String defaultValue) {
		return translatorUtil == null ? defaultValue : translatorUtil.translate(key, defaultValue);
	}

	/**
	 * The library's own texts; an unknown key is returned as it is.
	 */
	public String getEjsString(String key) {
		return EJS_STRINGS.getOrDefault(key, key);
	}

	/**
	 * Adds a page that the view's menu offers; the file is looked up through the resource search
	 * path.
	 */
	public void addDescriptionPage(String title, String file, int width, int height) {
		URL url = ResourceLoader.getResource(file);
		if (url == null)
			System.err.println("Description page not found: " + file);
		else
			descriptionPages.put(title, new Page(url, width, height));
	}

	public Collection<String> getDescriptionPages() {
		return descriptionPages.keySet();
	}

	public void showDescriptionPage(String title) {
		Page page = descriptionPages.get(title);
		try {
			JEditorPane pane = new JEditorPane(page.url());
			pane.setEditable(false);
			JFrame window = new JFrame(title);
			window.add(new JScrollPane(pane));
			window.setSize(page.width(), page.height());
			window.setVisible(true);
		} catch (IOException exc) {
			System.err.println("Description page " + title + " could not be read: " + exc);
		}
	}

	public List<String> getWindowsList() {
		return new ArrayList<String>();
	}

	public String getMainWindow() {
		return null;
	}

	/**
	 * Applies the translated texts to the view; a simulation overrides it for its own elements.
	 */
	protected void setViewLocale() {
	}

	/**
	 * Inside an applet the captured view stays inside it: there is no separate window to show.
	 */
	public void initEmersion() {
	}
}
