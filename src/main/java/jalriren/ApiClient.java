/*
 * Wraps a Go-side client object for Java through the go.Seq proxy mechanism: the instance holds
 * only an integer reference number, and every request or URL-building method is a native call run
 * against the object that number names. The static block calls Jalriren.touch() so the package's
 * native setup runs before any instance is built. Both constructors register the wrapper with
 * Seq.trackGoRef. All results come back as strings, and methods declared to throw Exception can
 * report failures from the native side.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class ApiClient implements Seq.Proxy {
    static { Jalriren.touch(); }

    /**
     * Names the Go object this wrapper stands for; it is final, so one wrapper never switches
     * objects.
     */
    private final int refnum;

    /**
     * Required by Seq.Proxy: increments the Go reference through Seq.incGoRef before handing out
     * the same number the field holds.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Creates a fresh native object through __NewApiClient and tracks its number at once, before
     * the wrapper can be used.
     */
    public ApiClient() { this.refnum = __NewApiClient(); Seq.trackGoRef(refnum, this); }

    /**
     * Wraps a number that already exists on the native side instead of creating a new object;
     * tracking is the same as in the public constructor.
     */
    ApiClient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Compares no state: any two ApiClient instances are equal, and only null or another type
     * yields false, which stays consistent with the constant hashCode.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ApiClient)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes an empty array, which Arrays.hashCode maps to 1 for every instance.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    /**
     * Prints no state, so the result is always ApiClient{}.
     */
    @Override public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("ApiClient").append("{");
        return b.append("}").toString();
    }

    private static native int __NewApiClient();
    public native String authenticate(String u, String p) throws Exception;
    public native String buildCatchupStreamURL(String u, String p, String s, String d, long t);
    public native String buildLiveStreamURL(String u, String p, String s, String e);
    public native String buildMovieStreamURL(String u, String p, String s, String e);
    public native String buildSeriesStreamURL(String u, String p, String s, String e);
    public native String buildXmlURL(String u, String p);
    public native String getAllEPG(String u, String p) throws Exception;
    public native String getAllEPGOfStream(String u, String p, String s) throws Exception;
    public native String getAppSetting(String url) throws Exception;
    public native String getExpired();
    public native String getLiveCategories(String u, String p) throws Exception;
    public native String getLiveStreams(String u, String p) throws Exception;
    public native String getLiveStreamsForCategory(String u, String p, String catID) throws Exception;
    public native String getMovieCategories(String u, String p) throws Exception;
    public native String getMovies(String u, String p) throws Exception;
    public native String getMoviesForCategory(String u, String p, String catID) throws Exception;
    public native String getSecondUrl();
    public native String getSeries(String u, String p) throws Exception;
    public native String getSeriesCategories(String u, String p) throws Exception;
    public native String getSeriesForCategory(String u, String p, String catID) throws Exception;
    public native String getSeriesInfo(String u, String p, String seriesID) throws Exception;
    public native String getShakUrl();
    public native String getShortEPG(String u, String p, String streamID, long limit) throws Exception;
    public native String getThirdUrl();
    public native String getToken();
    public native String getUrl();
    public native String getVodInfo(String u, String p, String vodID) throws Exception;
    public native String login(String data) throws Exception;
    public native String m3UPlaylist(String data) throws Exception;
    public native String m3UXtreamApi(String u, String p) throws Exception;
    public native String macCmd(String mac) throws Exception;
    public native String macGetOrderedList(String mac) throws Exception;
    public native String macGetOrderedRadioList(String mac) throws Exception;
    public native String macGetTokenApi(String mac, String ver) throws Exception;
    public native String macGetVodCategory() throws Exception;
    public native String macGetVodOrderedList(String mac) throws Exception;
    public native String macPortal(String data) throws Exception;
    public native String macSeriesCmd(String mac, String cat) throws Exception;
    public native String macVodCmd(String mac) throws Exception;
    public native boolean setUrl(String url);
    public native String streaminyXML(String url) throws Exception;
}
