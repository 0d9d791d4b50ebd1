/* Stand-in for the Windows JDK's com.sun.java.swing.plaf.windows.WindowsLabelUI, written for this project (Windows JDKs only ship it). */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLabelUI;

public class WindowsLabelUI extends BasicLabelUI {
}
