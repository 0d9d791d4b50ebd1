package de.melsatix.jreqtools;

import de.melsatix.swing.HComboBox;
import de.melsatix.swing.HEditableList;
import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HPasswordField;
import de.melsatix.swing.HTextArea;
import de.melsatix.swing.HTextField;
import de.melsatix.system.UIPreferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

/**
 * A generic requester for user data of specified types.
 */
public class GenericOkCancelRequester extends OkCancelRequester {

  private static final boolean DEBUG = false;

  /**
   * A type index.
   */
  public static final int TYPE_STRING = 0;

  /**
   * A type index.
   */
  public static final int TYPE_SHORT = 1;

  /**
   * A type index.
   */
  public static final int TYPE_INTEGER = 2;

  /**
   * A type index.
   */
  public static final int TYPE_LONG = 3;

  /**
   * A type index.
   */
  public static final int TYPE_FLOAT = 4;

  /**
   * A type index.
   */
  public static final int TYPE_DOUBLE = 5;

  /**
   * A type index.
   */
  public static final int TYPE_PASSWORD = 6;

  /**
   * A type index.
   */
  public static final int TYPE_CHOICE = 7;

  /**
   * A type index.
   */
  public static final int TYPE_EDITABLE_CHOICE = 8;

  /**
   * A type index.
   */
  public static final int TYPE_TEXT = 9;

  /**
   * A type index.
   */
  public static final int TYPE_SINGLE_SELECTION = 10;

  /**
   * A type index.
   */
  public static final int TYPE_MULTI_SELECTION = 11;

  /**
   * A type index.
   */
  public static final int TYPE_EDITABLE_LIST = 12;

  /**
   * A type index.
   */
  public static final int TYPE_BYTE = 13;

  /**
   * Indexed by the TYPE_ constants, 0 to 13; the text and list types get weight 1 so that they
   * take spare height.
   */
  private static final float [] WEIGHTY = {
    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f
  };

  /**
   * Indexed by the TYPE_ constants like WEIGHTY; both arrays must grow with any new type code.
   */
  private static final int [] FILL =
    {
      GridBagConstraints.HORIZONTAL, GridBagConstraints.HORIZONTAL,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.HORIZONTAL,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.HORIZONTAL,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.HORIZONTAL,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.BOTH,
      GridBagConstraints.BOTH, GridBagConstraints.BOTH,
      GridBagConstraints.BOTH, GridBagConstraints.HORIZONTAL, };

  /**
   * Parallel to components: index i of one belongs to index i of the other.
   */
  private final TypeConfig[] types;

  /**
   * Filled only by getUserPanel; slots for Tab entries stay null.
   */
  private final JComponent[] components;

  /**
   * A tabbed pane.
   */
  private final JTabbedPane tabbedPane = new JTabbedPane(); // tab -> JPanels

  /**
   * Starts a new tab; the following entries are placed on a tab with this
   * title.<br><br>
   */
  public static class Tab extends TypeConfig {
    public Tab(String label) {
      super(label, TYPE_STRING);
    }
  }

  /**
   * Defines a type and it's configuration of data.<br><br>
   *
   * <b>used with:</b>
   * GenericOkCancelRequester<br><br>
   *
   * The label is what will be called for the user as kind of description of
   * this part of data (NOT THE VALUE OF THE DATA).<br><br>
   *
   * The options slot may be used to set a special value for the users'
   * data representation object.<br><br>
   *
   * Especially the FieldTypes which accept JList-like values have to be
   * initialised with appropriate default values. (see below)<br><br>
   *
   * The type can be initialised with the type codes of
   * GenericOkCancelRequester.
   *
   * <b>Type - describing constructor:</b>
   * <table border=1 cellpadding=2><tr bgcolor=gray><th>
   * Type</th><th>Value object</th><th>options object</th></tr>
   * <tr><td>TYPE_FLOAT</td><td>Float</td><td>null</td></tr>
   * <tr><td>TYPE_DOUBLE</td><td>Double</td><td>null</td></tr>
   * <tr><td>TYPE_STRING</td><td>String</td><td>null</td></tr>
   * <tr><td>TYPE_SHORT</td><td>Short</td><td>null</td></tr>
   * <tr><td>TYPE_INTEGER</td><td>Integer</td><td>null</td></tr>
   * <tr><td>TYPE_LONG</td><td>Long</td><td>null</td></tr>
   * <tr><td>TYPE_BYTE</td><td>Byte</td><td>null</td></tr>
   * <tr><td>TYPE_PASSWORD</td><td>char[]</td><td>null</td></tr>
   * </table>
   *
   * <b>JList-like types - describing constructor:</b>
   * <table border=1 cellpadding=2><tr bgcolor=gray><th>
   * Type</th><th>Value object</th><th>options object</th></tr>
   * <tr><td>TYPE_CHOICE</td><td>Object[]</td><td>Integer
   * (Initially selected value) or null</td></tr>
   * <tr><td>TYPE_EDITABLE_CHOICE</td><td>Object[]</td><td>Integer
   * (Initially selected value) or null </td></tr>
   * <tr><td>TYPE_TEXT</td><td>String</td><td>null</td></tr>
   * <tr><td>TYPE_SINGLE_SELECTION</td><td>Object[]</td><td>Integer
   * (Initially selected value) or null </td></tr>
   * <tr><td>TYPE_MULTI_SELECTION</td><td>Object[]</td><td>Integer[]
   * (Initially selected values) or null </td></tr>
   * <tr><td>TYPE_EDITABLE_LIST</td><td>String[]</td><td>null</td></tr>
   * </table>
   *
   */
  public static class TypeConfig {

