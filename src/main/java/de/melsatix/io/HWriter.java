package de.melsatix.io;

/** Diese Schnittstelle definiert den Vertrag zw Writern. Dies gestattet den einheitlichen
 * Zugriff auf PrintWriter und einen speziellen HPrintWriter, der lediglich etwas schreibt,
 * wenn sich der Inhalt veraendert hat.
 * @see java.io.PrintWriter
 */

public interface HWriter {
    /**
     * Callers must call close: HPrintWriter writes only there and its flush does nothing.
     */
    void close();

    void flush();

    void print( String s );

    void println();

    void println( String s );

}
