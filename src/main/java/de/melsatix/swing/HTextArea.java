/*
 * Single-line counterpart of the text area: a text component that installs an UndoableDocument and
 * a right-click popup menu with undo, redo, cut, copy, paste, clear and select all. Each
 * constructor calls init before setText, so the initial text goes into the undoable document
 * rather than one that is about to be replaced. Undo and redo run from a Ctrl+Z / Ctrl+Shift+Z key
 * listener and from the menu. The clipboard and select-all items reuse the editor's own actions
 * and show the keystroke the look and feel binds to them. setEditable and setEnabled detach the
 * popup's mouse listener when editing is switched off or the area is disabled, and re-attach it
 * when switched back on.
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
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

//----------------------------------------------------------------------------------------
public class HTextArea extends JTextArea
{
	private static final boolean DEBUG = false;
	//------------------------------------------------------------------------------------
	private JPopupMenu			popupmenu		= null;
	/**
	 * Kept so setEditable and setEnabled can remove and re-add this exact listener instance; null
	 * until init creates it.
	 */
	private MouseListener		mouselistener	= null;
	//------------------------------------------------------------------------------------
	public HTextArea()
	{
		super();
		// init must come before any setText, because it swaps in a new document and text set
		// earlier would stay in the discarded one.
		init();
	}
	//------------------------------------------------------------------------------------
	public HTextArea(String s)
	{
		super();
		init();
		setText(s);
	}
	//-------------------------------------------------------------------------------------
	public HTextArea(String s, int rows, int columns)
	{
		super();
		init();
		setText(s);
		setRows(rows);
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
		// Linear search over getActions(), the editor kit's actions, comparing each Action.NAME
		// with sName, e.g. "select-all"; the first match is returned, or null when none matches.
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
		// Reads the look and feel's shared default input map, not this component's own InputMap,
		// so bindings changed on the component are not seen here; returns null if the look and
		// feel defines no such map.
		InputMap im = (InputMap) UIManager.get("TextArea.focusInputMap");
		if(im == null)
		{
			return (null);
		}
		KeyStroke ksAccelerator = null;
		KeyStroke ksSecondFound = null;

		// ksAccelerator takes the first key bound to sAction and ksSecondFound the
		// second; later matches are ignored. For example, if the first binding is a plain key and
		// the second is "ctrl X", then "ctrl X" is returned. With only one binding, that binding
		// is returned whatever its modifiers.
		KeyStroke[] ks = im.allKeys();
		// "First" and "second" follow the order returned by allKeys, which also includes keys
		// inherited from the map's parent.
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
		// null when nothing is bound to sAction; the menu item then shows no accelerator.
		return (ksAccelerator);
	}
	//------------------------------------------------------------------------------------
	private void init()
	{
		// Must run first: undo and redo cast getDocument() to UndoableDocument, and the
		// constructors' later setText calls must fill this document.
		setDocument(new UndoableDocument());
		addKeyListener(new KeyAdapter()
		{
			//--------------------------------------------------------------------------------
			public void keyPressed(KeyEvent keyevent)
			{
				// getModifiersEx must equal the mask exactly, so Ctrl+Alt+Z, or Ctrl+Z with a
				// mouse button held, triggers nothing; Ctrl+Shift+Z falls through to redo below.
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
		// Created before the items are added, but it receives the same menu object the following
		// items are added to.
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
			// Same combination the key listener above handles for undo.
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
			// Reuses the editor's cut action, so the item behaves like the keyboard command; the
			// accelerator comes from the look and feel map and may be null.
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
					// Clears the whole text, not only the selection.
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
			// The cast fails if a different document was set after init; that exception, like any
			// thrown by redo itself, is only printed to stderr. With nothing to redo, a beep is
			// given instead.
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
			// The null check covers calls made before init has created the listener.
			if(mouselistener != null)
			{
				// Removing first keeps the listener registered once; addMouseListener on its own
				// would register it again on every repeated setEditable(true).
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
			// Uses the current editable flag, so re-enabling a read-only area leaves the menu
			// detached.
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
			// Same pattern as redo: a failed cast or undo is printed and swallowed, and an empty
			// undo history gives a beep.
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
