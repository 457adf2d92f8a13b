/*
 * Proxies a Go-side record that holds a single string, read and written only through the native
 * getToken and setToken. The Java object keeps just the reference number tracked by go.Seq, and
 * equals, hashCode and toString all read the current native value.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class TokenModel implements Seq.Proxy {
    static { Jalriren.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    TokenModel(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public TokenModel() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Value equality: two wrappers match when both tokens are null or both are equal strings,
     * whatever their reference numbers.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TokenModel)) {
            return false;
        }
        TokenModel that = (TokenModel)o;
        java.lang.String thisToken = getToken();
        java.lang.String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null)
                return false;
        } else {
            if (!thisToken.equals(thatToken))
                return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getToken()});
    }

    /**
     * A null token prints as TokenModel{Token:null,}.
     */
    @Override public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("TokenModel").append("{");
        b.append("Token:").append(getToken()).append(",");
        return b.append("}").toString();
    }

    private static native int __New();
    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);
}
