/* Stand-in for the Windows JDK's com.sun.java.swing.plaf.windows.WindowsInternalFrameUI, written for this project (Windows JDKs only ship it). */
package com.sun.java.swing.plaf.windows;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class WindowsInternalFrameUI extends BasicInternalFrameUI {
    public WindowsInternalFrameUI(JInternalFrame c) {
        super(c);
    }
}