    protected String label = "Label";

    protected int type = TYPE_STRING;

    protected Object value = null; // by default, for listfields: MUST BE
    // initialized with an array
    // ready for JList

    protected Object options = null; // mostly null, for special
    // representation values

    /**
     * Create a TypeConfig (null for options).
     *
     * @param label 1st line data
     * @param type Values from GenericOkCancelRequester
     */
    public TypeConfig(String label, int type) {
      this.label = label;
      this.type = type;
    }

    /**
     * Create a TypeConfig (null for options).
     *
     * @param label 1st line data
     * @param type Values from GenericOkCancelRequester
     * @param value value
     */
    public TypeConfig(
      String label,
      int type,
      Object value) {
      this.label = label;
      this.type = type;
      this.value = value;
    }

    /**
     * Create a TypeConfig.
     *
     * @param label 1st line data
     * @param type Values from GenericOkCancelRequester
     * @param value value
     * @param options Special rep-values (for example first value to be shown
     * initially.
     */
    public TypeConfig(
      String label,
      int type,
      Object value,
      Object options) {
      this.label = label;
      this.type = type;
      this.value = value;
      this.options = options;
    }

    /**
     * Get the data entry's label (the first line).
     */
    public String getLabel() {
      return label;
    }

    /**
     * Get the options data.
     */
    public Object getOptions() {
      return options;
    }

    /**
     * Get the type of the data.
     *
     * @return Values from GenericOkCancelRequester
     */
    public int getType() {
      return type;
    }

    /**
     * Get the value object.
     */
    public Object getValue() {
      return value;
    }

    /**
     * Set the data entry's label (the first line).
     */
    public void setLabel(String label) {
      this.label = label;
    }

    /**
     * Set the options data.
     */
    public void setOptions(Object options) {
      this.options = options;
    }

    /**
     * Set the type of the data.
     *
     * @param type Values from GenericOkCancelRequester
     */
    public void setType(int type) {
      this.type = type;
    }

    /**
     * Set the value object.
     */
    public void setValue(Object value) {
      this.value = value;
    }
  }

  public GenericOkCancelRequester(
    String message,
    TypeConfig [] types) {
    // The fixed text is the dialog's own title; the message is the text shown in the
    // requester.
    this("JReqTools: Generic Requester", message, types);
  }

  public GenericOkCancelRequester(
    String title,
    String message,
    TypeConfig [] types) {
    super(
      title,
      message,
      HIconFactory.getIcon("enterdata"));

    this.types = types;
    components = new JComponent[types.length];
    setSize(640, 480);
  }

  /**
   * Returns null when the input passes, otherwise the checker's fail message.
   */
  protected String check(String input, StringChecker c) {
    if (c.accept(input)) {
      return null;
    }

    return c.getFailMessage();
  }

  protected static final int [] convertToIntArray(Object objectarray) {
    // Throws ClassCastException unless the options object really is an Integer[].
    Integer[] in = (Integer[])objectarray;
    int[] out = new int[in.length];

    for (int i = 0; i < in.length; i++) {
      out[i] = in[i].intValue();
    }

    return out;
  }

