package j$.time;

import j$.util.function.Function$_CC;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * Immutable span of time held as whole seconds plus nanos. ofSeconds keeps nanos between 0 and
 * 999,999,999, so a negative span carries its sign in seconds only. For example, -0.5 s is stored
 * as seconds -1 and nanos 500,000,000.
 */
public final class Duration implements Comparable, Serializable {
    public static final Duration ZERO = new Duration(0, 0);
    private final int nanos;
    private final long seconds;

    private Duration(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // floor division and floor modulus of the nano adjustment by one second
        long nanoAdjustment2 = nanoAdjustment / 1000000000;
        long secs = Function$_CC.m(seconds, nanoAdjustment - (1000000000 * nanoAdjustment2) != 0 && ((nanoAdjustment ^ 1000000000) >> 63) < 0 ? nanoAdjustment2 - 1 : nanoAdjustment2);
        long nanoAdjustment3 = nanoAdjustment % 1000000000;
        if (nanoAdjustment3 == 0) {
            nanoAdjustment3 = 0;
        } else if (((nanoAdjustment ^ 1000000000) >> 63 | 1) <= 0) {
            nanoAdjustment3 += 1000000000;
        }
        // Every zero result returns the shared ZERO instance, which toString's identity check
        // depends on.
        return (secs | nanoAdjustment3) == 0 ? ZERO : new Duration(secs, (int) nanoAdjustment3);
    }

    public long getSeconds() {
        return this.seconds;
    }

    public int getNano() {
        return this.nanos;
    }

    @Override
    public final int compareTo(Object obj) {
        Duration otherDuration = (Duration) obj;
        int cmp = Long.compare(this.seconds, otherDuration.seconds);
        // This subtraction cannot overflow, since both nanos lie between 0 and 999,999,999.
        return cmp != 0 ? cmp : this.nanos - otherDuration.nanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration otherDuration = (Duration) obj;
        return this.seconds == otherDuration.seconds && this.nanos == otherDuration.nanos;
    }

    @Override
    public final int hashCode() {
        long j = this.seconds;
        return (this.nanos * 51) + ((int) (j ^ j >>> 32));
    }

    public long toMillis() {
        long millis;
        long secs = this.seconds;
        // overflow-checked multiplication of the seconds by 1000
        if (Long.numberOfLeadingZeros(secs) + Long.numberOfLeadingZeros(~secs) + Long.numberOfLeadingZeros(1000) + Long.numberOfLeadingZeros(-1001) > 65) {
            millis = this.seconds * 1000;
        } else if (Long.numberOfLeadingZeros(secs) + Long.numberOfLeadingZeros(~secs) + Long.numberOfLeadingZeros(1000) + Long.numberOfLeadingZeros(-1001) >= 64 && (this.seconds >= 0 | true)) {
            millis = this.seconds * 1000;
            long j = this.seconds;
            // Dividing back confirms the product, and the j != 0 test avoids dividing by zero.
            if (j != 0 && millis / j != 1000) {
                throw new ArithmeticException();
            }
        } else {
            throw new ArithmeticException();
        }
        // Nanos are cut to whole milliseconds, so 599,999,999 ns counts as 599 ms.
        return Function$_CC.m(millis, this.nanos / 1000000);
    }

    @Override
    public final String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long secs = this.seconds;
        // Java's remainder keeps the sign of secs, so each field carries its own sign: -3661 s
        // prints as PT-1H-1M-1S.
        long hours = secs / 3600;
        int minutes = (int) ((secs % 3600) / 60);
        int secs2 = (int) (secs % 60);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours);
            buf.append('H');
        }
        if (minutes != 0) {
            buf.append(minutes);
            buf.append('M');
        }
        // Zero whole seconds with zero nanos are left out once H or M was written, giving PT1H
        // rather than PT1H0S.
        if (secs2 == 0 && this.nanos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        if (secs2 >= 0 || this.nanos <= 0) {
            buf.append(secs2);
        } else if (secs2 == -1) {
            buf.append("-0");
        } else {
            // Seconds -3 with nanos 250,000,000 is -2.75 s: -2 is written here, and 2,000,000,000
            // - 250,000,000 then yields ".75".
            buf.append(secs2 + 1);
        }
        if (this.nanos > 0) {
            int pos = buf.length();
            if (secs2 < 0) {
                buf.append(2000000000 - this.nanos);
            } else {
                // Adding 1,000,000,000 makes a 10-digit block that keeps leading zeros, and its
                // leading 1 becomes the point: 5,000,000 ns gives 1005000000, trimmed to ".005".
                // Trimming always stops at that leading 1.
                buf.append(this.nanos + 1000000000);
            }
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }

    static {
        BigInteger.valueOf(1000000000);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
    }
}
