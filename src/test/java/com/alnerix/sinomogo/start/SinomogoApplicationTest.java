/*
 * Starts the application and checks that both native libraries end up mapped into the test process
 * and that onCreate is logged. A second test loads a separate copy of the start package through
 * its own class loader and calls onCreate on it. Exactly two entries under the application's tag
 * must appear, so a library that fails to link must not stop the logging.
 */
package com.alnerix.sinomogo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SinomogoApplicationTest {
    @Test
    public void startLoadsBothLibrariesAndLogs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SinomogoApplication);
        assertTrue(ShadowLog.getLogsForTag(SinomogoApplication.class.getName()).stream()
                .anyMatch(log -> log.msg.equals("onCreate-->")));
        // /proc/self/maps lists the files mapped into this process, so a library path appears
        // there only after the library has been loaded.
        String maps = Files.readString(Paths.get("/proc/self/maps"));
        assertTrue(maps.contains("/libmegjb.so") && maps.contains("/libsinomogo.so"));
    }

    @Test
    public void startStillLogsWhenALibraryCannotLink() throws Exception {
        URL classes = new File("target/classes").toURI().toURL();
        // A second copy of the app's classes can't link libraries the first copy already loaded.
        ClassLoader copy = new URLClassLoader(new URL[] {classes}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Reusing a class this loader already defined avoids a LinkageError from defining
                // the same name twice.
                Class<?> loaded = findLoadedClass(name);
                // Only classes in the start package are defined from target/classes, which gives a
                // second SinomogoApplication; everything else, including Android classes, still
                // comes from the parent.
                return loaded != null ? loaded
                        : name.startsWith("com.alnerix.sinomogo.start.") ? findClass(name) : super.loadClass(name, resolve);
            }
        };
        ((android.app.Application) copy.loadClass(SinomogoApplication.class.getName())
                .getDeclaredConstructor().newInstance()).onCreate();
        // The count covers every entry under the tag in this test, so a missing or extra log line
        // from either onCreate changes it.
        assertEquals(2, ShadowLog.getLogsForTag(SinomogoApplication.class.getName()).size());
    }
}
