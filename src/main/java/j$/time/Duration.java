/*
 * Holds an immutable span of time as whole seconds plus a nanosecond part that is kept in
 * 0..999,999,999. Instances are made only through ofSeconds, which moves any nanosecond adjustment
 * into that range and returns the shared ZERO for an empty span. Comparison, equality and hashing
 * all read the same two fields. toMillis drops the part below a millisecond, and toString writes
 * the span as "PT" text with hour, minute and second parts.
 */
package j$.time;

import java.io.Serializable;

public final class Duration implements Comparable, Serializable {
    public static final Duration ZERO = new Duration(0, 0);
    private final int nanos;
    private final long seconds;

    private Duration(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // floorDiv and floorMod keep the nanos non-negative even for negative adjustments:
        // ofSeconds(3, -1) gives seconds 2 and nanos 999999999. addExact throws
        // ArithmeticException if the seconds overflow.
        long secs = Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L));
        long nanoOfSecond = Math.floorMod(nanoAdjustment, 1000000000L);
        // A zero span always comes back as the shared ZERO instance, which toString checks by
        // identity.
        return (secs | nanoOfSecond) == 0 ? ZERO : new Duration(secs, (int) nanoOfSecond);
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
        // Subtracting the nanos cannot overflow, since both lie in 0..999,999,999.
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
        return (this.nanos * 51) + ((int) (this.seconds ^ this.seconds >>> 32));
    }

    public long toMillis() {
        // Both steps throw ArithmeticException on overflow, and the integer division drops the
        // part below a millisecond: 1 s plus 1,999,999 ns gives 1001.
        long millis = Math.multiplyExact(this.seconds, 1000L);
        return Math.addExact(millis, this.nanos / 1000000);
    }

    @Override
    public final String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long secs = this.seconds;
        // Java's / and % round toward zero, so for a negative span the hours, minutes and seconds
        // part all come out zero or negative.
        long hours = secs / 3600;
        int minutes = (int) ((secs % 3600) / 60);
        int secondsPart = (int) (secs % 60);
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
        // A span of whole hours or minutes stops here with no seconds part: 3600 s gives "PT1H".
        if (secondsPart == 0 && this.nanos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // A negative span with nanos is stored one second lower than it is shown. For example,
        // -1.5 s is seconds -2 and nanos 500000000, so -2 + 1 prints "-1". A stored -1 prints "-0"
        // so the sign is not lost.
        if (secondsPart >= 0 || this.nanos <= 0) {
            buf.append(secondsPart);
        } else if (secondsPart == -1) {
            buf.append("-0");
        } else {
            buf.append(secondsPart + 1);
        }
        if (this.nanos > 0) {
            int pos = buf.length();
            if (secondsPart < 0) {
                // Both sums fall in 1,000,000,001..1,999,999,999, so each is ten digits with a
                // leading '1'. That '1' is overwritten with '.' below. For -1.5 s, 2000000000 -
                // 500000000 = 1500000000, which is trimmed to "15" and becomes ".5".
                buf.append(2000000000 - this.nanos);
            } else {
                buf.append(this.nanos + 1000000000);
            }
            // This ends before reaching the leading '1' because nanos > 0 leaves a nonzero digit.
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }
}
