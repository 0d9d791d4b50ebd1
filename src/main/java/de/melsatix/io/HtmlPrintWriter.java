/*
 * Wraps a Writer in a PrintWriter and sends every string from print and println through convert
 * before writing it, so that non-ASCII chars reach the writer as HTML entities. convert reuses one
 * shared buffer, clearing it at the start of each call. Nothing is written until flush or close is
 * called, and close must be the last call because it drops the PrintWriter.
 */
package de.melsatix.io;

import java.io.PrintWriter;
import java.io.Writer;

/** <p>
 * Diese Klasse konvertiert Sonderzeichen in Text in die entsprechenden HTML-Schreibweisen.
 * Beispielsweise wird "ä" durch "&auml;" ersetzt.
 * </p>
 */

public class HtmlPrintWriter {
	private static final boolean DEBUG = false;

	// local data
	private PrintWriter out = null;
	/**
	 * Scratch space for convert; its contents are only valid until the next call.
	 */
	private final StringBuffer buffer = new StringBuffer(1024);
	
	/**
	 * The PrintWriter is created without autoflush, so text stays buffered until flush or close.
	 */
	public HtmlPrintWriter(Writer writer){
		out = new PrintWriter(writer);
	}
	
	/**
	 * Closing the PrintWriter also closes the wrapped writer. With out set to null, any later
	 * print, println, flush or close throws NullPointerException.
	 */
	public void close(){
		out.close();
		out=null;
	}	
	
	/**
	 * Chars below 0x7f pass unchanged, so markup such as < and & is not escaped. Listed chars
	 * become entities, e.g. "Größe" becomes "Gr&ouml;&szlig;e", all others numeric entities.
	 */
	private final String convert(String in){
		// Clears the text left over from the previous call.
		buffer.setLength(0);
		char aktchar = 0;
		for(int x=0; x<in.length(); x++ ){
			aktchar = in.charAt( x );
			// The test is strictly less than, so the DEL char 0x7f itself falls through to the
			// default branch and becomes "&#127;", with a message on stderr.
			if( aktchar < '\u007f' )
				buffer.append( aktchar );
			else switch( aktchar )
			{
			    case '\u00a6': buffer.append("&brvbar;"); break;
			    case '\u00c0': buffer.append("&Agrave;"); break;			    
			    case '\u00c1': buffer.append("&Aacute;"); break; 
			    case '\u00c2': buffer.append("&Acirc;" ); break;
			    case '\u00c3': buffer.append("&Atilde;"); break; 
			    case '\u00c4': buffer.append("&Auml;"  ); break; 
			    case '\u00c5': buffer.append("&Aring;" ); break;
			    case '\u00c7': buffer.append("&Ccedil;"); break;			    				    			    
			    case '\u00c8': buffer.append("&Egrave;"); break; 
			    case '\u00c9': buffer.append("&Eacute;"); break; 
			    case '\u00ca': buffer.append("&Ecirc;" ); break;
			    case '\u00cc': buffer.append("&Igrave;"); break;	
			    case '\u00cd': buffer.append("&Iacute;"); break; 
			    case '\u00ce': buffer.append("&Icirc;" ); break;
			    case '\u00d1': buffer.append("&Ntilde;"); break; 
			    case '\u00d2': buffer.append("&Ograve;"); break;	
			    case '\u00d3': buffer.append("&Oacute;"); break; 
			    case '\u00d4': buffer.append("&Ocirc;" ); break;
			    case '\u00d5': buffer.append("&Otilde;"); break; 
		    	    case '\u00d6': buffer.append("&Ouml;"  ); break; 
			    case '\u00d8': buffer.append("&Oslash;"); break;    
			    case '\u00d9': buffer.append("&Ugrave;"); break;    
			    case '\u00da': buffer.append("&Uacute;"); break;
			    case '\u00db': buffer.append("&Ucirc;" ); break; 
			    case '\u00dc': buffer.append("&Uuml;"  ); break;		     
			    case '\u00dd': buffer.append("&Yacute;"); break;
			    case '\u00df': buffer.append("&szlig;" ); break;    
			    case '\u00e0': buffer.append("&agrave;"); break;					    			    			    
			    case '\u00e1': buffer.append("&aacute;"); break; 
			    case '\u00e2': buffer.append("&acirc;" ); break;
			    case '\u00e3': buffer.append("&atilde;"); break; 
			    case '\u00e4': buffer.append("&auml;"  ); break; 
			    case '\u00e5': buffer.append("&aring;" ); break;
			    // These few chars get hexadecimal numeric entities rather than named ones.
			    case '\u00e6': buffer.append("&#x00E6;"); break;
			    case '\u00e7': buffer.append("&ccedil;"); break;			    			    
			    case '\u00e8': buffer.append("&egrave;"); break; 
			    case '\u00e9': buffer.append("&eacute;"); break; 
			    case '\u00ea': buffer.append("&ecirc;" ); break;
			    case '\u00eb': buffer.append("&#x00EB;"); break;			    						    			    
			    case '\u00ec': buffer.append("&igrave;"); break;	
			    case '\u00ed': buffer.append("&iacute;"); break; 
			    case '\u00ee': buffer.append("&icirc;" ); break;
			    case '\u00ef': buffer.append("&#x00EF;"); break;	
			    case '\u00f1': buffer.append("&ntilde;"); break; 
			    case '\u00f2': buffer.append("&ograve;"); break; 
			    case '\u00f3': buffer.append("&oacute;"); break; 
			    case '\u00f4': buffer.append("&ocirc;" ); break;
			    case '\u00f5': buffer.append("&otilde;"); break; 
			    case '\u00f6': buffer.append("&ouml;"  ); break;
			    case '\u00f8': buffer.append("&oslash;"); break;    
			    case '\u00f9': buffer.append("&ugrave;"); break; 
			    case '\u00fa': buffer.append("&uacute;"); break; 
			    case '\u00fb': buffer.append("&ucirc;" ); break;
			    case '\u00fc': buffer.append("&uuml;"  ); break;			    
			    case '\u00fd': buffer.append("&yacute;"); break;
			    case '\u00ff': buffer.append("&yuml;"  ); break; 
			    case '\u0160': buffer.append("&#x0160;"); break;
			    // Example: 'ő' (code 337) is not listed, so it is written as "&#337;", which is a
			    // decimal entity unlike the hexadecimal ones above. The message on stderr shows
			    // the char and the whole rest of the input from that position.
			    default:
			    	// Any char not listed is printed with the rest of the string to stderr and
			    	// written as a numeric entity.
			    	System.err.println( "de.melsatix.io.HtmlPrintWriter.convert(): unbekanntes Zeichen " + in.charAt(x) + " [" + (int)aktchar + "]\n" + in.substring(x) );
			    	buffer.append( "&#" + (int)aktchar + ";" );
			}	    	
		}
		// toString returns a new String, so clearing the buffer on the next call leaves this
		// result unchanged.
		return buffer.toString();
	}
	
	public void flush(){ out.flush(); }
	
	/**
	 * s must not be null, because convert calls s.length().
	 */
	public void print( String s ){
		out.print( convert( s ) );
	}
	
	public void println( String s ){
		// The line separator is added by PrintWriter after conversion and is not itself converted.
		out.println( convert( s ) );
	}
}
