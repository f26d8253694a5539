package com.alnerix.sinomogo.start;

import static org.junit.Assert.assertTrue;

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
        String maps = Files.readString(Paths.get("/proc/self/maps"));
        assertTrue(maps.contains("/libmegjb.so") && maps.contains("/libsinomogo.so"));
    }
}
