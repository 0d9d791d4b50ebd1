/*
 * Checks two writers. HPrintWriter holds what is printed and writes the file only on close, and it
 * leaves an existing file untouched when the new text equals the old. HtmlPrintWriter turns the
 * non-ASCII characters into entities and passes ASCII, including angle brackets, through
 * unchanged.
 */
package de.melsatix.io;

import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.util.FileUtils;
import java.io.File;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrintWritersTest {
    @Test
    void hPrintWriterWritesOnlyChangedContent( @TempDir File dir ) throws Exception {
        File file = new File( dir, "out.txt" );
        HPrintWriter writer = new HPrintWriter( dir, "out.txt" );
        writer.print( "a" );
        writer.println( "b" );
        // Printing alone does not reach the disk, so before close the file does not exist yet.
        assertFalse( file.exists() );
        writer.close();
        assertEquals( "ab\n", FileUtils.readStringFromFile( file ) );

        // An old fixed timestamp lets the next step detect whether the same text caused a rewrite.
        file.setLastModified( 100000 );
        writer = new HPrintWriter( file );
        writer.println( "ab" );
        writer.close();
        assertEquals( 100000, file.lastModified() );

        writer = new HPrintWriter( file );
        writer.println( "changed" );
        writer.close();
        assertEquals( "changed\n", FileUtils.readStringFromFile( file ) );
    }

    @Test
    void htmlPrintWriterWritesEntities() {
        StringWriter out = new StringWriter();
        HtmlPrintWriter writer = new HtmlPrintWriter( out );
        writer.print( "<Gr\u00f6\u00dfe \u00c4 \u00e9 \u0160 \u20ac>" );
        writer.close();
        // Named entities for the Latin-1 letters, a hexadecimal reference for S-caron and a
        // decimal one for the euro sign.
        assertEquals( "<Gr&ouml;&szlig;e &Auml; &eacute; &#x0160; &#8364;>", out.toString() );
    }
}
