/*
 * Gives Java a proxy for a Go-side record of thirteen string values, reached only through native
 * getters and setters; the Java object itself stores nothing but the reference number registered
 * with go.Seq. No value is cached, so equals, hashCode and toString each read every value afresh
 * across the native boundary. They therefore reflect the current native state, and a setter call
 * changes their results. The static block runs the package's native setup through Jalriren.touch()
 * before either constructor asks for or wraps a native object.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class LoginModel implements Seq.Proxy {
    static { Jalriren.touch(); }

    /**
     * Identifies the Go record; it is final, so a wrapper is bound to one record for its whole
     * life.
     */
    private final int refnum;

    /**
     * Seq.Proxy hook: raises the Go reference count through Seq.incGoRef, then returns the
     * unchanged number.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a record number produced natively rather than allocating a new one; it is tracked just
     * like a fresh record.
     */
    LoginModel(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Allocates a new native record via __New and starts tracking its number immediately.
     */
    public LoginModel() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Equality is by value, not by reference number: wrappers of two different records are equal
     * when all thirteen strings match. The fields are checked in alphabetical order of name, and
     * the method returns false at the first difference.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof LoginModel)) {
            return false;
        }
        LoginModel that = (LoginModel)o;
        // Each field is read natively on both sides, so a full match costs twenty-six native
        // calls. The null branches make two nulls equal and a null against a non-null value
        // unequal, and the same pattern repeats for every field below.
        java.lang.String thisApp_url = getApp_url();
        java.lang.String thatApp_url = that.getApp_url();
        if (thisApp_url == null) {
            if (thatApp_url != null)
                return false;
        } else {
            if (!thisApp_url.equals(thatApp_url))
                return false;
        }
        java.lang.String thisMessage = getMessage();
        java.lang.String thatMessage = that.getMessage();
        if (thisMessage == null) {
            if (thatMessage != null)
                return false;
        } else {
            if (!thisMessage.equals(thatMessage))
                return false;
        }
        java.lang.String thisMessage_on_off = getMessage_on_off();
        java.lang.String thatMessage_on_off = that.getMessage_on_off();
        if (thisMessage_on_off == null) {
            if (thatMessage_on_off != null)
                return false;
        } else {
            if (!thisMessage_on_off.equals(thatMessage_on_off))
                return false;
        }
        java.lang.String thisMessage_time = getMessage_time();
        java.lang.String thatMessage_time = that.getMessage_time();
        if (thisMessage_time == null) {
            if (thatMessage_time != null)
                return false;
        } else {
            if (!thisMessage_time.equals(thatMessage_time))
                return false;
        }
        java.lang.String thisMsg = getMsg();
        java.lang.String thatMsg = that.getMsg();
        if (thisMsg == null) {
            if (thatMsg != null)
                return false;
        } else {
            if (!thisMsg.equals(thatMsg))
                return false;
        }
        java.lang.String thisPin_2 = getPin_2();
        java.lang.String thatPin_2 = that.getPin_2();
        if (thisPin_2 == null) {
            if (thatPin_2 != null)
                return false;
        } else {
            if (!thisPin_2.equals(thatPin_2))
                return false;
        }
        java.lang.String thisPin_3 = getPin_3();
        java.lang.String thatPin_3 = that.getPin_3();
        if (thisPin_3 == null) {
            if (thatPin_3 != null)
                return false;
        } else {
            if (!thisPin_3.equals(thatPin_3))
                return false;
        }
        java.lang.String thisPin_4 = getPin_4();
        java.lang.String thatPin_4 = that.getPin_4();
        if (thisPin_4 == null) {
            if (thatPin_4 != null)
                return false;
        } else {
            if (!thisPin_4.equals(thatPin_4))
                return false;
        }
        java.lang.String thisSlider_time = getSlider_time();
        java.lang.String thatSlider_time = that.getSlider_time();
        if (thisSlider_time == null) {
            if (thatSlider_time != null)
                return false;
        } else {
            if (!thisSlider_time.equals(thatSlider_time))
                return false;
        }
        java.lang.String thisStatus = getStatus();
        java.lang.String thatStatus = that.getStatus();
        if (thisStatus == null) {
            if (thatStatus != null)
                return false;
        } else {
            if (!thisStatus.equals(thatStatus))
                return false;
        }
        java.lang.String thisUrl = getUrl();
        java.lang.String thatUrl = that.getUrl();
        if (thisUrl == null) {
            if (thatUrl != null)
                return false;
        } else {
            if (!thisUrl.equals(thatUrl))
                return false;
        }
        java.lang.String thisVersion = getVersion();
        java.lang.String thatVersion = that.getVersion();
        if (thisVersion == null) {
            if (thatVersion != null)
                return false;
        } else {
            if (!thisVersion.equals(thatVersion))
                return false;
        }
        java.lang.String thisVpn_ip = getVpn_ip();
        java.lang.String thatVpn_ip = that.getVpn_ip();
        if (thisVpn_ip == null) {
            if (thatVpn_ip != null)
                return false;
        } else {
            if (!thisVpn_ip.equals(thatVpn_ip))
                return false;
        }
        // Reached only when all thirteen values matched.
        return true;
    }

    /**
     * Hashes the same thirteen values as equals, in a different order, so equal records get equal
     * hashes. Because values are read live, a setter call made after the object is stored as a
     * hash key changes its hash.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getStatus(), getMsg(), getMessage(), getMessage_on_off(), getMessage_time(), getSlider_time(), getUrl(), getVersion(), getApp_url(), getPin_2(), getPin_3(), getPin_4(), getVpn_ip()});
    }

    /**
     * Lists every value in the same order as hashCode, each followed by a comma. A record whose
     * values are all null prints LoginModel{Status:null,Msg:null, ... ,Vpn_ip:null,} with a comma
     * before the closing brace.
     */
    @Override public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("LoginModel").append("{");
        b.append("Status:").append(getStatus()).append(",");
        b.append("Msg:").append(getMsg()).append(",");
        b.append("Message:").append(getMessage()).append(",");
        b.append("Message_on_off:").append(getMessage_on_off()).append(",");
        b.append("Message_time:").append(getMessage_time()).append(",");
        b.append("Slider_time:").append(getSlider_time()).append(",");
        b.append("Url:").append(getUrl()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        b.append("App_url:").append(getApp_url()).append(",");
        b.append("Pin_2:").append(getPin_2()).append(",");
        b.append("Pin_3:").append(getPin_3()).append(",");
        b.append("Pin_4:").append(getPin_4()).append(",");
        b.append("Vpn_ip:").append(getVpn_ip()).append(",");
        return b.append("}").toString();
    }

    /**
     * Returns the number of a new native record; only the public constructor calls it.
     */
    private static native int __New();
    /**
     * Each getter fetches the current value from the native record, and nothing is cached on the
     * Java side.
     */
    public final native java.lang.String getApp_url();
    public final native java.lang.String getMessage();
    public final native java.lang.String getMessage_on_off();
    public final native java.lang.String getMessage_time();
    public final native java.lang.String getMsg();
    public final native java.lang.String getPin_2();
    public final native java.lang.String getPin_3();
    public final native java.lang.String getPin_4();
    public final native java.lang.String getSlider_time();
    public final native java.lang.String getStatus();
    public final native java.lang.String getUrl();
    public final native java.lang.String getVersion();
    public final native java.lang.String getVpn_ip();
    /**
     * Each setter writes straight to the native record, so the change shows in later getter,
     * equals, hashCode and toString calls.
     */
    public final native void setApp_url(java.lang.String v);
    public final native void setMessage(java.lang.String v);
    public final native void setMessage_on_off(java.lang.String v);
    public final native void setMessage_time(java.lang.String v);
    public final native void setMsg(java.lang.String v);
    public final native void setPin_2(java.lang.String v);
    public final native void setPin_3(java.lang.String v);
    public final native void setPin_4(java.lang.String v);
    public final native void setSlider_time(java.lang.String v);
    public final native void setStatus(java.lang.String v);
    public final native void setUrl(java.lang.String v);
    public final native void setVersion(java.lang.String v);
    public final native void setVpn_ip(java.lang.String v);
}
