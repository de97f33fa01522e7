/*
 * Stand-in for the simulation library's control base class (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Keeps the view variables by name and the elements built on them. An element's property follows
 * a variable or a call of a target, or is a constant; actions are calls made by reflection.
 */
public abstract class EjsControl {
	private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
	private static int defaultScreen = -1;

	private final Simulation simulation;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, Object> variables = new HashMap<String, Object>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true;
	private URL userCodebase = null;

	/**
	 * A view variable's value.
	 */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}

	public EjsControl(Simulation simulation, String window, Frame parent) {
		this.simulation = simulation;
	}

	/**
	 * Frames open on this screen when it exists.
	 */
	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	public static int getDefaultScreen() {
		return defaultScreen;
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public abstract void read(String variable);

	public abstract void propagateValues();

	/**
	 * The elements here keep no history, such as traces, to clear.
	 */
	public void initialize() {
	}

	/**
	 * Bound properties take their new values at the next update().
	 */
	public void reset() {
	}

	/**
	 * While on, a variable changed by the user runs its listeners.
	 */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	public void setUserCodebase(URL codebase) {
		userCodebase = codebase;
	}

	/**
	 * Takes the model's values, then shows them in every element.
	 */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values())
			element.update();
	}

	/**
	 * The drawings' right-click menu lists the simulation's description pages.
	 */
	public void addElementsMenuEntries() {
		for (ControlElement element : elements.values())
			if (element.getObject() instanceof DrawingPanel2D)
				((JComponent) element.getObject()).addMouseListener(new MouseAdapter() {
					@Override
					public void mousePressed(MouseEvent event) {
						showMenu(event);
					}

					@Override
					public void mouseReleased(MouseEvent event) {
						showMenu(event);
					}
				});
	}

	private void showMenu(MouseEvent event) {
		if (!event.isPopupTrigger())
			return;
		JPopupMenu menu = new JPopupMenu();
		for (String title : simulation.getDescriptionPages()) {
			JMenuItem item = new JMenuItem(title);
			item.addActionListener(action -> simulation.showDescriptionPage(title));
			menu.add(item);
		}
		menu.show(event.getComponent(), event.getX(), event.getY());
	}

	/**
	 * The method is run when the user changes the variable.
	 */
	public void addListener(String variable, String method) {
		listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(method);
	}

	public void setValue(String name, Object value) {
		variables.put(name, value);
	}

	public Value getValue(String name) {
		return new Value(variables.get(name));
	}

	public double getDouble(String name) {
		return ((Number) variables.get(name)).doubleValue();
	}

	public int getInt(String name) {
		return ((Number) variables.get(name)).intValue();
	}

	public String getString(String name) {
		return (String) variables.get(name);
	}

	/**
	 * Copies the variable into the model.
	 */
	public void apply(String variable) {
		read(variable);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public Component getComponent(String name) {
		Object object = elements.get(name).getObject();
		return object instanceof Component ? (Component) object : null;
	}

	boolean hasVariable(String name) {
		return variables.containsKey(name);
	}

	/**
	 * The value of a variable, or the result of a call.
	 */
	Object valueOf(String expression) {
		return expression.endsWith(")") ? invoke(expression) : variables.get(expression);
	}

	/**
	 * The user gave the variable a new value.
	 */
	void variableChanged(String variable, Object value) {
		setValue(variable, value);
		if (updateSimulation)
			for (String method : listeners.getOrDefault(variable, new ArrayList<String>()))
				invoke(method);
	}

	/**
	 * Runs "target.method()" on a target added under that name, or a bare "method()" or
	 * "method(\"text\")" on this view or else the simulation.
	 */
	Object invoke(String call) {
		Matcher matcher = CALL.matcher(call.trim());
		if (!matcher.matches()) {
			System.err.println("Not a method call: " + call);
			return null;
		}
		String argument = matcher.group(3);
		List<Object> candidates = matcher.group(1) != null ? Arrays.asList(targets.get(matcher.group(1)))
				: Arrays.asList(this, simulation);
		for (Object target : candidates) {
			try {
				Method method = argument == null ? target.getClass().getMethod(matcher.group(2))
						: target.getClass().getMethod(matcher.group(2), String.class);
				return argument == null ? method.invoke(target) : method.invoke(target, argument);
			} catch (NoSuchMethodException exc) {
				continue;
			} catch (IllegalAccessException | InvocationTargetException exc) {
				exc.printStackTrace();
				return null;
			}
		}
		System.err.println("No method for " + call);
		return null;
	}
}
