/*
 * Stand-in for the physics library's particle element (the library is not served by any registry):
 * a plain Java2D shape with no mouse interaction.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A shape at (x, y) of sizex by sizey world units. The style RECTANGLE is filled with color and
 * edged with secondaryColor; WHEEL is a circle with spokes turned by angle (radians); any other
 * style an ellipse. position says which point of the shape sits at (x, y): the centre, unless WEST
 * (middle of the left edge), SOUTH (middle of the bottom edge) or NORTH (middle of the top edge).
 */
public class InteractiveParticle implements DrawingPanel2D.Drawable {
	public double x, y, sizex, sizey, angle;
	public String style = "ELLIPSE", position = "CENTERED";
	public Color color = Color.blue, secondaryColor = Color.black;
	/**
	 * Line width in pixels.
	 */
	public float stroke = 1;

	/**
	 * The world coordinate of the left edge of a shape of the given width.
	 */
	protected double left(double width) {
		return "WEST".equals(position) ? x : x - width / 2;
	}

	/**
	 * The world coordinate of the bottom edge of a shape of the given height.
	 */
	protected double bottom(double height) {
		return "SOUTH".equals(position) ? y : "NORTH".equals(position) ? y - height : y - height / 2;
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double px = panel.xToPix(left(sizex)), py = panel.yToPix(bottom(sizey) + sizey);
		double w = panel.xToPixels(sizex), h = panel.yToPixels(sizey);
		g.setStroke(new BasicStroke(stroke));
		if ("RECTANGLE".equals(style)) {
			Rectangle2D rectangle = new Rectangle2D.Double(px, py, w, h);
			g.setColor(color);
			g.fill(rectangle);
			g.setColor(secondaryColor);
			g.draw(rectangle);
			return;
		}
		Ellipse2D ellipse = new Ellipse2D.Double(px, py, w, h);
		g.setColor(color);
		g.fill(ellipse);
		g.setColor(secondaryColor);
		g.draw(ellipse);
		if ("WHEEL".equals(style))
			for (int spoke = 0; spoke < 2; spoke++) {
				double cos = Math.cos(angle + spoke * Math.PI / 2) / 2, sin = Math.sin(angle + spoke * Math.PI / 2) / 2;
				g.draw(new Line2D.Double(px + w / 2 - w * cos, py + h / 2 + h * sin, px + w / 2 + w * cos,
						py + h / 2 - h * sin));
			}
	}
}
