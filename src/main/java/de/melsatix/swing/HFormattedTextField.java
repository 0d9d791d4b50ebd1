/*
 * Extends the formatted text field with its own undo history and a right-click menu. Every
 * constructor runs init, which swaps in an undoable document and binds Ctrl+Z and Ctrl+Shift+Z to
 * undo and redo. init also builds the menu from the field's own editing actions, labelling each
 * item with the keystroke the look and feel binds to it. setEditable and setEnabled add or remove
 * the menu's mouse listener, so the menu is offered only while the field is both editable and
 * enabled.
 */
package de.melsatix.swing;

import de.melsatix.swing.text.UndoableDocument;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.text.Format;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JFormattedTextField;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
* This is an extension to JFormattedTextField. This component has
* an integrated PopupMenu.
*
* Special features:
* Undo / Redo is implemented for this component separately for
* *every* HFormattedTextField.
*/
public class HFormattedTextField extends JFormattedTextField {

  private static final boolean DEBUG = false;

  /**
   * Both are set by init. The listener is kept so that setEditable and setEnabled can detach and
   * reattach the same object.
   */
  private JPopupMenu popupmenu = null;
  private MouseListener mouselistener = null;

  /**
  * Constructor.
  */
  public HFormattedTextField() {
    super();
    init();
  }

  /**
  * Constructor.
  */
  public HFormattedTextField (Format format) {
    super (format);
    init();
  }

  /**
  * Constructor.
  */
  public HFormattedTextField (JFormattedTextField.AbstractFormatter format) {
    super (format);
    init();
  }

  /**
  * Constructor.
  */
  public HFormattedTextField (JFormattedTextField.AbstractFormatterFactory format) {
    super (format);
    init();
  }

  /**
  * Constructor.
  */
  public HFormattedTextField (Object value) {
    super (value);
    init();
    // init has installed a new, empty document, so the value already given to super is set again
    // to put its formatted text into that document.
    setValue (value);
  }

  /**
  * Constructor.
  */
  public HFormattedTextField (JFormattedTextField.AbstractFormatterFactory factory, Object value) {
    super (factory);
    init();
    // The factory constructor leaves the value unset, so it is applied after init has installed
    // the undoable document.
    setValue (value);
  }

  ////////////////////////////////////////////////////////////////////////////

  /**
  * Search the action in the TextField and return it.
  */
  public Action getAction (String name) {
    // Linear search over the field's actions by their NAME value; returns null when none matches.
    Action actions[] = getActions();
    for (int i=0; i<actions.length; i++) {
      if (actions [i].getValue (Action.NAME).equals (name)) {
        return actions [i];
      }
    }
    return null;
  }

  public JPopupMenu getJPopupMenu() { return popupmenu; }

  /**
  * Returns a keystroke for the given action name.
  * The search is just for the UIManager: "TextField.focusInputMap".
  */
  public KeyStroke getKeyStrokeForAction (String actionname) {

    // Reads the look and feel's shared text field input map, not this component's own map, so
    // bindings added to this field alone are not seen.
    InputMap inputmap = (InputMap)UIManager.get ("TextField.focusInputMap");

    // Do we have a InputMap ?
    if (inputmap == null) {
      return null;
    }

    // Loop thru keystrokes

    KeyStroke keystroke_1 = null;
    KeyStroke keystroke_2 = null;

    KeyStroke [] keystrokelist = inputmap.allKeys();
    // Records the first two keystrokes mapped to actionname, in the order allKeys returns them.
    for (int i=0; i<keystrokelist.length; i++) {
      String keyaction = (String)inputmap.get (keystrokelist [i]);

      // Was the action found in the keys ?
      if ((keystroke_1 == null) && keyaction != null && keyaction.equals (actionname)) {
        keystroke_1 = keystrokelist [i];
      } else if ((keystroke_2 == null) && keyaction != null && keyaction.equals (actionname)) {
        keystroke_2 = keystrokelist [i];
      }
    }

    // With one match or none, that match or null is returned. With two, a first keystroke without
    // modifiers gives way to the second; e.g. a plain key followed by ctrl C yields ctrl C.
    if ((keystroke_1 == null) || (keystroke_2 == null)) return keystroke_1;
    if (keystroke_1.getModifiers() == 0) return keystroke_2;
    return keystroke_1;
  }

  ////////////////////////////////////////////////////////////////////////////

