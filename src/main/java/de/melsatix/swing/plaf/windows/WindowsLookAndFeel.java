/*
 * Extends the stock Windows look and feel and keeps all of its defaults, except that
 * initClassDefaults maps 43 UI keys to this package's Windows_* delegate classes. The Windows_*
 * classes shown here each override paint or paintSafely to call WindowsUtils.setRenderingHints on
 * the Graphics before the superclass draws. The name, ID and description take the superclass
 * values and add a suffix, so this look and feel can be told apart from the stock one. The
 * HLookAndFeelInformation getters return fixed strings. Error feedback goes to SwingUtils.beep.
 * The main method prints the metadata and constructs every delegate class once.
 */
package de.melsatix.swing.plaf.windows;

import de.melsatix.swing.HLookAndFeelInformation;
import de.melsatix.swing.SwingUtils;

import java.awt.Component;

import javax.swing.UIDefaults;

/**
 * Eigener Windows Look and Feel mit Antialiasing fuer den Text.
 * <p>
 * Ziel: Den Windows-Look weitest moeglich beibehalten, aber die Texte (nicht alle!) antialiased darstellen.
 */
public class WindowsLookAndFeel
    extends com.sun.java.swing.plaf.windows.WindowsLookAndFeel 
    implements HLookAndFeelInformation
{

    /**
     * The information getters read no state, so they can be called on an instance that was never
     * installed, as main does.
     */
    public String getAuthor() {
      return "Sun Microsytems, Microsoft, Example Author";
    }


    public String getCopyright() {
        return "(c) Sun Microsystems (L&F), Microsoft (Design) and Example Author (Antialiasing)";
    }


    /**
     * Builds on the superclass text instead of replacing it, so the stock description stays
     * visible with the suffix added.
     */
    public String getDescription() {
      return super.getDescription() + " with Font Anitaliasing";
    }


    public String getDownloadUrl() {
        return "http://www.plaf-project.example/javagpe/";
    }


    /**
     * The suffix keeps this ID distinct from the stock look and feel; for example, a superclass ID
     * of "Windows" becomes "Windows_FA".
     */
    public String getID() {
      return super.getID() + "_FA";
    }


    /**
     * Same scheme as getID: a superclass name of "Windows" gives "Windows (with Font
     * Antialiasing)".
     */
    public String getName() {
      return super.getName() + " (with Font Antialiasing)";
    }


    /**
     * Main-Methode, die die Daten des L&F ausgibt und alle eigenen UI-Klassen instanziiert.
     * @param args Parameter, die uns nicht interessieren.
     */
    public static void main(String[] args) {
        // Built directly rather than through UIManager, so initClassDefaults does not run; only
        // the getters below are exercised.
        WindowsLookAndFeel theLookAndFeel = new WindowsLookAndFeel();
        System.out.println("L&F-Name = " + theLookAndFeel.getName());
        System.out.println("L&F-ID = " + theLookAndFeel.getID());
        System.out.println("L&F-Description = " + theLookAndFeel.getDescription());
        System.out.println("L&F-Copyright = " + theLookAndFeel.getCopyright());

        // Alle eigenen UI-Klassen testweise instanziieren
        Object theTest;
        // Each assignment discards the previous instance, so the only check is whether every
        // constructor runs without throwing; an exception aborts main before the exit call.
        theTest = new Windows_ButtonUI();
        theTest = new Windows_CheckBoxMenuItemUI();
        theTest = new Windows_CheckBoxUI();
        theTest = new Windows_ColorChooserUI();
        theTest = new Windows_ComboBoxUI();
        theTest = new Windows_DesktopIconUI();
        theTest = new Windows_DesktopPaneUI();
        theTest = new Windows_EditorPaneUI();
        // The file chooser, internal frame and slider delegates take their component in the
        // constructor; with no component available, main passes null.
        theTest = new Windows_FileChooserUI(null);
        theTest = new Windows_FormattedTextFieldUI();
        theTest = new Windows_InternalFrameUI(null);
        theTest = new Windows_LabelUI();
        theTest = new Windows_ListUI();
        theTest = new Windows_MenuBarUI();
        theTest = new Windows_MenuItemUI();
        theTest = new Windows_MenuUI();
        theTest = new Windows_OptionPaneUI();
        theTest = new Windows_PanelUI();
        theTest = new Windows_PasswordFieldUI();
        theTest = new Windows_PopupMenuSeparatorUI();
        theTest = new Windows_PopupMenuUI();
        theTest = new Windows_ProgressBarUI();
        theTest = new Windows_RadioButtonMenuItemUI();
        theTest = new Windows_RadioButtonUI();
        theTest = new Windows_RootPaneUI();
        theTest = new Windows_ScrollBarUI();
        theTest = new Windows_ScrollPaneUI();
        theTest = new Windows_SeparatorUI();
        theTest = new Windows_SliderUI(null);
        theTest = new Windows_SpinnerUI();
        theTest = new Windows_SplitPaneUI();
        theTest = new Windows_TabbedPaneUI();
        theTest = new Windows_TableHeaderUI();
        theTest = new Windows_TableUI();
        theTest = new Windows_TextAreaUI();
        theTest = new Windows_TextFieldUI();
        theTest = new Windows_TextPaneUI();
        theTest = new Windows_ToggleButtonUI();
        theTest = new Windows_ToolBarSeparatorUI();
        theTest = new Windows_ToolBarUI();
        theTest = new Windows_ToolTipUI();
        theTest = new Windows_TreeUI();
        theTest = new Windows_ViewportUI();

        // Drops the reference to the last instance before the explicit exit.
        theTest = null;
        // Ends the JVM with status 0, which is reached only after every construction above has
        // succeeded.
        System.exit(0);
    } // main


    /**
     * Overrides the superclass feedback, which Swing requests for things like invalid input in
     * text components; this version always calls SwingUtils.beep and does nothing else.
     */
    public void provideErrorFeedback(Component component) {
        SwingUtils.beep();
    }


    /**
     * The superclass runs first so every stock mapping is present. putDefaults then overwrites
     * only the keys listed below, and all other keys keep the superclass classes. Reversing the
     * order would let the superclass overwrite these entries.
     */
    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);

        // Entries alternate key and class name. Inserting or removing one string without its
        // partner shifts every later pair out of alignment. UIDefaults loads a class by this name
        // only when a component requests its UI, then calls its static createUI(JComponent).
        final Object[] uiDefaults = {
                "ButtonUI", "de.melsatix.swing.plaf.windows.Windows_ButtonUI",
                "CheckBoxMenuItemUI", "de.melsatix.swing.plaf.windows.Windows_CheckBoxMenuItemUI",
                "CheckBoxUI", "de.melsatix.swing.plaf.windows.Windows_CheckBoxUI",
                "ColorChooserUI", "de.melsatix.swing.plaf.windows.Windows_ColorChooserUI",
                "ComboBoxUI", "de.melsatix.swing.plaf.windows.Windows_ComboBoxUI",
                "DesktopIconUI", "de.melsatix.swing.plaf.windows.Windows_DesktopIconUI",
                "DesktopPaneUI", "de.melsatix.swing.plaf.windows.Windows_DesktopPaneUI",
                "EditorPaneUI", "de.melsatix.swing.plaf.windows.Windows_EditorPaneUI",
                "FileChooserUI", "de.melsatix.swing.plaf.windows.Windows_FileChooserUI",
                "FormattedTextFieldUI", "de.melsatix.swing.plaf.windows.Windows_FormattedTextFieldUI",
                "InternalFrameUI", "de.melsatix.swing.plaf.windows.Windows_InternalFrameUI",
                "LabelUI", "de.melsatix.swing.plaf.windows.Windows_LabelUI",
                "ListUI", "de.melsatix.swing.plaf.windows.Windows_ListUI",
                "MenuBarUI", "de.melsatix.swing.plaf.windows.Windows_MenuBarUI",
                "MenuItemUI", "de.melsatix.swing.plaf.windows.Windows_MenuItemUI",
                "MenuUI", "de.melsatix.swing.plaf.windows.Windows_MenuUI",
                "OptionPaneUI", "de.melsatix.swing.plaf.windows.Windows_OptionPaneUI",
                "PanelUI", "de.melsatix.swing.plaf.windows.Windows_PanelUI",
                "PasswordFieldUI", "de.melsatix.swing.plaf.windows.Windows_PasswordFieldUI",
                "PopupMenuSeparatorUI", "de.melsatix.swing.plaf.windows.Windows_PopupMenuSeparatorUI",
                "PopupMenuUI", "de.melsatix.swing.plaf.windows.Windows_PopupMenuUI",
                "ProgressBarUI", "de.melsatix.swing.plaf.windows.Windows_ProgressBarUI",
                "RadioButtonMenuItemUI", "de.melsatix.swing.plaf.windows.Windows_RadioButtonMenuItemUI",
                "RadioButtonUI", "de.melsatix.swing.plaf.windows.Windows_RadioButtonUI",
                "RootPaneUI", "de.melsatix.swing.plaf.windows.Windows_RootPaneUI",
                "ScrollBarUI", "de.melsatix.swing.plaf.windows.Windows_ScrollBarUI",
                "ScrollPaneUI", "de.melsatix.swing.plaf.windows.Windows_ScrollPaneUI",
                "SeparatorUI", "de.melsatix.swing.plaf.windows.Windows_SeparatorUI",
                "SliderUI", "de.melsatix.swing.plaf.windows.Windows_SliderUI",
                "SpinnerUI", "de.melsatix.swing.plaf.windows.Windows_SpinnerUI",
                "SplitPaneUI", "de.melsatix.swing.plaf.windows.Windows_SplitPaneUI",
                "TabbedPaneUI", "de.melsatix.swing.plaf.windows.Windows_TabbedPaneUI",
                "TableHeaderUI", "de.melsatix.swing.plaf.windows.Windows_TableHeaderUI",
                "TableUI", "de.melsatix.swing.plaf.windows.Windows_TableUI",
                "TextAreaUI", "de.melsatix.swing.plaf.windows.Windows_TextAreaUI",
                "TextFieldUI", "de.melsatix.swing.plaf.windows.Windows_TextFieldUI",
                "TextPaneUI", "de.melsatix.swing.plaf.windows.Windows_TextPaneUI",
                "ToggleButtonUI", "de.melsatix.swing.plaf.windows.Windows_ToggleButtonUI",
                "ToolBarSeparatorUI", "de.melsatix.swing.plaf.windows.Windows_ToolBarSeparatorUI",
                "ToolBarUI", "de.melsatix.swing.plaf.windows.Windows_ToolBarUI",
                "ToolTipUI", "de.melsatix.swing.plaf.windows.Windows_ToolTipUI",
                "TreeUI", "de.melsatix.swing.plaf.windows.Windows_TreeUI",
                "ViewportUI", "de.melsatix.swing.plaf.windows.Windows_ViewportUI"
        };

        // Stores each key/value pair, replacing any existing entry for the same key.
        table.putDefaults(uiDefaults);
    }
}
