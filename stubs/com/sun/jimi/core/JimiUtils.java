/*
 * Stand-in for the Jimi image library (com.sun.jimi.core.JimiUtils), written for this project
 * because no package registry serves Jimi. It holds only the member that
 * de.melsatix.util.ImageUtils calls and does the work with javax.imageio.
 */
package com.sun.jimi.core;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class JimiUtils {

	/**
	 * Reads an image file and scales it, keeping its aspect ratio, to fit within width x height.
	 * The hints are not used; scaling is always bilinear. Null if the file cannot be read.
	 */
	public static Image getThumbnail(String filename, int width, int height, int hints) {
		BufferedImage source = (BufferedImage)Jimi.getImage(filename);
		if (source == null) {
			return null;
		}
		double scale = Math.min((double)width / source.getWidth(), (double)height / source.getHeight());
		int w = Math.max(1, (int)Math.round(source.getWidth() * scale));
		int h = Math.max(1, (int)Math.round(source.getHeight() * scale));
		BufferedImage thumbnail = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = thumbnail.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(source, 0, 0, w, h, null);
		g.dispose();
		return thumbnail;
	}
}
