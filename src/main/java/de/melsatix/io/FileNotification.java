package de.melsatix.io;

import java.io.File;

/** Diese Klasse prueft ein File auf Aenderungen und meldet diese ueber einen FileChangeListener. */
public class FileNotification {
    private static final boolean DEBUG = false;

    /** sleep time for every check thread in ms (default 2 seconds)*/
    public static long SLEEP_TIME = 2000;

    volatile long lastModified = 0;
    volatile boolean running = true;
    FileChangeListener listener = null;
    volatile File file;

    public FileNotification( File file, FileChangeListener listener )
    {
        setFile( file );
        this.listener = listener;

        // Polls every SLEEP_TIME ms, read anew each round, until stop; the listener runs on this
        // daemon thread, not the caller's.
        Thread poller = new Thread(){
            public void run(){
                setPriority( Thread.MAX_PRIORITY -1 );
                while( running ){
                    try{
                        sleep( SLEEP_TIME );
                    }
                    catch( InterruptedException e ){}

                    // Only a newer timestamp counts. A deleted file reports 0 and so is never
                    // announced.
                    if( FileNotification.this.file.lastModified() > lastModified )
                    {
                        lastModified = FileNotification.this.file.lastModified();
                        FileNotification.this.listener.fileChanged( FileNotification.this.file );
                    }
                }
            }
        };
        poller.setDaemon( true );
        poller.start();

    }

    /** Ends the polling thread after its current round. */
    public void stop()
    {
        running = false;
    }

    public File getFile()
    {
        return file;
    }

    public void setFile( File file )
    {
        this.file = file;
        // New baseline, so a file switched in is reported only after it changes.
        lastModified = this.file.lastModified();
    }

}