  /**
   * A value of the wrong class falls out of its case to a label naming the type, so such a config
   * shows that label instead of an input field. A null value is taken as an empty text.
   */
  protected JComponent createJComponent(TypeConfig fT) {
    Object data = (fT.getValue() == null) ? "" : fT.getValue();
    Object options = fT.getOptions();

    switch (fT.getType()) {
      case TYPE_STRING: {
        if (data instanceof String) {
          return new HTextField((String)data);
        }
      } ;

      // Each break leads to the fallback label that follows the switch.
      break;

      case TYPE_SHORT: {
        if (data instanceof Short) {
          return new HTextField("" + ((Short)data).shortValue());
        }
        else if (data instanceof String) {
          return new HTextField((String)data);
        }
      } ;

      break;

      case TYPE_INTEGER: {
        if (data instanceof Integer) {
          return new HTextField("" + ((Integer)data).intValue());
        }
        else if (data instanceof String) {
          return new HTextField((String)data);
        }
      } ;

      break;

      case TYPE_BYTE: {
        if (data instanceof Byte) {
          return new HTextField("" + ((Byte)data).byteValue());
        }
        else if (data instanceof String) {
          return new HTextField((String)data);
        }
      } ;

      break;

      case TYPE_LONG: {
        if (data instanceof Long) {
          return new HTextField("" + ((Long)data).longValue());
        }
        else if (data instanceof String) {
          return new HTextField((String)data);
        }
      } ;

      break;

      case TYPE_FLOAT: {
        if (data instanceof Float) {
          return new HTextField("" + ((Float)data).floatValue());
        }
        else if (data instanceof String) {
          return new HTextField((String)data);
        }
      } ;

      break;

      case TYPE_DOUBLE: {
        if (data instanceof Double) {
          return new HTextField("" + ((Double)data).doubleValue());
        }
        else if (data instanceof String) {
          return new HTextField((String)data);
        }
      } ;

      break;

      case TYPE_PASSWORD: {
        if (data instanceof char []) {
          return new HPasswordField(new String((char [])data));
        }
        else if (data instanceof String) {
          return new HPasswordField((String)data);
        }
      } ;

      break;

      case TYPE_CHOICE: {
        if (data instanceof Object[]) {
          HComboBox tmp = new HComboBox((Object[])data);

          if (options != null) {
            // The options object must be an Integer for the list-like types, or the cast throws.
            tmp.setSelectedIndex(((Integer)options).intValue());
          }

          return tmp;
        }
      } ;

      break;

      case TYPE_EDITABLE_CHOICE: {
        if (data instanceof Object[]) {
          HComboBox tmp = new HComboBox((Object[])data);

          if (options != null) {
            tmp.setSelectedIndex(((Integer)options).intValue());
          }

          tmp.setEditable(true);

          return tmp;
        }
      } ;

      break;

      case TYPE_TEXT: {
        if (data instanceof String) {
          return new JScrollPane(new HTextArea((String)data));
        }
      } ;

      break;

      case TYPE_SINGLE_SELECTION: {
        if (data instanceof Object[]) {
          JList tmp = new JList((Object[])data);

          tmp.setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION);

          if (options != null) {
            tmp.setSelectedIndex(((Integer)options).intValue());
          }

          return new JScrollPane(tmp);
        }
      } ;

      break;

      case TYPE_MULTI_SELECTION: {
        if (data instanceof Object[]) {
          JList tmp = new JList((Object[])data);

          tmp.setSelectionMode(
            ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

          if (options != null) {
            tmp.setSelectedIndices(
              convertToIntArray(
                options));
          }

          return new JScrollPane(tmp);
        }
      } ;

      break;

      case TYPE_EDITABLE_LIST: {
        if (data instanceof String[]) {

          return new HEditableList((String [])data);
        }
      } ;

      break;
    }

    return new JLabel(
      "Cannot create component for type "
      + fT.getType());
  }

