package de.melsatix.io;

import java.io.File;
import java.io.FilenameFilter;

public class DirectoryFilenameFilter implements FilenameFilter {
    private static final boolean DEBUG = false;


    /**
     * Accepts only subdirectories of f; names starting with "." or "_vti" are rejected before the
     * file system is asked.
     */
    public boolean accept( File f, String s ) {
                    // skip filenames starting with "."
                    if( s.startsWith( "." ) )
                        return( false );

                    // skip filenames starting with "_vti"
                      if( s.startsWith( "_vti" ) )
                        return( false );


                    // skip filenames starting with ".xvpics"
                      if( s.startsWith( ".xvpics" ) )
                        return( false );

                    // skip filenames starting with ".directory"
                      if( s.startsWith( ".directory" ) )
                        return( false );

                    // skip all files
                    // The name is resolved against f, not against the working directory.
                    return( new File( f, s ).isDirectory() );
                }

}
