package de.melsatix.jreqtools;

import de.melsatix.swing.HFontDisplay;
import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HTextField;
import de.melsatix.swing.SwingUtils;
import de.melsatix.system.UIPreferences;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A generic requester for fonts.<br><br>
 *
 * The user can select fontname and size using this requester.
 */
public class FontRequester extends OkCancelRequester {

  private static final boolean DEBUG = false;

  private Font font;

  private boolean fixed = false;

  /**
   * While false, the list and text field listeners return at once, so programmatic selection
   * changes in prepareForRequest do not feed back into the size field or the preview.
   */
  private boolean processEvents = false;

  /**
   * Built once when the class loads and shared by every FontRequester instance.
   */
  private static final String [] fontList =
    makeFontList();

  /**
   * Filled lazily on the first setFixedWidthOnly call, then shared by all instances; while it is
   * null, a fixed request would hand null to setListData.
   */
  private static String [] fixedFontList = null;

  private JList names;

  private JList size;

  private HTextField entersize;

  private HFontDisplay fontshower;

  /**
   * Create a new FontRequester dialog with the specified title and font.
   *
   * @param font The font to show on a showFontRequester and the font to set
   * at initialisation time.  Can be null
   */
  public FontRequester(String message, Font font) {
    // The fixed text is the dialog's own title; the message is the text shown in the
    // requester.
    this("JReqTools: FontRequester", message, font);
  }

