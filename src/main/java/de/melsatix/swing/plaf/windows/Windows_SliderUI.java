/*
 * Slider UI delegate that calls WindowsUtils.setRenderingHints before the inherited Windows slider
 * paint.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsSliderUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;

public class Windows_SliderUI extends WindowsSliderUI {

	/**
	 * Slider UIs take the slider at construction, so the factory has to pass it here.
	 */
	public Windows_SliderUI(JSlider b) {
		super(b);
	}

	public static ComponentUI createUI(JComponent c) {
		// The cast throws ClassCastException if this delegate is installed on anything other than
		// a JSlider.
		return new Windows_SliderUI((JSlider) c);
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
