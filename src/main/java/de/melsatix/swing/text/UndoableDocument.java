package de.melsatix.swing.text;

import javax.swing.text.PlainDocument;
import javax.swing.undo.UndoManager;

/**
 * A plain document that records its own edits, so that they can be undone and redone.
 */
public class UndoableDocument extends PlainDocument {

	private final UndoManager undoManager = new UndoManager();

	public UndoableDocument() {
		super();
		// The manager hears every undoable edit of this document from construction on, so all of
		// them can be undone.
		addUndoableEditListener(undoManager);
	}

	public boolean canUndo() {
		return undoManager.canUndo();
	}

	public void undo() {
		undoManager.undo();
	}

	public boolean canRedo() {
		return undoManager.canRedo();
	}

	public void redo() {
		undoManager.redo();
	}
}
