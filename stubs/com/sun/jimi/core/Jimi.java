/*
 * Stand-in for the Jimi image library (com.sun.jimi.core.Jimi), written for this project
 * because no package registry serves Jimi. It holds only the members that
 * de.melsatix.util.ImageUtils calls and does the work with javax.imageio.
 */
package com.sun.jimi.core;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class Jimi {

	/**
	 * Reads an image file; null if it cannot be read.
	 */
	public static Image getImage(String filename) {
		try {
			return ImageIO.read(new File(filename));
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Writes an image in the format named by the MIME type's subtype (e.g. "image/jpg").
	 * The image is drawn onto an opaque RGB image first, as JPEG has no alpha channel.
	 */
	public static void putImage(String mimeType, Image image, String filename) throws IOException {
		if (image == null) {
			throw new IOException("no image to write to " + filename);
		}
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		BufferedImage rgb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
		g.drawImage(image, 0, 0, null);
		g.dispose();
		String format = mimeType.substring(mimeType.indexOf('/') + 1);
		if (!ImageIO.write(rgb, format, new File(filename))) {
			throw new IOException("no writer for " + mimeType);
		}
	}
}
