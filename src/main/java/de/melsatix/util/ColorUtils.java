package de.melsatix.util;

import java.awt.Color;

public final class ColorUtils {
	private static final boolean DEBUG = false;

	/**
	 * Lowers each color component by d, not going below 0.
	 * @return null if color is null
	 */
	public static final Color makeDarker(Color color, int d) {
		if (color == null) {
			return color;
		}
		int red = color.getRed();
		int green = color.getGreen();
		int blue = color.getBlue();
		// Each channel is clamped at 0 and alpha is dropped. For example, (10, 100, 200) with d =
		// 50 gives (0, 50, 150).
		red = Math.max(0, red - d);
		green = Math.max(0, green - d);
		blue = Math.max(0, blue - d);
		return new Color(red, green, blue);
	}
}
