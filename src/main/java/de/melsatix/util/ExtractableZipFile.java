package de.melsatix.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Extends ZipFile by an extracting method.
 */
public class ExtractableZipFile extends ZipFile {
	private static final boolean DEBUG = false;

	/**
	 * Opens a zip file for extraction
	 */
        public ExtractableZipFile(File path, String filename) throws ZipException, IOException {
		super(new File(path, filename));
        }
	
        /**
         * Extracts complete ZIP file to destination.
         * Destination directory will be created if it does not exist yet.  
         *  
         * @param dest destionation path
         */
	public void extractTo (File dest) throws IOException {
		// first assure that destination is present (does nothing if exists)
		dest.mkdirs ();
		// The trailing separator stops a sibling such as "/out2" from passing the prefix check for
		// "/out".
		String destPath = dest.getCanonicalPath () + File.separator;
		
		Enumeration entries = entries ();
		while (entries.hasMoreElements ()) {
			ZipEntry entry = (ZipEntry)entries.nextElement ();
			// refuse entries that would end up outside the destination
			if (!new File (dest, entry.getName ()).getCanonicalPath ().startsWith (destPath)) {
				throw new IOException ("Entry outside of destination: " + entry.getName ());
			}
			if (entry.isDirectory ()) {
				// make sure the directory is extracted
				new File (dest, entry.getName ()).mkdirs ();
			} else {
				InputStream in = getInputStream (entry);
				// Extract file
				File out = new File (dest, entry.getName ());
				// A zip may list files without their directory entries, so the parent directories
				// are created here.
				new File (out.getParent ()).mkdirs ();
				FileOutputStream fos = new FileOutputStream (out);
				int b;
				try {
					while ((b = in.read ()) != -1) {
						fos.write (b);
					}
				} finally {
					fos.close ();
					in.close ();
				}
			}
		}
	}
}
