// Stand-in for m3u.iptv.parser.M3UToolSet (an M3U playlist parser library): reads an #EXTM3U
// file and returns its entries in playlist order.
package m3u.iptv.parser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class M3UToolSet {

    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    /**
     * path is the playlist file. An #EXTINF line is paired with the next line that is not a
     * comment; a URL line with no #EXTINF before it becomes an entry with only a URL.
     */
    public static M3UPlaylist load(String path) throws IOException {
        M3UPlaylist playlist = new M3UPlaylist();
        M3UItem item = null;
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            line = line.replace("\uFEFF", "").trim();
            if (line.startsWith("#EXTINF:")) {
                item = parseExtInf(line.substring(8));
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                if (item == null)
                    item = new M3UItem();
                item.streamURL = line;
                playlist.items.add(item);
                item = null;
            }
        }
        return playlist;
    }

    // The title follows the last comma outside quotes; the attributes come before it.
    private static M3UItem parseExtInf(String info) {
        M3UItem item = new M3UItem();
        boolean quoted = false;
        int comma = -1;
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (c == '"')
                quoted = !quoted;
            else if (c == ',' && !quoted)
                comma = i;
        }
        Matcher matcher = ATTRIBUTE.matcher(comma < 0 ? info : info.substring(0, comma));
        while (matcher.find()) {
            item.attributes.put(matcher.group(1).toLowerCase(), matcher.group(2));
        }
        item.channelName = comma < 0 ? null : info.substring(comma + 1).trim();
        if (item.channelName == null || item.channelName.isEmpty())
            item.channelName = item.attributes.get("tvg-name");
        return item;
    }
}
