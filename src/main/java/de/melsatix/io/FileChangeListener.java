package de.melsatix.io;

import java.io.File;

/**
 * interface to receive messages from FileNotification
 */

public interface FileChangeListener {

    /** called when a file changed */
    public void fileChanged( File file );
}
