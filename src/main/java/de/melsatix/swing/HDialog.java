/*
 * A thin JDialog subclass with two constructors that differ only in the owner type, a dialog or a
 * frame, and pass the owner and title on unchanged.
 */
package de.melsatix.swing;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A dialog.
 */
@SuppressWarnings("serial")
public class HDialog extends JDialog {

    private static final boolean DEBUG = false;

    /**
     * Constructor.
     */
    public HDialog(JDialog dlg, String s, boolean b) {
        // The boolean is JDialog's modal flag; true makes the dialog modal while it is shown.
        super(dlg, s, b);
    }

    /**
     * Constructor.
     */
    public HDialog(JFrame frm, String s, boolean b) {
        super(frm, s, b);
    }
}
