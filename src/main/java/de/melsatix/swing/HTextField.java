/*
 * Single-line text field that installs an UndoableDocument and a right-click popup menu offering
 * undo, redo, cut, copy, paste, clear and select all. init runs in every constructor before
 * setText or setColumns, so the starting text lands in the undoable document. Ctrl+Z and
 * Ctrl+Shift+Z reach undo and redo through a key listener, and the menu items call the same
 * methods. The clipboard and select-all items reuse the field's built-in editor actions and label
 * themselves with the keystrokes found in the look and feel's text field input map. setEditable
 * and setEnabled take the popup's mouse listener off when editing is turned off or the field is
 * disabled, and put it back when turned on again.
 */
package de.melsatix.swing;

import de.melsatix.swing.text.UndoableDocument;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

//----------------------------------------------------------------------------------------
public class HTextField extends JTextField
{
	private static final boolean DEBUG = false;
	//------------------------------------------------------------------------------------
	private JPopupMenu			popupmenu		= null;
	/**
	 * Held so the same listener object can be detached and re-attached later; stays null until
	 * init runs.
	 */
	private MouseListener		mouselistener	= null;
	//------------------------------------------------------------------------------------
	public HTextField()
	{
		super();
		// init replaces the document, so it has to precede setText or the text would end up in the
		// discarded default document.
		init();
	}
	//------------------------------------------------------------------------------------
	public HTextField(String s)
	{
		super();
		init();
		setText(s);
	}
	//-------------------------------------------------------------------------------------
	public HTextField(String s, int columns)
	{
		super();
		init();
		setText(s);
		setColumns(columns);
	}
	//------------------------------------------------------------------------------------
	/**
	 * getAction
	 * 
	 * Find and return the Action associated with sName, or null
	 */
	public Action getAction(String sName)
	{
		// Walks getActions() in order and returns the first action whose NAME equals sName
		// exactly, or null if no action carries that name.
		Action[] acActions = getActions();
		for(int i = 0; i < acActions.length; i++)
		{
			Action action = acActions[i];
			if(action.getValue(Action.NAME).equals(sName))
			{
				return (action);
			}
		}
		return (null);
	}
	//------------------------------------------------------------------------------------
	public JPopupMenu getJPopupMenu()
	{
		return (popupmenu);
	}
	//------------------------------------------------------------------------------------
	public KeyStroke getKeyStrokeForAction(String sAction)
	{
		// Only the look and feel default map for text fields is read, never this field's own
		// InputMap, so custom bindings on the field do not show up; null is returned if that
		// default is absent.
		InputMap im = (InputMap) UIManager.get("TextField.focusInputMap");
		if(im == null)
		{
			return (null);
		}
		KeyStroke ksAccelerator = null;
		KeyStroke ksSecondFound = null;

		// The first key bound to sAction goes into ksAccelerator and the second into
		// ksSecondFound. If the first key has no modifiers and a second key exists,
		// the second is returned; for example, a plain key followed by "ctrl C" yields "ctrl C".
		KeyStroke[] ks = im.allKeys();
		// The order of "first" and "second" is the order allKeys returns, parent-map keys
		// included.
		for(int i = 0; i < ks.length; i++)
		{
			String sName = (String) im.get(ks[i]);
			if(ksAccelerator == null && sName != null && sName.equals(sAction))
			{
				ksAccelerator = ks[i];
			}
			else
			{
				if(ksSecondFound == null && sName != null && sName.equals(sAction))
				{
					ksSecondFound = ks[i];
				}
			}
		}
		// if the first binding has no modifiers, prefer the second one
		if(ksAccelerator != null
			&& ksSecondFound != null
			&& ksAccelerator.getModifiers() == 0)
		{
			ksAccelerator = ksSecondFound;
		}
		// null when sAction has no binding, which leaves the menu item without an accelerator
		// label.
		return (ksAccelerator);
	}
	//------------------------------------------------------------------------------------
	private void init()
	{
		// First step of init: undo and redo cast the document to UndoableDocument, and the
		// constructors call setText only after this.
		setDocument(new UndoableDocument());
		addKeyListener(new KeyAdapter()
		{
			//--------------------------------------------------------------------------------
			public void keyPressed(KeyEvent keyevent)
			{
				// Modifiers are compared for equality, not tested as bits, so extra modifiers such
				// as Alt or a held mouse button prevent the undo; Ctrl+Shift+Z goes to redo.
				if(keyevent.getKeyCode() == KeyEvent.VK_Z
					&& keyevent.getModifiersEx() == InputEvent.CTRL_DOWN_MASK)
				{
					undo();
				}
				else
				{
					if(keyevent.getKeyCode() == KeyEvent.VK_Z
						&& keyevent.getModifiersEx() == (InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK))
					{
						redo();
					}
				}
			}
		});
		popupmenu =
			new JPopupMenu(Helper.GRS("HTextField.PopupMenu.Title"));
		// The listener gets the menu object before any item exists; items added below go into that
		// same object.
		mouselistener =
			SwingUtils.createMouseListenerForPopupMenu(this, popupmenu);
		addMouseListener(mouselistener);
		JMenuItem jmenuitemUndo = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Undo"),
			HIconFactory.getMenuIcon("undo")));
		jmenuitemUndo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				undo();
			}
		});
		// Mirrors the Ctrl+Z handled by the key listener.
		jmenuitemUndo.setAccelerator(KeyStroke.getKeyStroke("control Z"));
		JMenuItem jmenuitemRedo = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Redo"),
			HIconFactory.getMenuIcon("redo")));
		jmenuitemRedo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				redo();
			}
		});
		jmenuitemRedo.setAccelerator(KeyStroke.getKeyStroke("control shift Z"));

		popupmenu.addSeparator();
		JMenuItem jmenuitemCut =
			popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Cut"),
				HIconFactory.getMenuIcon("editcut")));
		// The built-in cut action does the work; its accelerator is looked up by action name and
		// can be null.
		jmenuitemCut.addActionListener(getAction("cut-to-clipboard"));
		jmenuitemCut.setAccelerator(getKeyStrokeForAction("cut-to-clipboard"));

		JMenuItem jmenuitemCopy =
			popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Copy"),
				HIconFactory.getMenuIcon("editcopy")));
		jmenuitemCopy.addActionListener(getAction("copy-to-clipboard"));
		jmenuitemCopy.setAccelerator(getKeyStrokeForAction("copy-to-clipboard"));

		JMenuItem jmenuitemPaste =
			popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Paste"),
				HIconFactory.getMenuIcon("editpaste")));
		jmenuitemPaste.addActionListener(getAction("paste-from-clipboard"));
		jmenuitemPaste.setAccelerator(getKeyStrokeForAction("paste-from-clipboard"));
		JMenuItem jmenuitemDelete = popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.Delete"),
			HIconFactory.getMenuIcon("editshred")));
		jmenuitemDelete.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// Empties the entire field regardless of any selection.
				setText("");
			}
		});

		popupmenu.addSeparator();
		JMenuItem jmenuitemSelectAll =
			popupmenu.add(new JMenuItem(Helper.GRS("HTextField.PopupMenu.SelectAll"),
				HIconFactory.getMenuIcon("frame_edit")));
		jmenuitemSelectAll.addActionListener(getAction("select-all"));
		jmenuitemSelectAll.setAccelerator(getKeyStrokeForAction("select-all"));
	}
	//------------------------------------------------------------------------------------
	public void redo()
	{
		try
		{
			// If another document replaced the UndoableDocument, the cast throws and the exception
			// is only printed; when redo is not possible, the user hears a beep.
			UndoableDocument undodoc = (UndoableDocument) getDocument();
			if(undodoc.canRedo())
			{
				undodoc.redo();
			}
			else
			{
				SwingUtils.beep();
			}
		}
		catch(Exception e)
		{
			System.err.println(e);
		}
	}
	//---------------------------------------------------------------------------------------
	public void setEditable(boolean b)
	{
		// the popup menu is only offered while the component is editable
		if(b)
		{
			// Guards against calls that arrive before init has built the listener.
			if(mouselistener != null)
			{
				// Remove-then-add guarantees a single registration even when setEditable(true) is
				// called several times in a row.
				removeMouseListener(mouselistener);
				addMouseListener(mouselistener);
			}
		}
		else
		{
			if(mouselistener != null)
			{
				removeMouseListener(mouselistener);
			}
		}
		super.setEditable(b);
	}
	//---------------------------------------------------------------------------------------
	public void setEnabled(boolean b)
	{
		// the popup menu is only offered while the component is enabled and editable
		if(b && isEditable())
		{
			// Uses isEditable() as it stands, so enabling a read-only field keeps the popup off.
			if(mouselistener != null)
			{
				removeMouseListener(mouselistener);
				addMouseListener(mouselistener);
			}
		}
		else
		{
			if(mouselistener != null)
			{
				removeMouseListener(mouselistener);
			}
		}
		super.setEnabled(b);
	}
	//------------------------------------------------------------------------------------
	public void undo()
	{
		try
		{
			// Mirrors redo: failures are printed to stderr and swallowed, and an empty undo
			// history produces a beep.
			UndoableDocument undodoc = (UndoableDocument) getDocument();
			if(undodoc.canUndo())
			{
				undodoc.undo();
			}
			else
			{
				SwingUtils.beep();
			}
		}
		catch(Exception e)
		{
			System.err.println(e);
		}
	}
}
/*** end of file ***/
