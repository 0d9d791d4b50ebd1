package de.melsatix.io;

import java.io.InputStream;

public class StringInputStream extends InputStream {
    private static final boolean DEBUG = false;

    byte[] text;
    int    current = 0;

    public StringInputStream( String text ){
        this.text = text.getBytes();
    }

    /**
     * Returns the text's bytes in the platform default encoding. After the end every call returns
     * -1.
     */
    public int read(){
        int retval;
        if( current < text.length ){
            retval = text[current] & 0xff;
        } else {
            retval = -1;
        }

        ++current;

        return retval;
    }
}
