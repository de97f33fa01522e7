/*
 * Stand-in for the physics library's 2D drawing panel (the library is not served by any registry):
 * a plain Java2D renderer with no mouse interaction.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A Swing panel that shows the world box xmin..xmax by ymin..ymax, y upwards, and draws its
 * elements in the order they were added.
 */
public class DrawingPanel2D extends JPanel {
	/**
	 * Something the panel draws.
	 */
	public interface Drawable {
		public void draw(DrawingPanel2D panel, Graphics2D g);
	}

	private final List<Drawable> drawables = new ArrayList<Drawable>();
	private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
	private boolean square = false;
	private double scaleX = 1, scaleY = 1, left = 0, top = 0;

	public DrawingPanel2D() {
		setBackground(Color.white);
	}

	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
	}

	public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	/**
	 * Keeps one scale on both axes, the world box centred in the panel.
	 */
	public void setSquareAspect(boolean square) {
		this.square = square;
	}

	public double xToPix(double x) {
		return left + (x - xmin) * scaleX;
	}

	public double yToPix(double y) {
		return top + (ymax - y) * scaleY;
	}

	public double xToPixels(double dx) {
		return dx * scaleX;
	}

	public double yToPixels(double dy) {
		return dy * scaleY;
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		scaleX = getWidth() / (xmax - xmin);
		scaleY = getHeight() / (ymax - ymin);
		if (square)
			scaleX = scaleY = Math.min(scaleX, scaleY);
		left = (getWidth() - (xmax - xmin) * scaleX) / 2;
		top = (getHeight() - (ymax - ymin) * scaleY) / 2;
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Drawable drawable : drawables)
			drawable.draw(this, g);
		g.dispose();
	}
}
