package de.melsatix.jreqtools;

import de.melsatix.swing.HEditorPane;
import de.melsatix.system.UIPreferences;
import de.melsatix.util.FileUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A requester which displays a file editor.
 */
public class FileEditorRequester extends OkCancelRequester {

	private static final boolean DEBUG = false;

	final protected HEditorPane text = new HEditorPane();
	protected File file = null;

	/**
	 * Constructs a FileEditorRequester with "JReqTools: FileEditorRequester" title.
	 * 
	 * @param file the file
	 */
	public FileEditorRequester(File file) {
		this("JReqTools: FileEditorRequester", null, file);
	}

	/**
	 * Constructs a FileEditorRequester with "JReqTools: FileEditorRequester" title.
	 * 
	 * @param message the message
	 * @param file the file
	 */
	public FileEditorRequester(String message, File file) {
		this("JReqTools: FileEditorRequester", message, file);
	}

	/**
	 * Constructs a FileEditorRequester.
	 * 
	 * @param title the title
	 * @param message the message
	 * @param file the file
	 */
	public FileEditorRequester(String title, String message, File file) {
		super(title, message);		
		
		this.file = file;
		this.text.setPreferredSize(new Dimension(200, 200));
		// This is a static setter, so it changes the default tab size for every HEditorPane, not
		// only this one.
		HEditorPane.setDefaultTabSize(8);
	}

	/**
	 * Gets the file.
	 * 
	 * @return the file
	 */
	public File getFile() {
		return this.file;
	}

	/**
	 * Gets the font.
	 * 
	 * @return the font
	 */
	public Font getFont() {
		return this.text.getFont();		
	}
	
	/**
	 * Called by the super class to retrieve the panel with
	 * the user component.
	 * 
	 * @return the user panel
	 */
	protected JPanel getUserPanel(){
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = UIPreferences.getGridBagConstraints();
		
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		panel.add(new JScrollPane(this.text), gbc);		
		
		return panel;
	}

	/**
	 * invoked when the user presses "Ok" button
	 */
	protected void ok() {
		// Overwrites the file with the editor contents; the file chosen at construction or by
		// setFile is the one written.
		FileUtils.writeToFile(this.file, this.text.getText());
	}

	/**
	 * invoked before the request, loads the file into the editor
	 */
	protected void prepareForRequest() {
		// When reading fails, the error is shown and the editor starts empty, so pressing Ok does
		// not write the error text into the file.
		try {
			String content = FileUtils.readStringFromFile(this.file);
			this.text.setText(content);
		} catch (Exception e) {
			this.text.setText("");
			showError(e.toString());
		}
	}

	/**
	 * Sets the file.
	 * 
	 * @param file the file
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * Sets the font.
	 * 
	 * @param font the font
	 */
	public void setFont(Font font) {
		this.text.setFont(font);
	}
}
