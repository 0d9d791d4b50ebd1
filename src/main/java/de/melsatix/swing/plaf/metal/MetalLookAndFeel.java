/*
 * Extends Swing's Metal look and feel. Every listed UI delegate name is replaced with a Metal_
 * subclass from this package, several icons are replaced, and error feedback goes to
 * SwingUtils.beep. The delegates are registered by class name in the defaults table, and UIManager
 * creates them through their static createUI methods. getDefaults applies the class defaults a
 * second time, after the superclass and its theme have filled the table, and adds the icons only
 * at that point. The descriptive strings and ID extend the superclass values so this look and feel
 * is told apart from stock Metal. main constructs every delegate directly and prints the metadata.
 */
package de.melsatix.swing.plaf.metal;

import de.melsatix.swing.HLookAndFeelInformation;
import de.melsatix.swing.SwingUtils;

import java.awt.Component;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;

public class MetalLookAndFeel
    extends javax.swing.plaf.metal.MetalLookAndFeel
    implements HLookAndFeelInformation {

    /**
     * Constant metadata required by HLookAndFeelInformation.
     */
    public String getAuthor() {
	    return "Sun Microsytems, Jonas Brenner";
    }
	
    public String getCopyright() {
        return "(c) Sun Microsystems (L&F) and Jonas Brenner (Antialiasing)";
    }

    /**
     * Each identity string wraps the superclass value. getID, for example, turns "Metal" into
     * "Metal_FA", so both look and feels can be registered side by side.
     */
    public String getDescription() {
	    return super.getDescription() + " with Font Anitaliasing";
    }

    public String getDownloadUrl() {
	    return "http://www.author-site.example/javagpe/";
    }

    public String getID() {
        return super.getID() + "_FA";
    }

    public String getName() {
	    return super.getName() + " (with Font Antialiasing)";
    }

    /**
     * super runs first so that any key not listed keeps its stock Metal delegate; the array below
     * then overwrites the listed keys.
     */
    protected void initClassDefaults(final UIDefaults table) {
        super.initClassDefaults(table);
        // Alternating key/value pairs, so the array must have an even length. The values are class
        // name strings and are loaded only when a component of that type first asks for its UI, so
        // a bad name fails at that point rather than here.
        final Object[] uiClasses = {
            "ButtonUI", "de.melsatix.swing.plaf.metal.Metal_ButtonUI",
            "CheckBoxMenuItemUI", "de.melsatix.swing.plaf.metal.Metal_CheckBoxMenuItemUI",
            "CheckBoxUI", "de.melsatix.swing.plaf.metal.Metal_CheckBoxUI",
            "ColorChooserUI", "de.melsatix.swing.plaf.metal.Metal_ColorChooserUI",
            "ComboBoxUI", "de.melsatix.swing.plaf.metal.Metal_ComboBoxUI",
            "DesktopIconUI", "de.melsatix.swing.plaf.metal.Metal_DesktopIconUI",
            "DesktopPaneUI", "de.melsatix.swing.plaf.metal.Metal_DesktopPaneUI",
            "EditorPaneUI", "de.melsatix.swing.plaf.metal.Metal_EditorPaneUI",
            "FileChooserUI", "de.melsatix.swing.plaf.metal.Metal_FileChooserUI",
            "FormattedTextFieldUI", "de.melsatix.swing.plaf.metal.Metal_FormattedTextFieldUI",
            "InternalFrameUI", "de.melsatix.swing.plaf.metal.Metal_InternalFrameUI",
            "LabelUI", "de.melsatix.swing.plaf.metal.Metal_LabelUI",
            "ListUI", "de.melsatix.swing.plaf.metal.Metal_ListUI",
            "MenuBarUI", "de.melsatix.swing.plaf.metal.Metal_MenuBarUI",
            "MenuItemUI", "de.melsatix.swing.plaf.metal.Metal_MenuItemUI",
            "MenuUI", "de.melsatix.swing.plaf.metal.Metal_MenuUI",
            "OptionPaneUI", "de.melsatix.swing.plaf.metal.Metal_OptionPaneUI",
            "PanelUI", "de.melsatix.swing.plaf.metal.Metal_PanelUI",
            "PasswordFieldUI", "de.melsatix.swing.plaf.metal.Metal_PasswordFieldUI",
            "PopupMenuSeparatorUI", "de.melsatix.swing.plaf.metal.Metal_PopupMenuSeparatorUI",
            "PopupMenuUI", "de.melsatix.swing.plaf.metal.Metal_PopupMenuUI",
            "ProgressBarUI", "de.melsatix.swing.plaf.metal.Metal_ProgressBarUI",
            "RadioButtonMenuItemUI", "de.melsatix.swing.plaf.metal.Metal_RadioButtonMenuItemUI",
            "RadioButtonUI", "de.melsatix.swing.plaf.metal.Metal_RadioButtonUI",
            "RootPaneUI", "de.melsatix.swing.plaf.metal.Metal_RootPaneUI",
            "ScrollBarUI", "de.melsatix.swing.plaf.metal.Metal_ScrollBarUI",
            "ScrollPaneUI", "de.melsatix.swing.plaf.metal.Metal_ScrollPaneUI",
            "SeparatorUI", "de.melsatix.swing.plaf.metal.Metal_SeparatorUI",
            "SliderUI", "de.melsatix.swing.plaf.metal.Metal_SliderUI",
            "SpinnerUI", "de.melsatix.swing.plaf.metal.Metal_SpinnerUI",
            "SplitPaneUI", "de.melsatix.swing.plaf.metal.Metal_SplitPaneUI",
            "TabbedPaneUI", "de.melsatix.swing.plaf.metal.Metal_TabbedPaneUI",
            "TableHeaderUI", "de.melsatix.swing.plaf.metal.Metal_TableHeaderUI",
            "TableUI", "de.melsatix.swing.plaf.metal.Metal_TableUI",
            "TextAreaUI", "de.melsatix.swing.plaf.metal.Metal_TextAreaUI",
            "TextFieldUI", "de.melsatix.swing.plaf.metal.Metal_TextFieldUI",
            "TextPaneUI", "de.melsatix.swing.plaf.metal.Metal_TextPaneUI",
            "ToggleButtonUI", "de.melsatix.swing.plaf.metal.Metal_ToggleButtonUI",
            "ToolBarSeparatorUI", "de.melsatix.swing.plaf.metal.Metal_ToolBarSeparatorUI",
            "ToolBarUI", "de.melsatix.swing.plaf.metal.Metal_ToolBarUI",
            "ToolTipUI", "de.melsatix.swing.plaf.metal.Metal_ToolTipUI",
            "TreeUI", "de.melsatix.swing.plaf.metal.Metal_TreeUI",
            "ViewportUI", "de.melsatix.swing.plaf.metal.Metal_ViewportUI",
	    };
        table.putDefaults(uiClasses);
    }

    /**
     * The current theme (Ocean by default) puts its own menu bar UI and icons into the table after
     * initClassDefaults and initComponentDefaults, so the class defaults are put again and the
     * icons only now.
     */
    public UIDefaults getDefaults() {
        // The superclass builds the table, and the theme may have overwritten entries during that
        // build.
        final UIDefaults table = super.getDefaults();
        initClassDefaults(table);
        putIconDefaults(table);
        return table;
    }

    /**
     * LookAndFeel.makeIcon creates lazy values, and each image is loaded only when first
     * requested, from a path relative to getClass(). A subclass in another package would therefore
     * look for the icons next to itself.
     */
    private void putIconDefaults(final UIDefaults table) {
        // A null value in putDefaults removes the key. Tree.openIcon and Tree.closedIcon are
        // dropped, so tree branch nodes get no folder icon while leaves use the icon below.
        final Object[] uiDefaults = {
            "FileChooser.detailsViewIcon", LookAndFeel.makeIcon(getClass(), "icons/view_detailed.png"),
            "FileChooser.homeFolderIcon", LookAndFeel.makeIcon(getClass(), "icons/gohome.png"),
            "FileChooser.listViewIcon", LookAndFeel.makeIcon(getClass(), "icons/view_icon.png"),
            "FileChooser.newFolderIcon", LookAndFeel.makeIcon(getClass(), "icons/folder_new.png"),
            "FileChooser.upFolderIcon", LookAndFeel.makeIcon(getClass(), "icons/up.png"),
            "OptionPane.errorIcon", LookAndFeel.makeIcon(getClass(), "icons/button_cancel.png"),
            "OptionPane.informationIcon", LookAndFeel.makeIcon(getClass(), "icons/edit.png"),
            "OptionPane.questionIcon", LookAndFeel.makeIcon(getClass(), "icons/help.png"),
            "OptionPane.warningIcon", LookAndFeel.makeIcon(getClass(), "icons/bookmark.png"),
            "Tree.openIcon", null, "Tree.closedIcon", null,
            "Tree.leafIcon", LookAndFeel.makeIcon(getClass(), "icons/view_text.png"),
            "Tree.expandedIcon", LookAndFeel.makeIcon(getClass(), "icons/treeExpanded.gif"),
            "Tree.collapsedIcon", LookAndFeel.makeIcon(getClass(), "icons/treeCollapsed.gif"),
            "Tree.scrollsOnExpand", Boolean.TRUE,
            "FileView.computerIcon", LookAndFeel.makeIcon(getClass(), "icons/folder_home.png"),
            "FileView.directoryIcon", LookAndFeel.makeIcon(getClass(), "icons/folder.png"),
            "FileView.fileIcon", LookAndFeel.makeIcon(getClass(), "icons/ascii.png"),
            "FileView.floppyDriveIcon", LookAndFeel.makeIcon(getClass(), "icons/3floppy_unmount.png"),
            "FileView.hardDriveIcon", LookAndFeel.makeIcon(getClass(), "icons/hdd_unmount.png"),
        };
        // Runs after initClassDefaults on every getDefaults call, so the icons win over anything
        // the theme put under these keys.
        table.putDefaults(uiDefaults);
    }

    /**
     * Prints the metadata and then constructs one of each delegate named in initClassDefaults.
     * Unlike the string names in the table, these direct references must resolve at compile time
     * and are loaded here. The two constructors that take a component receive null.
     */
    public static void main(final String[] args) {
        final MetalLookAndFeel laf = new MetalLookAndFeel();
        System.out.println("L&F-Name = " + laf.getName());
        System.out.println("L&F-ID = " + laf.getID());
        System.out.println("L&F-Description = " + laf.getDescription());
        System.out.println("L&F-Copyright = " + laf.getCopyright());
        Object o = null;
        o = new Metal_ButtonUI();
        o = new Metal_CheckBoxMenuItemUI();
        o = new Metal_CheckBoxUI();
        o = new Metal_ColorChooserUI();
        o = new Metal_ComboBoxUI();
        o = new Metal_DesktopIconUI();
        o = new Metal_DesktopPaneUI();
        o = new Metal_EditorPaneUI();
        o = new Metal_FileChooserUI(null);
        o = new Metal_FormattedTextFieldUI();
        o = new Metal_InternalFrameUI(null);
        o = new Metal_LabelUI();
        o = new Metal_ListUI();
        o = new Metal_MenuBarUI();
        o = new Metal_MenuItemUI();
        o = new Metal_MenuUI();
        o = new Metal_OptionPaneUI();
        o = new Metal_PanelUI();
        o = new Metal_PasswordFieldUI();
        o = new Metal_PopupMenuSeparatorUI();
        o = new Metal_PopupMenuUI();
        o = new Metal_ProgressBarUI();
        o = new Metal_RadioButtonMenuItemUI();
        o = new Metal_RadioButtonUI();
        o = new Metal_RootPaneUI();
        o = new Metal_ScrollBarUI();
        o = new Metal_ScrollPaneUI();
        o = new Metal_SeparatorUI();
        o = new Metal_SliderUI();
        o = new Metal_SpinnerUI();
        o = new Metal_SplitPaneUI();
        o = new Metal_TabbedPaneUI();
        o = new Metal_TableHeaderUI();
        o = new Metal_TableUI();
        o = new Metal_TextAreaUI();
        o = new Metal_TextFieldUI();
        o = new Metal_TextPaneUI();
        o = new Metal_ToggleButtonUI();
        o = new Metal_ToolBarSeparatorUI();
        o = new Metal_ToolBarUI();
        o = new Metal_ToolTipUI();
        o = new Metal_TreeUI();
        o = new Metal_ViewportUI();
        System.exit(0);
    }

    /**
     * Swing calls this hook on invalid input, for example in text components; the component
     * argument is ignored and the configured error sound or the system beep plays.
     */
    public void provideErrorFeedback(final Component component) {
        SwingUtils.beep();
    }
}