  /**
   * Returns null for Tab entries. The casts assume components built by createJComponent; a
   * fallback label in the slot throws ClassCastException here.
   */
  public Object getResult(int item) {
    String tmp;

    if (types[item] instanceof Tab) {
      return null;
    }

    switch (types[item].getType()) {
      case TYPE_STRING: {
        return ((HTextField)components[item]).getText();
      }

      case TYPE_BYTE: {
        tmp = ((HTextField)components[item]).getText();

        // Throws NumberFormatException on text that does not parse; validateData is meant to catch
        // that first.
        return new Byte(tmp);
      }

      case TYPE_SHORT: { // shouldn't be an exception
        tmp = ((HTextField)components[item]).getText();

        return new Short(tmp);
      }

      case TYPE_INTEGER: { // shouldn't be an exception
        tmp = ((HTextField)components[item]).getText();

        return new Integer(tmp);
      }

      case TYPE_LONG: { // shouldn't be an exception
        tmp = ((HTextField)components[item]).getText();

        return new Long(tmp);
      }

      case TYPE_FLOAT: { // shouldn't be an exception
        tmp = ((HTextField)components[item]).getText();

        return new Float(tmp);
      }

      case TYPE_DOUBLE: { // shouldn't be an exception
        tmp = ((HTextField)components[item]).getText();

        return new Double(tmp);
      }

      case TYPE_PASSWORD: {
        return ((HPasswordField)components[item]).getPassword();
      }

      case TYPE_CHOICE: // same
      case TYPE_EDITABLE_CHOICE: {
        return ((HComboBox)components[item]).getSelectedItem();
      }

      case TYPE_TEXT: {
        return ((JTextArea)
          ((JScrollPane)components[item])
            .getViewport()
              .getView())
                .getText();
      }

      case TYPE_SINGLE_SELECTION: {
        return ((JList)
          ((JScrollPane)components[item])
            .getViewport()
              .getView())
                .getSelectedValue();
      }

      case TYPE_MULTI_SELECTION: {
        return ((JList)
          ((JScrollPane)components[item])
            .getViewport()
              .getView())
                .getSelectedValues();
      }

      case TYPE_EDITABLE_LIST: {
        return ((HEditableList)components[item]).get();
      }
    }

    // Also reached for type codes that have no case in the switch.
    throw new RuntimeException("Wrong index or type.");
  }

  protected JPanel getUserPanel() {
    boolean tabbed = false;
    JPanel panel = new JPanel(new GridBagLayout());
    final JPanel untabbed = panel;
    java.awt.GridBagConstraints c = UIPreferences
      .getGridBagConstraints();
    tabbedPane.removeAll(); // a second request builds its tabs anew

    for (int i = 0; i < types.length; i++) {
      // After the first Tab, entries go on the newest tab's panel; entries listed before any Tab
      // stay on the first panel, above the tabbed pane.
      if (types[i] instanceof Tab) { // switch to new tab
        tabbed = true;

        // start a new tab
        panel = new JPanel(new GridBagLayout());
        panel.setBorder(UIPreferences.getFrameBorder());
        tabbedPane.addTab(types[i].getLabel(), panel);
      }
      else {
        components[i] = createJComponent(types[i]);

        c.gridx = 0;
        // The row is the index in types, so rows on each tab leave gaps where the other entries
        // sit, which GridBagLayout closes up.
        c.gridy = i;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(
          new JLabel(types[i].getLabel(), JLabel.LEFT),
          c);

        c.gridx = 1;
        c.gridy = i;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        // An unknown type code throws ArrayIndexOutOfBoundsException here.
        c.weighty = WEIGHTY[types[i].getType()];
        c.fill = FILL[types[i].getType()];
        panel.add(components[i], c);
      }
    }

    // With tabs, the panel returned is the first one, with the tabbed pane below its entries.
    if (tabbed) {
      panel = untabbed;

      c.gridx = 0;
      c.gridy = types.length;
      c.gridwidth = 2;
      c.gridheight = 1;
      c.weightx = 1.0;
      c.weighty = 1.0;
      c.fill = GridBagConstraints.BOTH;
      panel.add(tabbedPane, c);
    }

    return panel;
  }

  protected void ok() {
  }

  protected void prepareForRequest() {
  }

  /**
   * Checks only the numeric fields, in order, and returns the first fail message, or null when
   * every check passes.
   */
  protected String validateData() {
    for (int i = 0; i < types.length; i++) {
      String message = null;

      switch (types[i].getType()) {
        case TYPE_SHORT: {
          message = check(
            ((HTextField)components[i]).getText(),
            StringCheckers.getShortChecker());
          break;
        }

        case TYPE_INTEGER: {
          message = check(
            ((HTextField)components[i]).getText(),
            StringCheckers.getIntegerChecker());
          break;
        }

        case TYPE_BYTE: {
          message = check(
            ((HTextField)components[i]).getText(),
            StringCheckers.getByteChecker());
          break;
        }

        case TYPE_LONG: {
          message = check(
            ((HTextField)components[i]).getText(),
            StringCheckers.getLongChecker());
          break;
        }

        case TYPE_FLOAT: {
          message = check(
            ((HTextField)components[i]).getText(),
            StringCheckers.getFloatChecker());
          break;
        }

        case TYPE_DOUBLE: {
          message = check(
            ((HTextField)components[i]).getText(),
            StringCheckers.getDoubleChecker());
          break;
        }
      }

      if (message != null) {
        return message;
      }
    }
    return null;
  }
}
