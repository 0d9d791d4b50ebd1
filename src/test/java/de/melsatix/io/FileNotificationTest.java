/*
 * Checks that FileNotification calls its listener with the file after the file changes, and that
 * its polling thread is a daemon that ends after stop.
 */
package de.melsatix.io;

import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.util.FileUtils;
import java.io.File;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileNotificationTest {
    @Test
    void changeReachesListener( @TempDir File dir ) throws Exception {
        File file = new File( dir, "watched.txt" );
        FileUtils.writeToFile( file, "old" );
        // Backdating by ten seconds makes the rewrite's modification time differ from the old one.
        file.setLastModified( System.currentTimeMillis() - 10000 );
        CountDownLatch changed = new CountDownLatch( 1 );
        File[] reported = new File[1];
        // SLEEP_TIME is static, so it applies to every instance.
        FileNotification.SLEEP_TIME = 50;
        FileNotification notification = new FileNotification( file, f -> { reported[0] = f; changed.countDown(); } );
        try {
            FileUtils.writeToFile( file, "new" );
            assertTrue( changed.await( 10, TimeUnit.SECONDS ) );
            assertEquals( file, reported[0] );
        } finally {
            notification.stop();
        }
    }

    @Test
    void pollerIsDaemonAndStops( @TempDir File dir ) throws Exception {
        FileNotification.SLEEP_TIME = 50;
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        FileNotification notification = new FileNotification( dir, f -> {} );
        // Threads present before the constructor are excluded; the poller is the thread whose
        // class is nested in FileNotification, and get fails if none started.
        Thread poller = Thread.getAllStackTraces().keySet().stream()
            .filter( t -> !before.contains( t ) && t.getClass().getEnclosingClass() == FileNotification.class )
            .findFirst().get();
        assertTrue( poller.isDaemon() );
        notification.stop();
        poller.join( 10000 );
        assertFalse( poller.isAlive() );
    }
}
