package de.melsatix.swing;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * This class shows a combo box that has a text field as editor.
 */
public class HComboBox extends JComboBox {

    private static final boolean DEBUG = false;

    /**
     * Constructor.
     */
    public HComboBox() {
        super();
        init();
    }

    /**
     * Constructor.
     */
    public HComboBox(final ComboBoxModel aModel) {
        super(aModel);
        init();
    }

    /**
     * Constructor.
     */
    public HComboBox(final Object[] items) {
        super(items);
        init();
    }

    /**
     * Constructor.
     */
    public HComboBox(final Vector<?> items) {
        super(items);
        init();
    }

    /**
     * Initialization stuff.
     */
    private void init() {
        final ComboBoxEditor cbe = getEditor();
        // Without an editor or an editor component there is nothing to replace, so the default
        // stays.
        if (cbe == null) return;
        final Component editorComponent = cbe.getEditorComponent();
        if (editorComponent == null) return;
        // Only a text field editor is replaced, including the look and feels' own text field
        // subclasses; other editors are kept as they are.
        if (!(editorComponent instanceof JTextField)) return;
        setEditor(new HComboBoxEditor());
    }
}