  /**
   * Create a new FontRequester dialog with the specified title, text and font.
   *
   * @param font The font to show on a showFontRequester and the font to set
   * at initialisation time.  Can be null
   */
  public FontRequester(String title, String text, Font font) {
    super(title, text, HIconFactory.getIcon("selectfont"));

    names = new JList(fontList);
    size =
      new JList(
        new String[] {
          "6", "8", "10", "12", "14", "16", "18", "20", "24", "36", "48", "72" });
    entersize = new HTextField();
    fontshower = new HFontDisplay();

    if (font != null) {
      this.font = font;
    }
    else {
      // Fallback so getFont, getFontAsString and prepareForRequest always have a font to read.
      this.font = new Font("Serif", Font.PLAIN, 12);
    }
    names.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    size.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    entersize.setColumns(3);

    this.size.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent event) {
        if (!(processEvents)) {
          return;
        }

        // Waits until the selection settles, so a drag through the list builds the preview font
        // only once.
        if (event.getValueIsAdjusting()) {
          return;
        }
        // A size picked from the list overwrites the typed size, keeping field and list in step.
        entersize.setText((String)size.getSelectedValue());
        fontshower.setFont(createFont());
      }
    });

    names.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent event) {
        if (!(processEvents)) {
          return;
        }

        if (event.getValueIsAdjusting()) {
          return;
        }

        fontshower.setFont(createFont());
      }
    });

    entersize.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        if (!(processEvents)) {
          return;
        }
        fontshower.setFont(createFont());
        // Typed sizes not in the list, such as "13", leave the list selection unchanged.
        size.setSelectedValue(entersize.getText(), true);
      }
    });
  }

  /**
   * Rewrites the size field so that it always parses as an int between 6 and 200; "abc" becomes
   * "12", "3" becomes "6" and "500" becomes "200", each with a beep.
   */
  private void checkSize() {
    String s = this.entersize.getText();

    if (!(StringCheckers.getIntegerChecker().accept(entersize.getText()))) {
      SwingUtils.beep();
      entersize.setText("12"); // best guess.

      return;
    }
    try {
      int i = Integer.parseInt(s);

      if (i < 6) {
        SwingUtils.beep();
        entersize.setText("6");

        return;
      }

      if (i > 200) {
        SwingUtils.beep();
        entersize.setText("200");

        return;
      }
    }
    catch (Exception e) {
      // Reached when the checker accepts text that parseInt still rejects.
      SwingUtils.beep();
      entersize.setText("12"); // best guess.
    }
  }

  private Font createFont() {
    // Must run before parsing, because the parse below relies on the field having been corrected.
    checkSize(); // setText if necessary
    // The new font is always plain, and the family is whatever the names list has selected.
    return new Font(
      (String)names.getSelectedValue(),
      Font.PLAIN,
      Math.abs(Integer.parseInt(entersize.getText())));
  }

  /**
   * Get font result last set by the user.
   *
   * @return The font last set by the user or the font set with the
   * setFont() property.
   *
   * @see #setFont
   */
  public Font getFont() {
    return font;
  }

  /**
   * Get a string which represents the font result last set by the user.<br><br>
   *
   * @return A String (fontname)/(fontsize)(style)
   *
   * <pre>
   *  style:  b ==> bold
   *          i ==> italic
   *          bi ==> bold and italic
   *          nothing ==>  plain
   *
   * Example:
   *
   * Font name: SansSerif
   * font size: 12
   * font style: bold and italic
   *
   * yields: SansSerif/12bi
   * </pre>
   */
  public String getFontAsString() {
    String hstring;

    // Bold is checked together with italic first, so a bold italic font yields "bi" and not just
    // "b".
    if (font.isBold() && font.isItalic()) {
      hstring = "bi";
    }
    else if (font.isBold()) {
      hstring = "b";
    }
    else if (font.isItalic()) {
      hstring = "i";
    }
    else {
      hstring = "";
    }

    return font.getName() + "/" + font.getSize() + hstring;
  }

  protected JPanel getUserPanel() {
    GridBagConstraints c = UIPreferences.getGridBagConstraints();
    JPanel panel = new JPanel(new GridBagLayout());

    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 2;
    c.weightx = 10.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    // The name list spans two rows, so the size list and the size field stack beside it.
    panel.add(new JScrollPane(names), c);

    c.gridx = 1;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    panel.add(new JScrollPane(size), c);

    c.gridx = 1;
    c.gridy = 1;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    panel.add(entersize, c);

    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    panel.add(fontshower, c);

    return panel;
  }

  /**
   * Collect the font families whose 'w' and 'i' have the same width.
   */
  protected static String [] makeFixedFontList() {
    // A font is taken as fixed-pitch when 'w' and 'i' have the same width at size 12, a heuristic
    // over every installed family.
    String[] fl =
      GraphicsEnvironment.getLocalGraphicsEnvironment()
        .getAvailableFontFamilyNames();
    // The button is never shown; it only supplies getFontMetrics.
    JButton b = new JButton();
    Vector nl = new Vector();

    for (int i = 0; i < fl.length; i++) {
      FontMetrics fm =
        b.getFontMetrics(new Font(fl[i], Font.PLAIN, 12));

      if (fm.charWidth('w') == fm.charWidth('i')) {
        nl.addElement(fl[i]);
      }
    }

    String nsl[] = new String[nl.size()];

    nl.copyInto(nsl);
    return nsl;
  }

  protected static String [] makeFontList() {
    return GraphicsEnvironment
      .getLocalGraphicsEnvironment()
      .getAvailableFontFamilyNames();
  }

  /**
   * The result is read from the controls, so a font passed to setFont without reopening the
   * requester is replaced here.
   */
  protected void ok() {
    font = createFont();
  }

  protected void prepareForRequest() {
    processEvents = false; // prevent unwanted events
    // The family list is swapped in each time the requester opens, so a setFixedWidthOnly change
    // takes effect on the next request.
    names.setListData(fixed ? fixedFontList : fontList);
    // Selecting by name finds a match only when the font's name is one of the listed families.
    names.setSelectedValue(font.getName(), true);
    // The size list holds strings, so the int size is turned into a string to match it, for
    // example 12 to "12".
    size.setSelectedValue("" + font.getSize(), true);
    entersize.setText("" + font.getSize());
    fontshower.setFont(font);
    processEvents = true; // handle user events again
  }

  /**
   * Set to TRUE if only fixed-pitch fonts should be shown.
   */
  public void setFixedWidthOnly(boolean b) {
    if (fixedFontList == null) {
      fixedFontList = makeFixedFontList();
    }

    fixed = b;
  }

  /**
   * Preselect a font. The requester will try to preselect the named font
   * and size.
   *
   * @param font The font to be preselected
   */
  public void setFont(Font font) {
    this.font = font;
  }
}
