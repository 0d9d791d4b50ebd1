/* Stand-in for the Windows JDK's com.sun.java.swing.plaf.windows.WindowsPasswordFieldUI, written for this project (Windows JDKs only ship it). */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicPasswordFieldUI;

public class WindowsPasswordFieldUI extends BasicPasswordFieldUI {
}
