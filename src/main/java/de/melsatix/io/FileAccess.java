package de.melsatix.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/*
    FileAccess class
    ~~~~~~~~~~~~~~~~
    This class is a class for non-stream based file access.
    To allow this, a few additional operations are provided.
    The most useful operation is a random access for text lines.
*/

public class FileAccess {
	private static final boolean DEBUG = false;

    public final static int READ	= 1;    // constants for mode
    public final static int WRITE	= 2;
    FileReader reader;	        			    // to be opened for reading reader
    FileWriter writer;			            // to be opened for writing writer
    BufferedReader in;	        			// Input stream	(line based)
    BufferedWriter out;	        			// Output stream (file content)
    String name;			                // File's name

    boolean isopen;				            // == true if a file is currently open
    int	mode;					            // is the file opened for reading or writing ?
    IOException exception;	            		// exception occured

    /*
        Constructor
        ~~~~~~~~~~~
        By default, the file is opened for reading.
    */

    public FileAccess( File file )
	{ this( file, READ ); }

    public FileAccess( String fname )
	{ this( fname, READ ); }

    /**
     * Opens at once. A failure is not thrown but kept in exception and rethrown by the first read
     * or write. Any mode other than READ opens for writing.
     */
    public FileAccess( File file, int mode )
    {
        this.mode	= mode;
        this.name       = file.getAbsolutePath(); //absoluteName
        isopen 		= false;

        open();
    }

    public FileAccess( String name, int mode )
    {
        this.mode	= mode;
        this.name	= name;
        isopen 		= false;

        open();
    }

    /*
        close
        ~~~~~
        closes the file if it's not already closed.
    */
    public void close ()
        throws IOException
    {
        // An error while closing, such as buffered text that cannot be written, is thrown at the
        // end; afterwards isopen is false and all streams are null whatever happened.
        IOException failure = null;
        try {
            if( mode == READ && isopen ){    // file is opened for reading
                in.close();
                reader.close();
            }

            else if( mode == WRITE && isopen ) {
                out.close();
                writer.close();
            }
        }

        catch( IOException e ){ failure = e; }

        if( isopen ) exception = new IOException( "File is closed." );
        isopen = false;
        in = null;
        out = null;
        reader = null;
        writer = null;
        if( failure != null ) throw failure;
    }

    /**
     * Closing on collection still pushes out buffered text of an unclosed WRITE file.
     */
    public void finalize()
	throws InterruptedException, IOException
    {
        close();
    }


    /*
	newLine
	~~~~~~~
	Writes a line separator to file.
    */
    public synchronized void newLine ()
	throws IOException
    {
	// exception holds the error from the failed open, or says that the file has been closed.
	if( !isopen ) throw exception;

	if( mode == READ ) throw new IOException( "File is opened for reading only." );

        out.newLine();
    }


    /*
        open
        ~~~~
        opens the file for reading or writing.
        In case of an error, instance variable 'exception' contains the error.
        However, this method does not throw any exceptions.
    */
    private void open()
    {
        try{
            if( mode == READ ){
                reader = new FileReader( name );
                in =  new BufferedReader( reader );
                isopen = true;
            }
            else{
                // FileWriter creates or empties the file, so opening for WRITE discards the old
                // content.
                writer = new FileWriter( name );
                out = new BufferedWriter( writer );
                isopen = true;
            }
        }
        catch( IOException e ){ exception = e; }
    }


    /*
        readLine
        ~~~~~~~~
        reads a string from a text file.
    */
    public String readLine()
        throws IOException
    {
	if( !isopen ) throw exception;

	if( mode == WRITE ) throw new IOException( "File is opened for writing only." );

	return in.readLine();
    }


    /*
        readLine( int )
        ~~~~~~~~~~~~~
        Reads lines up to and including the line specified as an argument to
    	the method.
    	The file is closed and reopened first, so reading always starts
    	at the first line.
    */
    public String readLine( int num )
        throws IOException
    {
        // Checked before the reopen, which in WRITE mode would recreate the file empty.
        if( mode == WRITE ) throw new IOException( "File is opened for writing only." );

        // Reopening restarts at the first line.
        close();
        open();

	if( !isopen ) throw exception;

        // readLine(3) reads lines 1 to 3 and returns the third. A num of 0 or less, or one past
        // the last line, returns null.
        String retval = null;
        for( int i=0; i<num; i++ ){
            retval = in.readLine();
        }

        return retval;
    }


    /*
	write (String)
	~~~~~~~~~~~~~~
	Writes the string 's' into file.
    */
    public synchronized void write (String s)
	throws IOException
    {
	if( !isopen ) throw exception;

	if( mode == READ ) throw new IOException( "File is opened for reading only." );

        // Text goes to a BufferedWriter and may reach the file only on close.
        out.write(s);
    }


    /*
	write (type)
	~~~~~~~~~~~~
	Converts the contents of 'value' to String an writes it to file.
    */
    public void write (boolean value)
	throws IOException
    { write( ""+value ); }

    public void write (char value)
	throws IOException
    { write( ""+value ); }

    public void write (double value)
	throws IOException
    { write( ""+value ); }

    public void write (float value)
	throws IOException
    { write( ""+value ); }

    public void write (int value)
	throws IOException
    { write( ""+value ); }

    public void write (long value)
	throws IOException
    { write( ""+value ); }


    /*
	writeLine (String)
	~~~~~~~~~~~~~~~~~~
	Writes a string to file and adds newLine().
    */
    public void writeLine (String s)
	throws IOException
    {
	write(s);
        newLine();
    }


    /*
	writeLine (type)
	~~~~~~~~~~~~~~~~
	Converts the contents of 'value' to String an writes it to file
	followed by a call to newLine().
    */
    public void writeLine (boolean value)
	throws IOException
    {
	write( ""+value );
        newLine();
    }

    public void writeLine (char value)
	throws IOException
    {
	write( ""+value );
        newLine();
    }

    public void writeLine (double value)
	throws IOException
    {
	write( ""+value );
        newLine();
    }

    public void writeLine (float value)
	throws IOException
    {
	write( ""+value );
        newLine();
    }

    public void writeLine (int value)
	throws IOException
    {
	write( ""+value );
        newLine();
    }

    public void writeLine (long value)
	throws IOException
    {
	write( ""+value );
        newLine();
    }

}
