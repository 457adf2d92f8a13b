// Stand-in for m3u.iptv.parser.M3UItem (an M3U playlist parser library): one playlist entry,
// i.e. an #EXTINF line's attributes and title plus the stream URL on the line after it.
package m3u.iptv.parser;

import java.util.HashMap;
import java.util.Map;

public class M3UItem {

    final Map<String, String> attributes = new HashMap<>();
    String channelName;
    String streamURL;

    public String getTvgId() {
        return attributes.get("tvg-id");
    }

    public String getTvgLogo() {
        return attributes.get("tvg-logo");
    }

    public String getGroupTitle() {
        return attributes.get("group-title");
    }

    public String getChannelName() {
        return channelName;
    }

    public String getStreamURL() {
        return streamURL;
    }
}
