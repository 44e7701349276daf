/*
 * Checks Statistics' mean and its sample standard deviation, which divides by n-1.
 */
package aplicaciones.dinfo.ferticalc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StatisticsTest {

    @Test
    public void meanAndSampleStandardDeviation() {
        Statistics stats = new Statistics(new double[] {2, 4, 4, 4, 5, 5, 7, 9});
        assertEquals(5.0, stats.getMean(), 1e-9);
        // The squares of the deviations from 5 sum to 32 over 8 values, so the divisor is 7.
        assertEquals(Math.sqrt(32.0 / 7.0), stats.getStdDev(), 1e-9);

        stats = new Statistics(new Float[] {1.5f, 2.5f});
        assertEquals(2.0f, stats.getMeanAsFloat(), 0f);
        // The squares (0.25+0.25) are divided by 2-1, so the result is sqrt(0.5).
        assertEquals(Math.sqrt(0.5), stats.getStdDev(), 1e-9);
    }
}
