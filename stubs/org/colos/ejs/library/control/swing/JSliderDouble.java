/*
 * Stand-in for the simulation library's double slider (the library is not served by any registry).
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over a range of doubles, showing its value in its format above it.
 */
public class JSliderDouble extends JSlider {
	private static final int STEPS_PER_TICK = 100;
	private double minimum = 0, maximum = 1;
	private DecimalFormat format = null;
	private final TitledBorder title = BorderFactory.createTitledBorder("");

	public JSliderDouble() {
		super(0, 10 * STEPS_PER_TICK, 0);
	}

	public double getDoubleValue() {
		return minimum + (maximum - minimum) * getValue() / getMaximum();
	}

	public void setDoubleValue(double value) {
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum()));
	}

	/**
	 * Changes the lower end of the range, keeping the value.
	 */
	public void setDoubleMinimum(double newMinimum) {
		double value = getDoubleValue();
		minimum = newMinimum;
		setDoubleValue(value);
	}

	/**
	 * Changes the upper end of the range, keeping the value.
	 */
	public void setDoubleMaximum(double newMaximum) {
		double value = getDoubleValue();
		maximum = newMaximum;
		setDoubleValue(value);
	}

	/**
	 * Marks the range with this many evenly spaced ticks, the ends included.
	 */
	public void setTicks(int ticks) {
		double value = getDoubleValue();
		setMaximum(ticks > 1 ? (ticks - 1) * STEPS_PER_TICK : 10 * STEPS_PER_TICK);
		setMajorTickSpacing(STEPS_PER_TICK);
		setPaintTicks(ticks > 1);
		setDoubleValue(value);
	}

	/**
	 * A DecimalFormat pattern, such as "T=0.0 s".
	 */
	public void setFormat(String pattern) {
		format = new DecimalFormat(pattern);
		setBorder(title);
		fireStateChanged();
	}

	@Override
	protected void fireStateChanged() {
		super.fireStateChanged();
		if (format != null) {
			title.setTitle(format.format(getDoubleValue()));
			repaint();
		}
	}
}
