/*
 * Checks that each AppClassLoader from getInstance answers resource lookups from the loader it was
 * given, while still handing back already-known classes and failing on absent ones. setPath runs
 * first and must leave exactly three log entries under AppClassLoader's tag. A second test checks
 * that Util.logInfo writes nothing while Util.debug is false.
 */
package com.alnerix.sinomogo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppClassLoaderTest {
    /**
     * Builds a loader that returns the given URL for every resource name and looks up classes
     * through the test's own loader.
     */
    private static ClassLoader original(URL url) {
        return new ClassLoader(AppClassLoaderTest.class.getClassLoader()) {
            @Override
            public URL getResource(String name) {
                return url;
            }
        };
    }

    @Test
    public void eachLoaderAnswersResourcesFromItsOwnOriginal() throws Exception {
        String lib = new File("target/native/libmegjb.so").getAbsolutePath();
        AppClassLoader.setPath(lib, null, null);
        assertEquals(3, ShadowLog.getLogsForTag(AppClassLoader.class.getName()).size());
        URL a = new URL("file:/a"), b = new URL("file:/b");
        // Two instances built from different originals, so a resource answer shared between them
        // would make one of the next two assertions fail.
        AppClassLoader first = AppClassLoader.getInstance(original(a), null);
        AppClassLoader second = AppClassLoader.getInstance(original(b), null);
        assertEquals(a, first.getResource("r"));
        assertEquals(b, second.getResource("r"));
        // assertSame requires the exact Class object the test already sees, so a second copy of
        // Util defined by this loader would fail here.
        assertSame(Util.class, first.loadClass(Util.class.getName()));
        assertThrows(ClassNotFoundException.class, () -> first.loadClass("com.alnerix.Absent"));
    }

    @Test
    public void nothingIsLoggedWhileDebugIsOff() {
        // Util.debug is static, so it is restored in finally to keep logging on for later tests
        // even if the assertion throws.
        Util.debug = false;
        try {
            Util.logInfo(this, "x");
            assertTrue(ShadowLog.getLogsForTag(getClass().getName()).isEmpty());
        } finally {
            Util.debug = true;
        }
    }
}
