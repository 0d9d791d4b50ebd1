/*
 * Tree UI delegate that applies the ThreeDUtils rendering hints to the Graphics before the basic
 * tree painting runs.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;

public class ThreeD_TreeUI
    extends BasicTreeUI {
    public static ComponentUI createUI(JComponent c) {
        return new ThreeD_TreeUI();
    }


    public void paint(Graphics g, JComponent c) {
      ThreeDUtils.setRenderingHints(g);
      super.paint(g, c);
    }
}
