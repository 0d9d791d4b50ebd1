/*
 * Converts an image file to a JPEG in the same directory with the Jimi library, optionally shrunk
 * to a thumbnail. The shorter overloads fill in defaults and pass on to the five-argument one.
 */
package de.melsatix.util;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiUtils;

import java.awt.Image;
import java.io.File;

public class ImageUtils {
	private static final boolean DEBUG = false;

	public static final void convertToJPG(String path, String name) {
		convertToJPG(path, name, 0);
	}

	public static final void convertToJPG(String path, String name, int width) {
		// The target name replaces the text after the last dot, so "photo.png" becomes
		// "photo.jpg"; the name needs a dot.
		int idx = name.lastIndexOf(".");
		convertToJPG(path, name, name.substring(0, idx) + ".jpg", width);
	}

	public static final void convertToJPG(String path, String name, String newName, int width) {
		convertToJPG(path, name, newName, width, 9999);
	}

	public static final void convertToJPG(String path, String name, String newName, int width, int height) {
		Image image = null;

		File origFile = new File(path, name);
		File newFile = new File(path, newName);
		// only convert if the original exists and is not older than the target
		if (!origFile.exists() || (origFile.lastModified() < newFile.lastModified())) {
			return;
		}

		try {
			// A width of 0 or less keeps the full-size image; otherwise a thumbnail within width
			// by height is made.
			if (width > 0) {
				image = JimiUtils.getThumbnail(origFile.toString(),
				width, height, 10);
			} else {
				image = Jimi.getImage(origFile.toString());
			}
			Jimi.putImage("image/jpg", image, newFile.toString());
		} catch (Exception ex) {
			System.err.println(ex);
		}
	}
}
