/*
 * Checks j$.time.Duration: normalising values so nanos stay in 0..999999999 and the sign rides on
 * the seconds, ISO-8601 text output, and toMillis truncation with overflow.
 */
package j$.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DurationTest {
    @Test
    public void ofSecondsKeepsNanosPositive() {
        Duration d = Duration.ofSeconds(0, -1);
        assertEquals(-1, d.getSeconds());
        // -1 ns is held as -1 s plus 999999999 ns.
        assertEquals(999999999, d.getNano());
        d = Duration.ofSeconds(5, 1500000000L);
        assertEquals(6, d.getSeconds());
        assertEquals(500000000, d.getNano());
        // 1 s minus a full second of nanos is exactly zero, and the shared ZERO instance is
        // returned.
        assertSame(Duration.ZERO, Duration.ofSeconds(1, -1000000000L));
    }

    @Test
    public void toStringWritesEachField() {
        assertEquals("PT0S", Duration.ofSeconds(0, 0).toString());
        assertEquals("PT1H1M1S", Duration.ofSeconds(3661, 0).toString());
        assertEquals("PT1H", Duration.ofSeconds(3600, 0).toString());
        assertEquals("PT0.005S", Duration.ofSeconds(0, 5000000).toString());
        assertEquals("PT-0.5S", Duration.ofSeconds(0, -500000000).toString());
        // -3 s plus 0.25 s is -2.75 s, written with a single leading sign.
        assertEquals("PT-2.75S", Duration.ofSeconds(-3, 250000000).toString());
        assertEquals("PT-1H-1M-1S", Duration.ofSeconds(-3661, 0).toString());
    }

    @Test
    public void toMillisCutsNanosAndThrowsOnOverflow() {
        assertEquals(1599, Duration.ofSeconds(1, 599999999).toMillis());
        // -1 s plus 500000000 ns gives -1000 + 500 = -500 ms.
        assertEquals(-500, Duration.ofSeconds(0, -500000000).toMillis());
        assertThrows(ArithmeticException.class, () -> Duration.ofSeconds(Long.MAX_VALUE / 1000 + 1, 0).toMillis());
        // Long.MAX_VALUE / 1000 seconds still fits in millis, but adding 999 ms exceeds
        // Long.MAX_VALUE.
        assertThrows(ArithmeticException.class, () -> Duration.ofSeconds(Long.MAX_VALUE / 1000, 999999999).toMillis());
    }
}
