/*
 * File chooser delegate that sets the WindowsUtils rendering hints before the Windows painting
 * runs. Unlike most delegates here, it needs its JFileChooser at construction, which createUI
 * takes from the component passed in.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsFileChooserUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;

/**
 * FileChooserUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicFileChooserUI
 */
public class Windows_FileChooserUI
    extends WindowsFileChooserUI
{

    /**
     * The chooser goes straight to the superclass; main passes null here.
     */
    public Windows_FileChooserUI(final JFileChooser filechooser) {
        super(filechooser);
    }

    /**
     * @param c Coomponente.
     * @return Neue Instanz der FileChooser-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // The cast assumes UIDefaults only asks for this delegate for a JFileChooser; any other
        // component type throws ClassCastException.
        return new Windows_FileChooserUI((JFileChooser)c);
    }


    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
