package de.melsatix.swing;

import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Replacement for default combobox editor, using our own text field.
 */
class HComboBoxEditor extends BasicComboBoxEditor implements javax.swing.plaf.UIResource {

    private static final boolean DEBUG = false;

    /**
     * Constructor.
     */
    public HComboBoxEditor() {
        super();
        // This replaces the text field that the superclass constructor created, so it must run
        // after super().
        editor = new HTextField("", 9);
    }
}
