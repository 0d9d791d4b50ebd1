package de.melsatix.util;

import java.io.File;

public final class NetUtils {
	private static final boolean DEBUG = false;
	
	private NetUtils() {
	}
	
	/**
	 * Converts a filename and adds leading string for file access.
	 */
	public static final String makeFileURL(String filename) {
		// replace common DOS separators with UNIX slash
		String correctedFilename = filename;
		if (File.separatorChar == '\\') {
			correctedFilename = correctedFilename.replace('\\', '/');
			return "file://localhost/" + correctedFilename;
		} else {
			return "file://" + correctedFilename;
		}
	}
}
