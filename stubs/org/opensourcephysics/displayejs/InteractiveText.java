/*
 * Stand-in for the physics library's text element (the library is not served by any registry):
 * plain Java2D with no mouse interaction.
 */
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A text at (x, y), centred on it unless position puts its top (NORTH) or bottom (SOUTH) there.
 */
public class InteractiveText extends InteractiveParticle {
	public String text = "";

	public InteractiveText() {
		color = java.awt.Color.black;
	}

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		FontMetrics metrics = g.getFontMetrics();
		double baseline = "NORTH".equals(position) ? metrics.getAscent()
				: "SOUTH".equals(position) ? -metrics.getDescent() : (metrics.getAscent() - metrics.getDescent()) / 2.0;
		g.setColor(color);
		g.drawString(text, (float) (panel.xToPix(x) - metrics.stringWidth(text) / 2.0),
				(float) (panel.yToPix(y) + baseline));
	}
}
