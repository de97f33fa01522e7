/*
 * Stand-in for the physics library's arrow element (the library is not served by any registry):
 * plain Java2D with no mouse interaction.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An arrow from (x, y) by (sizex, sizey), with a head at its end.
 */
public class InteractiveArrow extends InteractiveParticle {
	private static final double HEAD = 6;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double x0 = panel.xToPix(x), y0 = panel.yToPix(y);
		double dx = panel.xToPixels(sizex), dy = -panel.yToPixels(sizey);
		double length = Math.hypot(dx, dy);
		if (length == 0)
			return;
		g.setStroke(new BasicStroke(stroke));
		g.setColor(color);
		g.draw(new Line2D.Double(x0, y0, x0 + dx, y0 + dy));
		double ux = dx / length, uy = dy / length, head = Math.min(HEAD, length);
		Path2D.Double path = new Path2D.Double();
		path.moveTo(x0 + dx, y0 + dy);
		path.lineTo(x0 + dx - head * (ux + uy / 2), y0 + dy - head * (uy - ux / 2));
		path.lineTo(x0 + dx - head * (ux - uy / 2), y0 + dy - head * (uy + ux / 2));
		path.closePath();
		g.setColor(secondaryColor);
		g.fill(path);
	}
}
