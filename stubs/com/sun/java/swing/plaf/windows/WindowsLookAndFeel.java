/* Stand-in for the Windows JDK's com.sun.java.swing.plaf.windows.WindowsLookAndFeel, written for this project (Windows JDKs only ship it). */
package com.sun.java.swing.plaf.windows;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Metal's defaults under the Windows name and ID; installable on any platform.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
    public String getName() {
        return "Windows";
    }

    public String getID() {
        return "Windows";
    }

    public String getDescription() {
        return "The Microsoft Windows Look and Feel";
    }

    public boolean isNativeLookAndFeel() {
        return false;
    }

    /**
     * True on every platform, unlike the JDK class, which supports only Windows.
     */
    public boolean isSupportedLookAndFeel() {
        return true;
    }

    /**
     * Metal's theme puts its own MenuBarUI in after the class defaults; they are put back over it.
     */
    public UIDefaults getDefaults() {
        UIDefaults table = super.getDefaults();
        initClassDefaults(table);
        return table;
    }
}
