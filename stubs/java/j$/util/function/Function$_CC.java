// Stand-in for the desugaring runtime's j$ helper class: only the member that j$.time.Duration calls.
package j$.util.function;

public final class Function$_CC {
    private Function$_CC() {
    }

    /**
     * Overflow-checked addition: throws ArithmeticException when the sum leaves the long range.
     */
    public static long m(long a, long b) {
        return Math.addExact(a, b);
    }
}
