/*
 * Builds a look and feel on top of Metal: Metal first fills the UIDefaults table, then selected
 * delegate classes, borders, colours and a font are overwritten. Border objects come from
 * ThreeDBorders, while colours, the title font and the shared text border come from the static
 * fields of ThreeDPrefs. The other methods return fixed descriptive text and route error feedback
 * to SwingUtils.beep.
 */
package de.melsatix.swing.plaf.threeD;

import de.melsatix.swing.HLookAndFeelInformation;
import de.melsatix.swing.SwingUtils;

import java.awt.Component;

import javax.swing.UIDefaults;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.basic.BasicBorders;

/**
 * 3D look and feel: Metal with the ThreeD_ delegates and the raised and lowered borders of
 * ThreeDBorders, drawn in the types and colours of ThreeDPrefs.
 */
public class ThreeDLookAndFeel
    extends javax.swing.plaf.metal.MetalLookAndFeel
    implements HLookAndFeelInformation {

    /**
     * Fixed descriptive strings; no other code in this class reads them.
     */
    public String getAuthor() {
        return "Sun Microsytems (Metal), JReqTools (3D)";
    }

    public String getCopyright() {
        return "(c) Sun Microsystems (Metal L&F) and JReqTools (3D borders)";
    }

    public String getDescription() {
        return "3D look and feel: Metal with raised and lowered borders";
    }

    public String getDownloadUrl() {
        return "http://www.author-site.example/javagpe/";
    }

    /**
     * The ID and the name differ here; code that looks this look and feel up by ID must use
     * "ThreeD", not "3D".
     */
    public String getID() {
        return "ThreeD";
    }

    public String getName() {
        return "3D";
    }

    /**
     * Each UI key maps to a delegate of this package, resolved by reflection; the keys not named
     * here keep their Metal delegates.
     */
    protected void initClassDefaults(final UIDefaults table) {
        // Must run before putDefaults: called afterwards, Metal would overwrite the ThreeD_ class
        // names again.
        super.initClassDefaults(table);
        // Entries alternate key and fully qualified class name; putDefaults reads them in pairs,
        // so a missing half shifts every later pair. A wrong class name only surfaces when a
        // component of that kind is first given its UI.
        final Object[] uiClasses = {
            "ButtonUI", "de.melsatix.swing.plaf.threeD.ThreeD_ButtonUI",
            "CheckBoxMenuItemUI", "de.melsatix.swing.plaf.threeD.ThreeD_CheckBoxMenuItemUI",
            "CheckBoxUI", "de.melsatix.swing.plaf.threeD.ThreeD_CheckBoxUI",
            "ColorChooserUI", "de.melsatix.swing.plaf.threeD.ThreeD_ColorChooserUI",
            "ComboBoxUI", "de.melsatix.swing.plaf.threeD.ThreeD_ComboBoxUI",
            "DesktopIconUI", "de.melsatix.swing.plaf.threeD.ThreeD_DesktopIconUI",
            "DesktopPaneUI", "de.melsatix.swing.plaf.threeD.ThreeD_DesktopPaneUI",
            "EditorPaneUI", "de.melsatix.swing.plaf.threeD.ThreeD_EditorPaneUI",
            "FileChooserUI", "de.melsatix.swing.plaf.threeD.ThreeD_FileChooserUI",
            "TreeUI", "de.melsatix.swing.plaf.threeD.ThreeD_TreeUI",
            "ViewportUI", "de.melsatix.swing.plaf.threeD.ThreeD_ViewportUI",
        };
        table.putDefaults(uiClasses);
    }

    /**
     * The borders read ThreeDPrefs while painting, so a changed border type shows at the next
     * repaint; the colours and the font are copied when the look and feel is set.
     */
    protected void initComponentDefaults(final UIDefaults table) {
        // Calling Metal first matters twice: the puts below override its values, and
        // DesktopIcon.icon copies Metal's InternalFrame.icon, which is only in the table after
        // this call.
        super.initComponentDefaults(table);
        // One border object is shared by the focused and the focused-selected list cell keys, so
        // both cells look the same.
        final Object listFocusBorder = new ThreeDBorders.ListFocusCellHighlightBorder();
        // Likewise one menu item border serves plain, check box and radio button menu items.
        final Object menuItemBorder = new ThreeDBorders.MenuItemBorder();
        // The UIResource wrappers mark these values as supplied by the look and feel, so Swing
        // replaces them on the next look and feel change but leaves colours an application set on
        // a component itself.
        final Object focus = new ColorUIResource(ThreeDPrefs.focusColor);
        final Object select = new ColorUIResource(ThreeDPrefs.highlightColor);
        // All six text component keys point to the single ThreeDPrefs.textComponentBorder object
        // read at this moment; assigning a new border to that field later does not reach
        // components until the defaults are built again.
        final Object[] uiDefaults = {
            // the margin border keeps the button's margin inside the 3D frame, as Metal does
            "Button.border", new BorderUIResource.CompoundBorderUIResource(
                new ThreeDBorders.ButtonBorder(), new BasicBorders.MarginBorder()),
            "ToggleButton.border", new BorderUIResource.CompoundBorderUIResource(
                new ThreeDBorders.ToggleButtonBorder(), new BasicBorders.MarginBorder()),
            "ComboBox.border", new ThreeDBorders.ComboBoxBorder(),
            "DesktopIcon.border", new ThreeDBorders.DesktopIconBorder(),
            "InternalFrame.border", new ThreeDBorders.InternalFrameBorder(),
            "List.border", new ThreeDBorders.ListBorder(),
            "List.focusCellHighlightBorder", listFocusBorder,
            "List.focusSelectedCellHighlightBorder", listFocusBorder,
            "MenuBar.border", new ThreeDBorders.MenuBarBorder(),
            "Menu.border", new ThreeDBorders.MenuBorder(),
            "MenuItem.border", menuItemBorder,
            "CheckBoxMenuItem.border", menuItemBorder,
            "RadioButtonMenuItem.border", menuItemBorder,
            "PopupMenu.border", new ThreeDBorders.PopupMenuBorder(),
            "ProgressBar.border", new ThreeDBorders.ProgressBarBorder(),
            "ScrollPane.border", new ThreeDBorders.ScrollPaneBorder(),
            "ScrollPane.viewportBorder", new ThreeDBorders.ScrollPaneViewportBorder(),
            "SplitPane.border", new ThreeDBorders.SplitPaneBorder(),
            "Table.scrollPaneBorder", new ThreeDBorders.TableBorder(),
            "TableHeader.cellBorder", new ThreeDBorders.TableHeaderBorder(),
            "TextField.border", ThreeDPrefs.textComponentBorder,
            "PasswordField.border", ThreeDPrefs.textComponentBorder,
            "FormattedTextField.border", ThreeDPrefs.textComponentBorder,
            "TextArea.border", ThreeDPrefs.textComponentBorder,
            "EditorPane.border", ThreeDPrefs.textComponentBorder,
            "TextPane.border", ThreeDPrefs.textComponentBorder,
            "TitledBorder.border", new ThreeDBorders.TitledBorder(),
            "ToolBar.border", new ThreeDBorders.ToolBarBorder(),
            "Button.focus", focus, "CheckBox.focus", focus,
            "RadioButton.focus", focus, "ToggleButton.focus", focus,
            "Button.select", select, "ToggleButton.select", select,
            "InternalFrame.titleFont", new FontUIResource(ThreeDPrefs.internalFrameTitleFont),
            // ThreeD_DesktopIconUI draws this icon above the title of an iconified frame
            "DesktopIcon.icon", table.get("InternalFrame.icon"),
        };
        table.putDefaults(uiDefaults);
    }

    /**
     * Swing text components call this on invalid input, such as typing into a non-editable field;
     * here it goes to SwingUtils.beep in place of the inherited behaviour.
     */
    public void provideErrorFeedback(final Component component) {
        SwingUtils.beep();
    }
}
