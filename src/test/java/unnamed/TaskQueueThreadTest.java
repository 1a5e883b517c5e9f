package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start-up loading: the loader thread runs the posted tasks one after another, in order. */
@RunWith(RobolectricTestRunner.class)
public final class TaskQueueThreadTest {
    @Test
    public void runsPostedTasksInOrderOnItsThread() throws InterruptedException {
        TaskQueueThread loader = new TaskQueueThread("loader");
        List<String> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        for (String name : new String[] {"a", "b", "c"}) {
            loader.post(() -> {
                ran.add(name + Thread.currentThread().getName());
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("aloader", "bloader", "cloader"), ran);
    }
}
