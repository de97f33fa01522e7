/*
 * Stand-in for the simulation library's control element (the library is not served by any
 * registry).
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * One element of a view, set up through its properties. A value that names a view variable, or is
 * "%name%", follows that variable; "%target.method()%" is that call's result; both are taken again
 * at every update. Anything else is a constant. The properties "parent" (an element's name) and
 * "position" place the element; action properties hold calls.
 */
public abstract class ControlElement {
	private static final Set<String> ACTIONS = Set.of("action", "dragaction", "onExit", "_ejs_SecondAction_");

	EjsControl control;
	private String position = null;
	private final Map<String, String> actions = new HashMap<String, String>();
	private final Map<String, String> bindings = new LinkedHashMap<String, String>();
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * The Swing component or drawable this element controls.
	 */
	public abstract Object getObject();

	/**
	 * Shows a property's value: a String for a constant, else the variable's value or the call's
	 * result.
	 */
	protected abstract void applyProperty(String property, Object value);

	public ControlElement setProperty(String property, String value) {
		if (ACTIONS.contains(property))
			actions.put(property, value);
		else if ("position".equals(property))
			position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
		else if ("parent".equals(property))
			addTo(control.getElement(value).getObject());
		else {
			String expression = value.length() > 1 && value.startsWith("%") && value.endsWith("%")
					? value.substring(1, value.length() - 1) : value;
			if (expression.endsWith(")") || control.hasVariable(expression)) {
				bindings.put(property, expression);
				set(property, control.valueOf(expression));
			} else {
				bindings.remove(property);
				set(property, value);
			}
		}
		return this;
	}

	private void addTo(Object parent) {
		if (parent instanceof DrawingPanel2D && getObject() instanceof DrawingPanel2D.Drawable)
			((DrawingPanel2D) parent).addDrawable((DrawingPanel2D.Drawable) getObject());
		else {
			Container container = parent instanceof RootPaneContainer ? ((RootPaneContainer) parent).getContentPane()
					: (Container) parent;
			container.add((Component) getObject(), position);
			container.validate();
		}
	}

	private void set(String property, Object value) {
		if (value == null)
			return;
		values.put(property, value);
		applyProperty(property, value);
	}

	/**
	 * Bound properties take their current values.
	 */
	protected void update() {
		for (Map.Entry<String, String> binding : bindings.entrySet())
			set(binding.getKey(), control.valueOf(binding.getValue()));
	}

	/**
	 * The last value shown of each property.
	 */
	protected Map<String, Object> getValues() {
		return values;
	}

	/**
	 * Runs the call held in an action property, if any.
	 */
	protected void runAction(String property) {
		if (actions.containsKey(property))
			control.invoke(actions.get(property));
	}

	/**
	 * The user changed a property: the variable it follows, if any, takes the value.
	 */
	protected void userChanged(String property, Object value) {
		if (bindings.containsKey(property))
			control.variableChanged(bindings.get(property), value);
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
	}

	/**
	 * A colour by its name in java.awt.Color, such as lightGray; black if unknown.
	 */
	protected static Color toColor(Object value) {
		try {
			return (Color) Color.class.getField(value.toString().trim()).get(null);
		} catch (Exception exc) {
			return Color.black;
		}
	}

	/**
	 * Two whole numbers "a,b", maybe in quotes.
	 */
	protected static int[] toPair(Object value) {
		String[] parts = value.toString().replace("\"", "").split(",");
		return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
	}

	/**
	 * "border", "hbox" (a row), else a flow layout.
	 */
	protected static LayoutManager toLayout(Object value, Container container) {
		switch (value.toString()) {
		case "border":
			return new BorderLayout();
		case "hbox":
			return new BoxLayout(container, BoxLayout.X_AXIS);
		default:
			return new FlowLayout();
		}
	}
}
