/* Stand-in for the Windows JDK's com.sun.java.swing.plaf.windows.WindowsFileChooserUI, written for this project (Windows JDKs only ship it). */
package com.sun.java.swing.plaf.windows;

import javax.swing.JFileChooser;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * Built on Metal's file chooser here, unlike the JDK class, which extends BasicFileChooserUI.
 */
public class WindowsFileChooserUI extends MetalFileChooserUI {
    public WindowsFileChooserUI(JFileChooser c) {
        super(c);
    }
}
