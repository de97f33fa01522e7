/*
 * Checks both directions between the sliders and the model. A user's slider move runs its action
 * and sets the model's variables. A view update only moves the slider and its title and runs no
 * action.
 */
package users.ntnu.fkh.rotatingbell_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.rotatingbell_pkg.Gui.onEdt;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The sliders and the texts of the view.
 */
class ViewTest extends Gui.WithModel {
	@BeforeEach
	void start() {
		model = Gui.start();
	}

	private static String shown(JSlider slider) {
		return ((TitledBorder) slider.getBorder()).getTitle();
	}

	@Test
	void movingTheSlidersSetsTheModel() {
		onEdt(() -> {
			JSlider sliderw = model._view.Sliderw, slidermu = model._view.Slidermu;
			assertTrue(sliderw.getSnapToTicks() && slidermu.getSnapToTicks());
			// A raw value of five tick spacings reads as T = 6; the action then sets omega = π/6
			// and v0 = R·π/6.
			sliderw.setValue(5 * sliderw.getMajorTickSpacing());
			assertEquals(6, model.T, 1e-9);
			assertEquals(Math.PI / 6, model.omega, 1e-9);
			assertEquals(model.R * Math.PI / 6, model.v0, 1e-9);
			assertEquals("T=6.0 s", shown(sliderw));
			// Ten tick spacings on the mu slider read as mu = 1.5, and its action sets muk to 1.4.
			slidermu.setValue(10 * slidermu.getMajorTickSpacing());
			assertEquals(1.5, model.mu, 1e-9);
			assertEquals(1.4, model.muk, 1e-9);
			assertEquals("mu=1.5", shown(slidermu));
		});
	}

	@Test
	void theSlidersFollowTheModelWithoutRunningTheirActions() {
		onEdt(() -> {
			assertEquals("T=3.0 s", shown(model._view.Sliderw));
			assertEquals("mu=0.9", shown(model._view.Slidermu));
			model.T = 5;
			model.mu = 1.2;
			// T and mu are set directly, so the update moves the sliders but runs no action: omega
			// keeps π/3 from T = 3, and muk stays 0.9.
			model._view.update();
			assertEquals(5, model._view.Sliderw.getDoubleValue(), 1e-9);
			assertEquals("mu=1.2", shown(model._view.Slidermu));
			assertEquals(Math.PI / 3, model.omega, 1e-9);
			assertEquals(0.9, model.muk);
		});
	}

	@Test
	void theChineseLocaleChangesTheButtonTexts() {
		onEdt(() -> {
			// The zh_tw locale swaps the texts of all three buttons.
			model.locale("zh_tw");
			assertEquals("重設", model._view.reset.getText());
			assertEquals("初始化", model._view.initialize.getText());
			assertEquals("播放", model._view.playpause.getText());
		});
	}
}
