/*
 * Proxies a Go-side object that exposes no values to Java, so the wrapper holds only its go.Seq
 * reference number. That number comes either from the native __New call or from a number passed
 * in.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class TokenResponse implements Seq.Proxy {
    static { Jalriren.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    TokenResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public TokenResponse() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Compares no state, so any two TokenResponse instances are equal; hashCode is 1 for all of
     * them.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TokenResponse)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("TokenResponse").append("{");
        return b.append("}").toString();
    }

    private static native int __New();
}
