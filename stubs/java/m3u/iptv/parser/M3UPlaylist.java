// Stand-in for the playlist type of an M3U parser library (what M3UToolSet.load returns).
package m3u.iptv.parser;

import java.util.ArrayList;
import java.util.List;

public class M3UPlaylist {

    final List<M3UItem> items = new ArrayList<>();

    public List<M3UItem> getItems() {
        return items;
    }
}
