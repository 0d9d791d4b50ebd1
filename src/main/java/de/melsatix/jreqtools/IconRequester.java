package de.melsatix.jreqtools;

import de.melsatix.system.UIPreferences;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

/**
 * A requester for icons.<br><br>
 *
 * The user can select one of the given icons using this requester.
 */
public class IconRequester extends OkCancelRequester {

  private static final boolean DEBUG = false;

  private Icon [] icons = null;

  private JToggleButton [] buttons = null;

  private Icon icon = null;

  private boolean addAsScrollPane = false;

  /**
   * Create a new IconRequester with the specified title and Icon.
   *
   * @param aicon The Icon to be set at init time.
   */
  public IconRequester(String message, Icon [] icons, Icon aicon) {
    this("JReqTools: IconRequester", message, icons, aicon);
  }

  /**
   * Create a new IconRequester with the specified title and Icon.
   *
   * @param aicon The Icon to be set at init time.
   */
  public IconRequester(String title, String message, Icon [] icons, Icon aicon) {
    super(title, message);
    this.icons = icons;
    icon = aicon;
  }

  /**
   * Get Icon result last set by the user.
   *
   * @return The Icon last set by the user or the Icon set with the
   * setIcon() property.
   *
   * @see #setIcon
   */
  public Icon getIcon() {
    return icon;
  }

  protected Dimension getPreferredRequesterSize() {
    return new Dimension(405,400);
  }

  protected JPanel getUserPanel() {
    ButtonGroup group = new ButtonGroup();
    JPanel panel = new JPanel(new FlowLayout2D());

    buttons = new JToggleButton[icons.length];

    for (int i = 0; i < icons.length; i++) {
      // Icons are matched by reference, so an equal but distinct Icon is not preselected.
      buttons[i] = new JToggleButton(icons[i], (icons[i]  == icon));
      buttons[i].setMargin(new Insets(1,1,1,1));
      buttons[i].setFocusPainted(false);
      buttons[i].setPreferredSize(new Dimension(50,50));
      buttons[i].setMaximumSize(new Dimension(50,50));
      buttons[i].setMinimumSize(new Dimension(50,50));

      buttons[i].addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          // A double click accepts the icon and closes the dialog without the OK button.
          if (e.getClickCount() > 1) {
            answer = OK;
            ok();
            dialog.setVisible(false);
          }
        }
      });

      panel.add(buttons[i]);
      group.add(buttons[i]);
    }

    JPanel ret = new JPanel(new GridBagLayout());
    GridBagConstraints c = UIPreferences.getGridBagConstraints();

    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    ret.add(new JScrollPane(panel), c);

    return ret;
  }

  /**
   * Leaves icon null when no button is selected. Only works after getUserPanel has created
   * buttons.
   */
  protected void ok() {
    icon = null;

    for (int i =0; i < buttons.length; i++) {
      if (buttons[i].isSelected()) {
        icon = icons[i];
      }
    }
  }

  protected void prepareForRequest() {
    // preselect the current icon
    for (int i =0; i < icons.length; i++) {
      // The ButtonGroup keeps at most one button selected, so selecting this one clears any other.
      if (icon == icons[i]) {
        buttons[i].setSelected(true);
      }
    }
  }

  /**
   * Preselect a Icon.
   *
   * @param icon The Icon to be preselected
   */
  public void setIcon(Icon icon) {
    this.icon = icon;
  }
}
