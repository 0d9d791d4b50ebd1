/* Stand-in for the Windows JDK's com.sun.java.swing.plaf.windows.WindowsSliderUI, written for this project (Windows JDKs only ship it). */
package com.sun.java.swing.plaf.windows;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

public class WindowsSliderUI extends BasicSliderUI {
    public WindowsSliderUI(JSlider c) {
        super(c);
    }
}
