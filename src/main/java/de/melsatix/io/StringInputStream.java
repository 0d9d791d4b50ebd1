package de.melsatix.io;

import java.io.InputStream;

public class StringInputStream extends InputStream {
    private static final boolean DEBUG = false;

    String text;
    int    current = 0;

    public StringInputStream( String text ){
        this.text = text;
    }

    /**
     * Returns the char value, not encoded bytes. After the end every call returns -1.
     */
    public int read(){
        int retval;
        if( current < text.length() ){
            retval = (int)text.charAt( current );
        } else {
            retval = -1;
        }

        ++current;

        return retval;
    }
}
