package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsEditorPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * EditorPaneUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicEditorPaneUI
 */
public class Windows_EditorPaneUI
    extends WindowsEditorPaneUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der EditorPane-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Created per editor pane through the class name in the look and feel defaults.
        return new Windows_EditorPaneUI();
    }


    /**
     * BasicTextUI.paint is final, so paintSafely is the hook where the hints can be set before the
     * text is drawn.
     */
    public void paintSafely(Graphics g) {
        WindowsUtils.setRenderingHints(g);
        super.paintSafely(g);
    }
}
