package de.melsatix.util;

import java.awt.Font;

public final class FontUtils {
	private static final boolean DEBUG = false;

	/**
	 * Enlarge or make smaller a font by a given difference 
	 * 
	 * @param f font
	 * @param d difference in pt
	 */
	public static Font resize(Font f, int d) {
		// Sizes never fall below 6 pt: size 8 with d = -4 gives 6.
		return new Font(f.getName(), f.getStyle(), Math.max(6, f.getSize() + d));
	}
}
