/*
 * Lowered bevel border whose insets are a fixed 20 pixels top and bottom and 30 left and right,
 * whatever the component.
 */
package de.melsatix.jreqtools;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.BevelBorder;

class JReqToolsBigBorder extends BevelBorder {

  private static final boolean DEBUG = false;

  public JReqToolsBigBorder() {
    super(BevelBorder.LOWERED);
  }

  public Insets getBorderInsets(Component c) {
    // A fresh Insets per call lets callers modify the result without changing later calls.
    return new Insets(20, 30, 20, 30);
  }
}
