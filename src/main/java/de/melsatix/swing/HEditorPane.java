package de.melsatix.swing;

import de.melsatix.swing.text.UndoableDocument;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.text.TextAction;

public class HEditorPane
extends JEditorPane
implements Comparable {

  private static final boolean DEBUG = false;

  private Action[] actions = new Action[] {
                                 new AutoIndentAction1(),
                                 new AutoIndentAction2(),
                                 new RedoAction(),
                                 new SortDecreasingAction(),
                                 new SortIncreasingAction(),
                                 new UndoAction()
                             };

  private Action[] userActions = new Action[0];

  private JPopupMenu popupmenu = null;

  private MouseListener mouselistener = null;

  private static int defaultTabSize = -1;
  private static Font defaultFont = null;

  /**
   * Every constructed pane is added here so that setDefaultFont() and setDefaultTabSize() can push
   * new defaults to all live editors. The set holds the panes weakly, so a pane that is no longer
   * used can still be garbage collected.
   */
  private static final Set editors = Collections.newSetFromMap(new WeakHashMap());

  /**
    This `auto-indent' action adds some more spaces/tabs at the
    beginning of the new line so that the same (or, at least,
    a similar) text indentation is kept. After a '{' one more
    tab is added, after a '}' one indentation character is removed.
  */

  public class AutoIndentAction1
    extends AbstractAction {

    public AutoIndentAction1() {
      super("insert-break (auto-indent mode 1)");
      putValue(SHORT_DESCRIPTION, Helper.GRS("HEditorPane.AutoIndentAction1.Description"));
    }

    public void actionPerformed(ActionEvent event) {
      try {
        JTextComponent textComponent = (JTextComponent)event.getSource();
        Document doc = textComponent.getDocument();
        int off = textComponent.getCaretPosition();
        StringBuffer sb = new StringBuffer(50);
        // This walks backwards one character at a time from the caret to the previous "\n", or to
        // offset 0, collecting the current line up to the caret. A lone "\r" is not a line break
        // here, and text after the caret is ignored.
        for (int i = off - 1; i != -1; --i) {
          String s = doc.getText(i, 1);
          if (s.equals("\n")) { // java or unix style newline     \r = Mac
            break;
          }
          sb.insert(0, s);
        }
        String last_text = sb.toString();
        int len = last_text.length();
        String save = "";
        // Only the leading run of whitespace is kept, with tabs and spaces copied as they are. For
        // example, "\t  foo {" gives save = "\t  ".
        for (int i = 0; i < len; ++i) {
          char c = last_text.charAt(i);
          if (Character.isWhitespace(c)) {
            save += c;
          }
          else {
            break;
          }
        }
        // Now let's look at last_text and see whether it ends with a '{' or a '}'.
        last_text = last_text.trim();
        // The line is trimmed first, so trailing blanks after '{' or '}' do not hide it. A line
        // ending in '{' gets the copied indent plus exactly one tab, even when the line is
        // indented with spaces.
        if (last_text.endsWith("{")) {
          // Found, so we add a tab...
          doc.insertString(off, "\n" + save + "\t", null);
        }
        else if (last_text.endsWith("}") && save.length() > 0) {
          // Found, so we decrease the indent by one level...
          save = save.substring(0, save.length() - 1);
          doc.insertString(off, "\n" + save, null);
        }
        else {
          doc.insertString(off, "\n" + save, null);
        }
      }
      catch (Exception e) {
        // Document failures such as BadLocationException are only printed, and nothing is inserted
        // in that case.
        System.err.println(e);
      }
    }

  };

  /**
    This `auto-indent' action adds some more spaces/tabs at the
    beginning of the new line so that the same (or, at least,
    a similar) text indentation is kept.
  */

  public class AutoIndentAction2
    extends AbstractAction {

    public AutoIndentAction2() {
      super("insert-break (auto-indent mode 2)");
      putValue(SHORT_DESCRIPTION, Helper.GRS("HEditorPane.AutoIndentAction2.Description"));
    }

    public void actionPerformed(ActionEvent event) {
      try {
        JTextComponent textComponent = (JTextComponent)event.getSource();
        Document doc = textComponent.getDocument();
        int off = textComponent.getCaretPosition();
        StringBuffer sb = new StringBuffer(50);
        for (int i = off - 1; i != -1; --i) {
          String s = doc.getText(i, 1);
          if (s.equals("\n")) { // java or unix style newline     \r = Mac
            break;
          }
          sb.insert(0, s);
        }
        String last_text = sb.toString();
        int len = last_text.length();
        String save = "";
        for (int i = 0; i < len; ++i) {
          char c = last_text.charAt(i);
          if (Character.isWhitespace(c)) {
            save += c;
          }
          else {
            break;
          }
        }
        // Now let's look at last_text and see whether it ends with a '}'.
        last_text = last_text.trim();
        // Same rule as in mode 1, but without the extra tab after '{'.
        if (last_text.endsWith("}") && save.length() > 0) {
          // Found, so we decrease the indent by one level...
          save = save.substring(0, save.length() - 1);
          doc.insertString(off, "\n" + save, null);
        }
        else {
          doc.insertString(off, "\n" + save, null);
        }
      }
      catch (Exception e) {
        System.err.println(e);
      }
    }

  };

  /**
    Performs the redo operation.
  */

  class RedoAction extends TextAction {

    public RedoAction() {
      super("redo");
      putValue(SHORT_DESCRIPTION, Helper.GRS("HEditorPane.RedoAction.Description"));
    }

    public void actionPerformed(ActionEvent event) {
      redo();
    }

  };

  /**
    Sorts in decreasing order.
  */

  class SortDecreasingAction
    extends SortIncreasingAction {

    public SortDecreasingAction() {
      super();
      putValue(Action.NAME, "sort-decreasing");
      putValue(SHORT_DESCRIPTION, Helper.GRS("HEditorPane.SortDecreasingAction.Description"));
    }

    protected String sort(String s) {
      // Blank lines are kept as empty lines and sorted with the others; a final "\n" only ends
      // the last line. For example, "b\n\na\n" becomes "b\na\n\n".
      String[] sa = (s.endsWith("\n") ? s.substring(0, s.length() - 1) : s).split("\n", -1);
      // This is the natural String order, which is case-sensitive, so uppercase lines sort before
      // lowercase ones.
      Arrays.sort(sa);
      StringBuffer sb = new StringBuffer(s.length());
      // The lines are appended from the last sorted element to the first, which gives decreasing
      // order from the same ascending sort.
      for (int i = sa.length; i > 0; --i) {
        sb.append(sa[i - 1] + "\n");
      }
      // Every line was given a "\n", so the last one is removed when the selection had no trailing
      // newline. This keeps the replaced text aligned with the original end.
      if (!s.endsWith("\n")) {
        sb.setLength(sb.length() - 1);
      }
      return sb.toString();
    }

  };

  /**
    Sorts in increasing order.
  */

  class SortIncreasingAction
    extends TextAction {

    public SortIncreasingAction() {
      super("sort-increasing");
      putValue(SHORT_DESCRIPTION, Helper.GRS("HEditorPane.SortIncreasingAction.Description"));
    }

    public void actionPerformed(ActionEvent event) {
      JTextComponent component = getFocusedComponent();
      if (component == null) {
        SwingUtils.beep();
        return;
      }
      int off0 = component.getSelectionStart();
      if (off0 < 0) {
        SwingUtils.beep();
        return;
      }
      int off1 = component.getSelectionEnd();
      // An empty selection, or one with an end before its start, is rejected with a beep rather
      // than sorted.
      if (off1 < 0 || off1 <= off0) {
        SwingUtils.beep();
        return;
      }
      int off = component.getCaretPosition();
      // The whole text is rebuilt and set again; sorting keeps the selection length, so the
      // offsets stay valid.
      String s = component.getText();
      String pt1 = s.substring(0, off0);
      String pt2 = sort(s.substring(off0, off1));
      String pt3 = s.substring(off1);
      try {
        component.setText(pt1 + pt2 + pt3);
        // The caret is set back before the selection is restored, because setText() moves it. Any
        // exception from an out-of-range offset is swallowed.
        component.setCaretPosition(off);
        component.select(off0, off1);
      }
      catch (Exception e) {
      }
    }

    protected String sort(String s) {
      String[] sa = (s.endsWith("\n") ? s.substring(0, s.length() - 1) : s).split("\n", -1);
      Arrays.sort(sa);
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < sa.length; ++i) {
        sb.append(sa[i] + "\n");
      }
      if (!s.endsWith("\n")) {
        sb.setLength(sb.length() - 1);
      }
      return sb.toString();
    }

  };

  /**
    Performs the undo operation.
  */

  class UndoAction extends TextAction {

    public UndoAction() {
      super("undo");
      putValue(SHORT_DESCRIPTION, Helper.GRS("HEditorPane.UndoAction.Description"));
    }

    public void actionPerformed(ActionEvent event) {
      undo();
    }

  };

  public HEditorPane() {
    super();
    // The undo, redo and keyboard handlers below cast getDocument() to UndoableDocument. Any
    // document set later must be of that type, or undo() and redo() only print the
    // ClassCastException.
    setDocument(new UndoableDocument()); // use our own document

    // Set undo/redo keyboard shortcuts
    addKeyListener(new KeyAdapter() {

      public void keyPressed(KeyEvent event) {
        // getModifiersEx() is compared for equality, so Ctrl+Z with any extra modifier, such as
        // Alt, triggers neither undo nor redo.
        if (event.getKeyCode() == KeyEvent.VK_Z && event.getModifiersEx() == InputEvent.CTRL_DOWN_MASK) {
          undo();
        }
        else
        if (event.getKeyCode() == KeyEvent.VK_Z && event.getModifiersEx() == (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)) {
          redo();
        }
      };

    });

    // Popup menu
    popupmenu = new JPopupMenu(Helper.GRS("HTextField.PopupMenu.Title"));
    // This listener is kept in a field so that setEditable() and setEnabled() can detach the popup
    // menu and attach it again.
    mouselistener = SwingUtils.createMouseListenerForPopupMenu(this, popupmenu);
    addMouseListener(mouselistener);

    JMenuItem menuitem;
    menuitem = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Undo"), HIconFactory.getMenuIcon("undo")));
    menuitem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        undo();
      };
    });
    menuitem.setAccelerator(KeyStroke.getKeyStroke("control Z"));
    menuitem = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Redo"), HIconFactory.getMenuIcon("redo")));
    menuitem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        redo();
      };
    });
    menuitem.setAccelerator(KeyStroke.getKeyStroke("control shift Z"));
    popupmenu.addSeparator();
    menuitem = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Cut"), HIconFactory.getMenuIcon("editcut")));
    // These menu items reuse the actions found by name through getActions(), so they follow
    // whatever the installed UI provides. A missing action gives null here.
    menuitem.addActionListener(getAction("cut-to-clipboard"));
    menuitem.setAccelerator(getKeyStrokeForAction("cut-to-clipboard"));
    menuitem = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Copy"), HIconFactory.getMenuIcon("editcopy")));
    menuitem.addActionListener(getAction("copy-to-clipboard"));
    menuitem.setAccelerator(getKeyStrokeForAction("copy-to-clipboard"));
    menuitem = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Paste"), HIconFactory.getMenuIcon("editpaste")));
    menuitem.addActionListener(getAction("paste-from-clipboard"));
    menuitem.setAccelerator(getKeyStrokeForAction("paste-from-clipboard"));
    menuitem = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Delete"), HIconFactory.getMenuIcon("editshred")));
    menuitem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Delete clears the whole text, not only the selection.
        setText("");
      };
    });
    popupmenu.addSeparator();
    menuitem = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.SelectAll"), HIconFactory.getMenuIcon("frame_edit")));
    menuitem.addActionListener(getAction("select-all"));
    menuitem.setAccelerator(getKeyStrokeForAction("select-all"));

    setDefaultPrefs();
    // The pane registers itself last, after setDefaultPrefs() has applied the current defaults, so
    // later changes to the defaults reach it through the editors set.
    editors.add(this);
  }

  /**
    Add an action on to our list of program-specific actions (<code>userActions</code>).
    This makes it part of this text component's <code>getActions()</code>.
    Does nothing if <code>action</code> is <i>undefined</i> or if an action of the same
    name already exists.
  */

  public synchronized void addAction(Action action) {
    if (action == null) {
      return;
    }
    String name = (String)action.getValue(Action.NAME);
    // Names are checked against the combined list from getActions(), so a user action cannot
    // replace a built-in or superclass action of the same name.
    if (getAction(name) != null) {
      System.err.println(getClass().getName() + ".addAction(): action '" + action.getValue(Action.NAME) + "' already present in " + this);
      return;
    }
    // The array is copied instead of grown in place, so an array already returned by getActions()
    // is not changed.
    Action[] ua = new Action[userActions.length + 1];
    System.arraycopy(userActions, 0, ua, 0, userActions.length);
    ua[userActions.length] = action;
    userActions = ua;
  }

  /**
    Adds an array of actions at once to this text component's list of program-specific
    actions. See <code>addAction()</code> for details.
    Does nothing if <code>actions</code> is <i>undefined</i>.
  */

  public void addActions(Action[] actions) {
    if (actions == null) {
      return;
    }
    for (int i = 0; i < actions.length; ++i) {
      addAction(actions[i]);
    }
  }

  public int compareTo(Object obj) {
    if (this == obj) return 0;
    // Ordering is by hash code, with identity returning 0 first, so a pane always compares equal
    // to itself.
    return hashCode() - obj.hashCode(); // hack
  }

  /**
    Creates a toolbar with the default editing actions of this editor pane.
  */

  public HToolBar createDefaultToolBar() {
    HToolBar toolbar = new HToolBar();
    toolbar.add(getAction("cut-to-clipboard"), HIconFactory.getToolbarIcon("editcut"));
    toolbar.add(getAction("copy-to-clipboard"), HIconFactory.getToolbarIcon("editcopy"));
    toolbar.add(getAction("paste-from-clipboard"), HIconFactory.getToolbarIcon("editpaste"));
    toolbar.addSeparator();
    toolbar.add(getAction("undo"), HIconFactory.getToolbarIcon("undo"));
    toolbar.add(getAction("redo"), HIconFactory.getToolbarIcon("redo"));
    toolbar.addSeparator();
    toolbar.add(getAction("sort-increasing"), HIconFactory.getToolbarIcon("sort-increasing"));
    toolbar.add(getAction("sort-decreasing"), HIconFactory.getToolbarIcon("sort-decreasing"));
    toolbar.addSeparator();
    return toolbar;
  }

  /**
    Get an action by its name.
    Returns <code>null</code> if it cannot be found.
  */

  public Action getAction(String name) {
    Action[] a = getActions();
    for (int i = 0; i < a.length; i++) {
      // This assumes that every action has a non-null NAME. The first match in the augmented list
      // is returned.
      if (a[i].getValue(Action.NAME).equals(name)) {
        return a[i];
      }
    }
    return null;
  }

  /**
    Fetches the actions supported by this text component.
    Combines the actions returned by
      <ul>
        <li><code>super.getActions()</code>,</li>
        <li><code>this.actions</code> (the built-in actions of this editor pane), and</li>
        <li><code>this.userActions</code> (the actions which were added at runtime via
            a call to <code>addAction()</code>).</li>
      </ul>
  */

  public Action[] getActions() {
    Action[] auto = super.getActions();
    Action[] edit = this.actions != null ? this.actions : new Action[0];
    Action[] user = this.userActions != null ? this.userActions : new Action[0];
    // augmentList replaces earlier entries with later ones of the same name, so the built-in
    // "undo" and "redo" override the superclass ones.
    return TextAction.augmentList(TextAction.augmentList(auto, edit), user);
  }

  /**
    Get the default font for all text components.
    Returns <code>null</code> if not set yet.
  */

  public static final synchronized Font getDefaultFont() {
    return defaultFont;
  }

  /**
    Returns the default tab size of all text components.
  */

  public static final synchronized int getDefaultTabSize() {
    return defaultTabSize;
  }

  public JPopupMenu getJPopupMenu() {
    return popupmenu;
  }

  /**
    Returns the keystroke bound to the given action in the UI's
    <code>EditorPane.focusInputMap</code>. If the first matching keystroke
    has no modifiers and a second one exists, the second one is returned.
    Returns <code>null</code> if no matching keystroke can be found.
  */

  public KeyStroke getKeyStrokeForAction(String actionname) {
    InputMap imap = (InputMap)UIManager.get("EditorPane.focusInputMap");
    if (imap == null) {
      return null;
    }

    KeyStroke firstMatch = null;  // The first matching keystroke
    KeyStroke ks = null;          // The second matching keystroke
    KeyStroke[] aks = imap.allKeys();
    for (int i = 0; i < aks.length; i++) {
      String name = (String)imap.get(aks[i]);
      // The first binding is kept, but if it has no modifiers, a second binding with the same name
      // is preferred. A bare key is less useful as a menu accelerator.
      if (firstMatch == null && name != null && name.equals(actionname)) {
        firstMatch = aks[i];
      }
      else
      if (ks == null && name != null && name.equals(actionname)) {
        ks = aks[i];
      }
    }
    if (firstMatch != null && ks != null && firstMatch.getModifiers() == 0) {
      return ks;
    }
    return firstMatch;
  }

  public void insertText(String s) {
    replaceSelection(s);
  }

  /**
    Performs the `redo' operation.
  */

  public void redo() {
    try {
      UndoableDocument doc = (UndoableDocument)getDocument();
      if (doc.canRedo()) {
        doc.redo();
      }
      else {
        SwingUtils.beep();
      }
    }
    catch (Exception e) {
      System.err.println(e);
    }
  }

  public static final synchronized void setDefaultFont(Font f) {
    defaultFont = f;
    // This runs while holding the class lock and reapplies the defaults to every registered pane.
    // The lock covers only the static fields, not the Swing thread.
    Iterator iterator = editors.iterator();
    while (iterator.hasNext()) {
      HEditorPane pane = (HEditorPane)iterator.next();
      pane.setDefaultPrefs();
    }
  }

  private void setDefaultPrefs() {
    Document doc = getDocument();
    // Unlike setDocument(), this only overrides the tab size once a positive default exists, so a
    // document keeps its own tab size until setDefaultTabSize() is given a value above 0.
    if (doc != null && defaultTabSize > 0) {
      doc.putProperty(PlainDocument.tabSizeAttribute, new Integer(defaultTabSize));
    }
    if (defaultFont != null) {
      setFont(defaultFont);
    }
    repaint();
  }

  public static final synchronized void setDefaultTabSize(int ts) {
    defaultTabSize = ts;
    Iterator iterator = editors.iterator();
    while (iterator.hasNext()) {
      HEditorPane pane = (HEditorPane)iterator.next();
      pane.setDefaultPrefs();
    }
  }

  public void setDocument(Document doc) {
    // The tab size is written into the document before the superclass installs it, so the first
    // layout already uses the shared value. Without a default (-1) the document keeps its own.
    if (defaultTabSize > 0) {
      doc.putProperty(PlainDocument.tabSizeAttribute, new Integer(defaultTabSize));
    }
    super.setDocument(doc);
  }

  public void setEditable(boolean flag) {
    if (flag) {
      // Removed first, so repeated calls with true leave the listener registered only once.
      if (mouselistener != null) {
        removeMouseListener(mouselistener);
        addMouseListener(mouselistener);
      }
    }
    else {
      if (mouselistener != null) {
        removeMouseListener(mouselistener);
      }
    }
    super.setEditable(flag);
  }

  public void setEnabled(boolean flag) {
    if (flag && isEditable()) {
      if (mouselistener != null) {
        removeMouseListener(mouselistener);
        addMouseListener(mouselistener);
      }
    }
    else {
      if (mouselistener != null) {
        removeMouseListener(mouselistener);
      }
    }
    super.setEnabled(flag);
  }

  /**
    Undo the last edit operation, if there is one.
  */

  public void undo() {
    try {
      UndoableDocument doc = (UndoableDocument)getDocument();
      if (doc.canUndo()) {
        doc.undo();
      }
      else {
        SwingUtils.beep();
      }
    }
    catch (Exception e) {
      System.err.println(e);
    }
  }

}
