package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.system.UIPreferences;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * For obtaining a color as requested.<br>
 * A simple swing requester reading a color from a color chooser.</P>
 *
 * The dialog contains 2 buttons that let the user choose the
 * color or cancel the dialog.
 *
 *<pre>
 *     ....
 *       ColorRequester R = new ColorRequester("Choose a color:", Color.white);
 *
 *       if (R.request(frame) == AbstractRequester.OK){
 *          Color color = R.getColor();
 *          // ...use result "color"
 *       } else {
 *          // ...CANCEL was chosen, do sth. else...
 *       }
 *       ....
 *</pre>.
 *
 */
public class ColorRequester extends OkCancelRequester {
  private final static boolean DEBUG = false;
  private JColorChooser chooser = new JColorChooser();

  protected Color color = null;

  /** For obtaining a color as requested.<br>
  *
  * The dialog contains 2 buttons that let the user choose the
  * color or cancel the dialog.
  *
  * @param message    The requester's message.
  * @param color      The color that is chosen initially.
  *
  */
  public ColorRequester(String message, Color color) {
    this("JReqTools: ColorRequester", message, color);
  }

      /** For obtaining a color as requested.<br>
       *
       * The dialog contains 2 buttons that let the user choose the
       * color or cancel the dialog.
       *
       * @param title      The requester's title.
       * @param message    The requester's message.
       * @param color      The color that is chosen initially.
       *
       */
  public ColorRequester(String title, String message, Color color) {
    super(title, message, HIconFactory.getIcon("selectcolor"));

    this.color = color;

    chooser.setBorder(BorderFactory.createEmptyBorder());
  }

  /** Gets the color that was selected by the requester.
   */
  public Color getColor() {
    return (color);
  }

  /* (non-Javadoc)
   * @see de.melsatix.jreqtools.OkCancelRequester#getUserPanel()
   */
  protected JPanel getUserPanel() {
    GridBagConstraints gbc = UIPreferences.getGridBagConstraints();
    JPanel panel = new JPanel(new GridBagLayout());
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    panel.add(chooser, gbc);

    return panel;
  }

  /**
   * Only called on confirmation, so on cancel the color keeps its earlier value.
   */
  protected void ok() {
    Color c = chooser.getColor();
    // Builds a new opaque color from the RGB parts, so any alpha channel of the chooser's color is
    // dropped.
    color = new Color(c.getRed(), c.getGreen(), c.getBlue());
  }

  /*
   * Overrides AbstractRequester.
   */

  protected void prepareForRequest() {
    // Runs before every showing, so each request starts from the last confirmed color or the one
    // given to setColor. The shared chooser is kept between requests.
    chooser.setColor(color);
  }

   /**
   * Makes the receiver use color as its selected color.
   */
  public void setColor(Color c) {
    // Takes effect when the next request starts, because prepareForRequest copies it into the
    // chooser.
    color = c;
  }
}
