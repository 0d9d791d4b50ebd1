package de.melsatix.swing.text;

import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;

/**
 * An undoable document that knows the Java token at each of its offsets. The whole text is
 * scanned again before the listeners hear of a change, including the changes of undo and redo.
 */
public class JavaDocument extends UndoableDocument {

	private Token[] tokens = new Token[0];

	public JavaDocument() {
		super();
	}

	/**
	 * Returns the kind of token the character at the given offset belongs to.
	 */
	public Token getTokenAt(int offset) {
		// Negative offsets and offsets past the last scan count as PLAIN, so a view asking ahead
		// of a rescan gets no exception.
		return offset >= 0 && offset < tokens.length ? tokens[offset] : Token.PLAIN;
	}

	protected void fireInsertUpdate(DocumentEvent event) {
		// Scanning before the listeners hear of the change means a view repainting on this event
		// already sees the new tokens.
		scan();
		super.fireInsertUpdate(event);
	}

	protected void fireRemoveUpdate(DocumentEvent event) {
		scan();
		super.fireRemoveUpdate(event);
	}

	private void scan() {
		String text;
		try {
			text = getText(0, getLength());
		} catch (BadLocationException e) {
			return;
		}
		final int n = text.length();
		final Token[] found = new Token[n];
		int i = 0;
		while (i < n) {
			final int start = i;
			final char c = text.charAt(i);
			final char next = i + 1 < n ? text.charAt(i + 1) : 0;
			Token kind = Token.PLAIN;
			if (c == '/' && next == '/') {
				final int end = text.indexOf('\n', i);
				// A line comment stops before its newline, which is then scanned as PLAIN.
				i = end < 0 ? n : end;
				kind = Token.COMMENT;
			} else if (c == '/' && next == '*') {
				final int end = text.indexOf("*/", i + 2);
				i = end < 0 ? n : end + 2;
				kind = Token.COMMENT;
			} else if (c == '"' || c == '\'') {
				// A string or char literal ends at its closing quote, or unclosed at the line end.
				i++;
				while (i < n && text.charAt(i) != c && text.charAt(i) != '\n') {
					// A backslash skips the next character, so an escaped quote does not end the
					// literal, but it never hides a line end.
					i += text.charAt(i) == '\\' && i + 1 < n && text.charAt(i + 1) != '\n' ? 2 : 1;
				}
				if (i < n && text.charAt(i) == c) {
					i++;
				}
				kind = Token.STRINGVAL;
			} else if (Character.isJavaIdentifierPart(c)) {
				while (i < n && Character.isJavaIdentifierPart(text.charAt(i))) {
					i++;
				}
				kind = Token.forWord(text.substring(start, i));
			} else {
				i++;
			}
			for (int j = start; j < i; j++) {
				found[j] = kind;
			}
		}
		tokens = found;
	}
}
