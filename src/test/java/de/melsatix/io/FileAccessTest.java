/*
 * Writes each supported value type through FileAccess in WRITE mode and reads the file back line
 * by line, and checks that reads and writes are refused in the wrong mode and that a failed write
 * surfaces at close.
 */
package de.melsatix.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileAccessTest {
    @TempDir
    File dir;

    @Test
    void writeEachTypeAndReadLines() throws Exception {
        File file = new File( dir, "data.txt" );
        FileAccess out = new FileAccess( file, FileAccess.WRITE );
        out.write( true ); out.write( 'c' ); out.write( 1.5 ); out.write( 2.5f ); out.write( 3 ); out.write( 4L );
        out.newLine();
        out.writeLine( false ); out.writeLine( 'd' ); out.writeLine( 6.5 ); out.writeLine( 7.5f ); out.writeLine( 8 );
        out.writeLine( 9L ); out.writeLine( "text" );
        out.close();

        FileAccess in = new FileAccess( file.getPath() );
        // Values written with write share one line, "truec1.52.534"; after the last line readLine
        // gives null.
        String[] expected = { "truec1.52.534", "false", "d", "6.5", "7.5", "8", "9", "text", null };
        for( String line : expected ) assertEquals( line, in.readLine() );
        assertEquals( "d", in.readLine( 3 ) );
        assertEquals( "6.5", in.readLine() );
        in.close();
    }

    @Test
    void wrongModeRefused() throws Exception {
        File file = new File( dir, "data.txt" );
        FileAccess out = new FileAccess( file, FileAccess.WRITE );
        assertThrows( IOException.class, () -> out.readLine() );
        out.writeLine( "kept" );
        assertThrows( IOException.class, () -> out.readLine( 1 ) );
        out.close();
        FileAccess in = new FileAccess( file );
        assertEquals( "kept", in.readLine() );
        assertThrows( IOException.class, () -> in.write( "x" ) );
        in.close();
        // The constructor is inside the lambda, so opening or reading may throw.
        assertThrows( IOException.class, () -> new FileAccess( new File( dir, "missing.txt" ) ).readLine() );
    }

    @Test
    void closeReportsUnwrittenText() throws Exception {
        // Writes to /dev/full fail for lack of space; write itself does not throw here, so close
        // must report it.
        FileAccess out = new FileAccess( "/dev/full", FileAccess.WRITE );
        out.write( "lost" );
        assertThrows( IOException.class, () -> out.close() );
    }
}
