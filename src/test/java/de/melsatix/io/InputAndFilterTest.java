/*
 * Checks StringInputStream's bytes and end of stream, and which entries DirectoryFilenameFilter
 * accepts.
 */
package de.melsatix.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InputAndFilterTest {
    @Test
    void stringInputStream() throws Exception {
        StringInputStream in = new StringInputStream( "abc" );
        assertEquals( "abc", new String( in.readAllBytes() ) );
        assertEquals( -1, in.read() );
        // The stream must give the euro sign's bytes in the default charset.
        assertArrayEquals( "\u20ac".getBytes(), new StringInputStream( "\u20ac" ).readAllBytes() );
    }

    @Test
    void directoryFilenameFilter( @TempDir File dir ) throws Exception {
        for( String name : new String[]{ "sub", ".hidden", "_vti_cnf" } ) new File( dir, name ).mkdir();
        new File( dir, "file.txt" ).createNewFile();
        // Only "sub" passes: the hidden directory, _vti_cnf and the plain file are rejected.
        assertArrayEquals( new String[]{ "sub" }, dir.list( new DirectoryFilenameFilter() ) );
    }
}
