package de.melsatix.jreqtools;

import java.io.File;

/**
 * Use this class to define an file extension filter.
 */
public abstract class FileFilter extends javax.swing.filechooser.FileFilter {

	private static final boolean DEBUG = false;

	/**
	 * The class for filtering all files.
	 */
	public static final class AllFilesFileFilter extends javax.swing.filechooser.FileFilter {

		/**
		 * Indicate whether the given abstract pathname should be included in a pathname list.
		 * 
		 * @param pathname The abstract pathname to be tested
		 */
		public boolean accept(File pathname) {
			return true;
		}

		/**
		 * Get the description of this filter
		 */
		public String getDescription() {
			return JReqTools.getResourceString("AllFiles");
		}
	}

	/**
	 * The class for filtering a file extension.
	 */
	public static final class SuffixFileFilter extends javax.swing.filechooser.FileFilter {
		private String suffix;
		private String description;

		/**
		 * Constructs a SuffixFileFilter.
		 * 
		 * @param suffix the suffix
		 * @param description the description
		 */
		public SuffixFileFilter(String suffix, String description) {				
			this.description = description;
			this.suffix = suffix;
		}

		/**
		 * Indicate whether the given abstract pathname should be included in a pathname list.
		 * 
		 * @param pathname The abstract pathname to be tested
		 */
		public boolean accept(File pathname) {
    		// Directories are always accepted so the user can still browse into them.
    		if (pathname.isDirectory())
    			return true;
    		
			// Case-sensitive match against the whole path, so a suffix of "txt" without a dot also
			// matches "atxt", and "TXT" is not matched.
			return (pathname.toString().endsWith(this.suffix));
		}

		/**
		 * Get the description of this filter
		 */
		public String getDescription() {
			return this.description;
		}
		
		/**
		 * Get the Suffix of this filter
		 */
		public String getSuffix() {
			return this.suffix;
		}
	}

	/**
	 * Gets the description of this filter
	 */
	public String toString() {
		return this.getDescription();
	}
}
