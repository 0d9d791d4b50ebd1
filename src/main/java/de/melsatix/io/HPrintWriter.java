package de.melsatix.io;

import de.melsatix.util.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** <p>Diese Klasse dient zum Schreiben von Dateien. Im Gegensatz zur Klasse PrintWriter
 * schreibt dieser PrintWriter die Datei nur dann neu, wenn sich ihr Inhalt geaendert hat.</p>
 */

public class HPrintWriter implements HWriter {
    private static final boolean DEBUG = false;

    final File file;
    /**
     * All text stays in memory until close.
     */
    final StringBuffer toWrite = new StringBuffer();
    private boolean closed = false;


    /**
     * Constructor
     */
    public HPrintWriter(File file){
        this.file = file;
   	}
   	
   	public HPrintWriter( String string ) {
   		this( new File( string ) );
   	}
   	
   	public HPrintWriter( File bakgen, String aktnr ) {
   		this( new File( bakgen, aktnr ) );
   	}
   	
   	public HPrintWriter( String bakgen, String aktnr ) {
   		this( new File( bakgen, aktnr ) );
   	}


    /*
     * Writes the collected text to the file unless the file already has this content.
     */
    public synchronized void close() {
        if(closed) System.err.println("HPrintWriter: file '" + file + "' has already been closed");

        closed = true;

        // An unchanged file is not rewritten, so its timestamp stays as it was.
        if( isFileEqual() ) return;

        try( FileWriter writer = new FileWriter( file ) ){
            writer.write( toWrite.toString() );
        }
        catch( Exception e ){
            throw new RuntimeException( e );
        }
    }

    public void flush(){} // do nothing (content is written on close)


    /**
     * @return true if the file exists and already contains the collected text
     */
    private boolean isFileEqual() {
        // Missing file, directory or a read error all count as different, so close then tries to
        // write.
        if( !file.exists() ) return false;

        if( file.isDirectory() ) return false;

        try{
            String read = FileUtils.readStringFromFile( file );
            if( read.equals( toWrite.toString() ) ) return true;

            else return false;
        }
        catch( IOException e ){
            return false;
        }
    }


    public void print( Object object ) {
        if( object != null ) print( object.toString() );
        else print( "null" );
    }

    public void print( String string ) {
        toWrite.append( string );
    }

    /**
     * Always "\n", whatever the platform separator is.
     */
    public void println() {
        toWrite.append( "\n" );
    }

    public void println( Object object ) {
        if( object != null ) println( object.toString() );
        else println( "null" );
    }

    public void println( String string ) {
        toWrite.append( string );
        toWrite.append( "\n" );
    }
}