  /**
  * Init method.
  */
  private void init() {

    // Install a undoable document
    setDocument (new UndoableDocument());

    // Learn STRG-Z to undo
    addKeyListener (new KeyAdapter() {
      public void keyPressed (KeyEvent evt) {
        // getModifiersEx must equal the mask exactly, so Ctrl+Alt+Z triggers neither undo nor
        // redo.
        if ((evt.getKeyCode() == KeyEvent.VK_Z) &&
            (evt.getModifiersEx() == KeyEvent.CTRL_DOWN_MASK)) {
          undo();
        } else if ((evt.getKeyCode() == KeyEvent.VK_Z) &&
            (evt.getModifiersEx() == (KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK))) {
          redo();
        }
      }
    });

    // ---------------
    // PopupMenu
    // ---------------

    popupmenu = new JPopupMenu (Helper.GRS ("HTextField.PopupMenu.Title"));

    // If this component is not both editable and enabled, the
    // popupmenu is not available.
    mouselistener = SwingUtils.createMouseListenerForPopupMenu (this, popupmenu);
    // Registered here, and dropped again by setEditable(false) or setEnabled(false).
    addMouseListener (mouselistener);

    JMenuItem menuItem = null;

    // Undo
    menuItem = popupmenu.add (new JMenuItem (Helper.GRS ("HTextField.PopupMenu.Undo"), HIconFactory.getMenuIcon ("undo")));
    menuItem.addActionListener (new ActionListener() { public void actionPerformed (ActionEvent e) { undo(); } });
    // These accelerators match the key listener bindings above.
    menuItem.setAccelerator (KeyStroke.getKeyStroke ("control Z"));

    // Redo
    menuItem = popupmenu.add (new JMenuItem (Helper.GRS ("HTextField.PopupMenu.Redo"), HIconFactory.getMenuIcon ("redo")));
    menuItem.addActionListener (new ActionListener() { public void actionPerformed (ActionEvent e) { redo(); } });
    menuItem.setAccelerator (KeyStroke.getKeyStroke ("control shift Z"));

    popupmenu.addSeparator();

    // Cut
    menuItem = popupmenu.add (new JMenuItem (Helper.GRS ("HTextField.PopupMenu.Cut"), HIconFactory.getMenuIcon ("editcut")));
    menuItem.addActionListener (getAction ("cut-to-clipboard"));
    // Cut, copy, paste and select all reuse the field's built-in actions. Their accelerator comes
    // from getKeyStrokeForAction and is null when the look and feel binds nothing to the action.
    menuItem.setAccelerator (getKeyStrokeForAction ("cut-to-clipboard"));

    // Copy
    menuItem = popupmenu.add (new JMenuItem (Helper.GRS ("HTextField.PopupMenu.Copy"), HIconFactory.getMenuIcon ("editcopy")));
    menuItem.addActionListener (getAction ("copy-to-clipboard"));
    menuItem.setAccelerator (getKeyStrokeForAction ("copy-to-clipboard"));

    // Paste
    menuItem = popupmenu.add (new JMenuItem (Helper.GRS ("HTextField.PopupMenu.Paste"), HIconFactory.getMenuIcon ("editpaste")));
    menuItem.addActionListener (getAction ("paste-from-clipboard"));
    menuItem.setAccelerator (getKeyStrokeForAction ("paste-from-clipboard"));

    // Delete
    menuItem = popupmenu.add (new JMenuItem (Helper.GRS ("HTextField.PopupMenu.Delete"), HIconFactory.getMenuIcon ("editshred")));
    // Clears the whole text, not only the selection.
    menuItem.addActionListener (new ActionListener() { public void actionPerformed (ActionEvent e) { setText (""); } } );

    popupmenu.addSeparator();

    // Select all
    menuItem = popupmenu.add (new JMenuItem (Helper.GRS ("HTextField.PopupMenu.SelectAll"), HIconFactory.getMenuIcon ("frame_edit")));
    menuItem.addActionListener (getAction ("select-all"));
    menuItem.setAccelerator (getKeyStrokeForAction ("select-all"));

  }

  /**
  * Redo the last undoed event
  */
  public void redo() {
    try {
      // If another document was installed via setDocument, the cast fails and the exception is
      // printed to standard error instead of propagating. With nothing to redo, the user hears a
      // beep.
      UndoableDocument document = (UndoableDocument)getDocument();
      if (document.canRedo())
        document.redo();
      else
        SwingUtils.beep();
    } catch (Exception e) {
      System.err.println (e);
    }
  }

  /**
  * Set if the textfield is editable
  */
  public void setEditable (boolean editable) {
    // mouselistener is null until init has run, so the null checks cover calls made before that.
    if (editable) {
      // Removed first, so repeated calls with true leave the listener registered only once.
      if (mouselistener != null) { removeMouseListener (mouselistener); addMouseListener (mouselistener); }
    } else {
      if (mouselistener != null) removeMouseListener (mouselistener);
    }
    super.setEditable (editable);
  }

  /**
  * Set if the textfield is enabled
  */
  public void setEnabled (boolean editable) {
    // Enabling a field that is not editable still removes the listener, keeping the menu off until
    // setEditable(true).
    if (editable && isEditable()) {
      if (mouselistener != null) { removeMouseListener (mouselistener); addMouseListener (mouselistener); }
    } else {
      if (mouselistener != null) removeMouseListener (mouselistener);
    }
    super.setEnabled (editable);
  }

  /**
  * Undo a change
  */
  public void undo() {
    try {
      UndoableDocument document = (UndoableDocument)getDocument();
      // Same pattern as redo: it beeps when there is nothing to undo and prints any failure.
      if (document.canUndo())
        document.undo();
      else
        SwingUtils.beep();
    } catch (Exception e) {
      System.err.println (e);
    }
  }

}
