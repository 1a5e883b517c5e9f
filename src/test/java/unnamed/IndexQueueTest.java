package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Walking: the length of a path of steps, which sets the walk speed (diagonal steps weigh 1.4). */
@RunWith(RobolectricTestRunner.class)
public final class IndexQueueTest {
    @Test
    public void diagonalStepsWeighMoreAndTheEndMarkStopsTheSum() {
        IndexQueue path = new IndexQueue(1);
        int[] steps = {0, 1, 2, 7, -1, 3};
        System.arraycopy(steps, 0, (int[]) path.data, 0, steps.length);
        path.size = steps.length;
        assertEquals(4.8, path.weightedLength(), 1e-9);
    }
}
