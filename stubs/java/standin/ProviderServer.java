// Stand-in for the viewer's IPTV provider (Xtream Codes "player API"): player_api.php (login and actions),
// get.php and playlist/<user>/<pass>.m3u (M3U), and the live/movie/series/timeshift stream paths. Catalogue and
// accounts come from stubs/data/provider.json; EPG slots, times and URLs are computed per request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Map;

public class ProviderServer extends StandInServer {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHIFT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");
    /** The clock every answer is computed from; a test may pin it. */
    public Clock clock = Clock.systemDefaultZone();

    public ProviderServer(Path dataFile) throws IOException {
        super(dataFile);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange);
        JsonObject account = account(q.get("username"), q.get("password"));
        if (path.equals("/player_api.php")) {
            playerApi(exchange, q, account);
        } else if (path.equals("/get.php")) {
            if (account == null || !active(account)) send(exchange, 401, "text/plain", new byte[0]);
            else send(exchange, 200, "audio/x-mpegurl", m3u(base(exchange), q.get("username"), q.get("password")).getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/playlist/[^/]+/[^/]+\\.m3u")) {
            // The same playlist as a plain M3U URL, without login parameters.
            String[] login = path.substring(10, path.length() - 4).split("/");
            account = account(login[0], login[1]);
            if (account == null || !active(account)) send(exchange, 401, "text/plain", new byte[0]);
            else send(exchange, 200, "audio/x-mpegurl", m3u(base(exchange), login[0], login[1]).getBytes(StandardCharsets.UTF_8));
        } else {
            stream(exchange, path.substring(1).split("/"));
        }
    }

    private void playerApi(HttpExchange exchange, Map<String, String> q, JsonObject account) throws IOException {
        String action = q.get("action");
        if (account == null || (action != null && !active(account))) {
            // Refused the way the API does: no status.
            JsonObject refused = new JsonObject();
            refused.add("user_info", new JsonObject());
            sendJson(exchange, 200, refused);
            return;
        }
        if (action == null) {
            sendJson(exchange, 200, login(account));
            return;
        }
        String base = base(exchange);
        JsonElement answer;
        switch (action) {
            case "get_live_categories":
                answer = categories("live_categories");
                break;
            case "get_vod_categories":
                answer = categories("vod_categories");
                break;
            case "get_series_categories":
                answer = categories("series_categories");
                break;
            case "get_live_streams":
                answer = liveStreams(base);
                break;
            case "get_vod_streams":
                answer = vodStreams(base);
                break;
            case "get_series":
                answer = seriesList(base);
                break;
            case "get_vod_info":
                answer = vodInfo(q.get("vod_id"));
                break;
            case "get_series_info":
                answer = seriesInfo(base, q.get("series_id"));
                break;
            case "get_short_epg":
            case "get_simple_data_table":
                answer = epg(action.equals("get_short_epg"), q.get("stream_id"), q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 4);
                break;
            default:
                answer = new JsonArray();
        }
        sendJson(exchange, 200, answer);
    }

    /**
     * A real provider's login answer carries many more fields in user_info and server_info, such
     * as the username, connection limits and the server's URL and port. This stub fills in only
     * status and exp_date, plus timestamp_now and time_now.
     */
    private JsonObject login(JsonObject account) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("status", active(account) ? "Active" : "Expired");
        userInfo.addProperty("exp_date", String.valueOf(expiry(account)));
        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("timestamp_now", clock.millis() / 1000);
        serverInfo.addProperty("time_now", LocalDateTime.now(clock).format(STAMP));
        JsonObject answer = new JsonObject();
        answer.add("user_info", userInfo);
        answer.add("server_info", serverInfo);
        return answer;
    }

    private JsonArray categories(String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("category_id", c.get("category_id"));
            o.add("category_name", c.get("category_name"));
            list.add(o);
        }
        return list;
    }

    private JsonArray liveStreams(String base) {
        JsonArray list = new JsonArray();
        int num = 1;
        for (JsonElement e : data.getAsJsonArray("live")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("num", num++);
            o.add("name", c.get("name"));
            o.add("stream_id", c.get("stream_id"));
            o.addProperty("stream_icon", base + "/images/" + c.get("icon").getAsString());
            o.add("epg_channel_id", c.get("epg_channel_id"));
            o.add("added", c.get("added"));
            o.add("category_id", c.get("category_id"));
            o.addProperty("custom_sid", "");
            o.add("tv_archive", c.get("tv_archive"));
            list.add(o);
        }
        return list;
    }

    private JsonArray vodStreams(String base) {
        JsonArray list = new JsonArray();
        int num = 1;
        for (JsonElement e : data.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("num", num++);
            o.add("name", m.get("name"));
            o.add("stream_id", m.get("stream_id"));
            o.addProperty("stream_icon", base + "/images/" + m.get("icon").getAsString());
            o.add("rating", m.get("rating"));
            o.add("added", m.get("added"));
            o.add("category_id", m.get("category_id"));
            o.add("container_extension", m.get("container_extension"));
            list.add(o);
        }
        return list;
    }

    private JsonArray seriesList(String base) {
        JsonArray list = new JsonArray();
        int num = 1;
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject o = seriesFields(base, e.getAsJsonObject());
            o.addProperty("num", num++);
            list.add(o);
        }
        return list;
    }

    private JsonObject seriesFields(String base, JsonObject s) {
        JsonObject o = new JsonObject();
        o.add("name", s.get("name"));
        o.add("series_id", s.get("series_id"));
        o.addProperty("cover", base + "/images/" + s.get("icon").getAsString());
        for (String field : new String[]{"plot", "cast", "director", "releaseDate", "rating", "youtube_trailer", "category_id"})
            o.add(field, s.get(field));
        return o;
    }

    private JsonObject vodInfo(String vodId) {
        JsonObject m = find("movies", "stream_id", vodId);
        JsonObject answer = new JsonObject();
        if (m == null) return answer;
        JsonObject info = new JsonObject();
        for (String field : new String[]{"youtube_trailer", "cast", "director", "releasedate", "age", "rating"})
            info.add(field, m.get(field));
        info.add("description", m.get("plot"));
        int secs = m.get("duration_secs").getAsInt();
        info.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        answer.add("info", info);
        return answer;
    }

    private JsonObject seriesInfo(String base, String seriesId) {
        JsonObject s = find("series", "series_id", seriesId);
        JsonObject answer = new JsonObject();
        if (s == null) return answer;
        String cover = base + "/images/" + s.get("icon").getAsString();
        JsonObject info = new JsonObject();
        JsonArray backdrops = new JsonArray();
        backdrops.add(base + "/images/" + s.get("backdrop").getAsString());
        info.add("backdrop_path", backdrops);
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            JsonObject season = se.getAsJsonObject();
            int number = season.get("season_number").getAsInt();
            JsonArray titles = season.getAsJsonArray("episodes");
            JsonObject so = new JsonObject();
            so.add("name", season.get("name"));
            so.addProperty("season_number", number);
            so.addProperty("cover", cover);
            seasons.add(so);
            JsonArray list = new JsonArray();
            for (int i = 0; i < titles.size(); i++) {
                JsonObject ep = new JsonObject();
                ep.addProperty("id", String.valueOf(episodeId(s, number, i + 1)));
                ep.add("title", titles.get(i));
                ep.add("container_extension", s.get("container_extension"));
                JsonObject epInfo = new JsonObject();
                epInfo.addProperty("movie_image", cover);
                ep.add("info", epInfo);
                list.add(ep);
            }
            episodes.add(String.valueOf(number), list);
        }
        answer.add("seasons", seasons);
        answer.add("info", info);
        answer.add("episodes", episodes);
        return answer;
    }

    /** Hour-long slots (none for a channel without shows): the short EPG from the current slot on (limit slots), the data table from today-2d to the end of tomorrow. */
    private JsonObject epg(boolean shortEpg, String streamId, int limit) {
        JsonObject answer = new JsonObject();
        JsonArray listings = new JsonArray();
        answer.add("epg_listings", listings);
        JsonObject c = find("live", "stream_id", streamId);
        if (c == null || c.getAsJsonArray("shows").size() == 0) return answer;
        JsonArray shows = c.getAsJsonArray("shows");
        ZonedDateTime now = ZonedDateTime.now(clock);
        ZonedDateTime from = shortEpg ? now.truncatedTo(ChronoUnit.HOURS) : now.toLocalDate().minusDays(2).atStartOfDay(ZoneId.systemDefault());
        ZonedDateTime to = shortEpg ? from.plusHours(limit) : now.toLocalDate().plusDays(2).atStartOfDay(ZoneId.systemDefault());
        long archiveFrom = now.toEpochSecond() - c.get("tv_archive_duration").getAsLong() * 86400;
        Base64.Encoder b64 = Base64.getEncoder();
        for (ZonedDateTime start = from; start.isBefore(to); start = start.plusHours(1)) {
            ZonedDateTime end = start.plusHours(1);
            long hour = start.toEpochSecond() / 3600;
            JsonObject show = shows.get((int) ((hour + c.get("stream_id").getAsLong()) % shows.size())).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("title", b64.encodeToString(show.get("title").getAsString().getBytes(StandardCharsets.UTF_8)));
            o.addProperty("start", start.format(STAMP));
            o.addProperty("end", end.format(STAMP));
            o.addProperty("start_timestamp", String.valueOf(start.toEpochSecond()));
            if (!shortEpg) {
                o.addProperty("now_playing", !now.isBefore(start) && now.isBefore(end) ? 1 : 0);
                o.addProperty("has_archive", c.get("tv_archive").getAsInt() == 1 && !end.isAfter(now) && start.toEpochSecond() >= archiveFrom ? 1 : 0);
            }
            listings.add(o);
        }
        return answer;
    }

    private String m3u(String base, String user, String pass) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : data.getAsJsonArray("live")) {
            JsonObject c = e.getAsJsonObject();
            extinf(sb, c.get("epg_channel_id").getAsString(), c.get("name").getAsString(), base + "/images/" + c.get("icon").getAsString(), categoryName("live_categories", c),
                    base + "/" + user + "/" + pass + "/" + c.get("stream_id").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject();
            extinf(sb, "", m.get("name").getAsString(), base + "/images/" + m.get("icon").getAsString(), categoryName("vod_categories", m),
                    base + "/movie/" + user + "/" + pass + "/" + m.get("stream_id").getAsString() + "." + m.get("container_extension").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement se : s.getAsJsonArray("seasons")) {
                int number = se.getAsJsonObject().get("season_number").getAsInt();
                int count = se.getAsJsonObject().getAsJsonArray("episodes").size();
                for (int i = 1; i <= count; i++)
                    extinf(sb, "", String.format("%s S%02d E%02d", s.get("name").getAsString(), number, i), base + "/images/" + s.get("icon").getAsString(), categoryName("series_categories", s),
                            base + "/series/" + user + "/" + pass + "/" + episodeId(s, number, i) + "." + s.get("container_extension").getAsString());
            }
        }
        return sb.toString();
    }

    private static void extinf(StringBuilder sb, String id, String name, String logo, String group, String url) {
        sb.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    /** Paths: [live/]u/p/id[.ext], movie/u/p/id.ext, series/u/p/id.ext, timeshift/u/p/minutes/yyyy-MM-dd:HH-mm/id.ts. */
    private void stream(HttpExchange exchange, String[] parts) throws IOException {
        int at = parts.length == 3 ? 0 : 1;
        String kind = parts.length == 3 ? "live" : parts[0];
        JsonObject account = parts.length >= 3 ? account(parts[at], parts[at + 1]) : null;
        String file = parts[parts.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "ts" : file.substring(dot + 1);
        boolean known = false;
        if (account != null && active(account)) {
            if (kind.equals("live") && parts.length <= 4) {
                known = find("live", "stream_id", id) != null;
            } else if (kind.equals("movie") && parts.length == 4) {
                JsonObject m = find("movies", "stream_id", id);
                known = m != null && m.get("container_extension").getAsString().equals(ext);
            } else if (kind.equals("series") && parts.length == 4) {
                known = episodeExtension(id).equals(ext);
            } else if (kind.equals("timeshift") && parts.length == 6) {
                known = archived(find("live", "stream_id", id), parts[3], parts[4]);
            }
        }
        if (!known) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = ext.equals("ts") ? "video/mp2t" : ext.equals("mp4") ? "video/mp4" : ext.equals("mkv") ? "video/x-matroska" : "application/octet-stream";
        send(exchange, 200, type, packets(id));
    }

    private boolean archived(JsonObject channel, String minutes, String startText) {
        try {
            if (channel == null || channel.get("tv_archive").getAsInt() != 1 || Integer.parseInt(minutes) <= 0) return false;
            long start = LocalDateTime.parse(startText, SHIFT).atZone(ZoneId.systemDefault()).toEpochSecond();
            long now = clock.millis() / 1000;
            return start < now && start >= now - channel.get("tv_archive_duration").getAsLong() * 86400;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Sixteen 188-byte MPEG-TS packets on a PID derived from the id, payload filled with 0xFF. */
    private static byte[] packets(String id) {
        // Every accepted stream path gets this same fixed 3008-byte body, and then the exchange
        // closes. A real provider sends the actual video instead, and for live channels it keeps
        // the stream running.
        byte[] out = new byte[16 * 188];
        int pid = 0x100 + Math.floorMod(id.hashCode(), 0x1000);
        for (int i = 0; i < 16; i++) {
            int p = i * 188;
            out[p] = 0x47;
            out[p + 1] = (byte) (0x40 * (i == 0 ? 1 : 0) | (pid >> 8 & 0x1F));
            out[p + 2] = (byte) pid;
            out[p + 3] = (byte) (0x10 | i & 0x0F);
            java.util.Arrays.fill(out, p + 4, p + 188, (byte) 0xFF);
        }
        return out;
    }

    private String episodeExtension(String id) {
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement se : s.getAsJsonArray("seasons")) {
                int number = se.getAsJsonObject().get("season_number").getAsInt();
                for (int i = 1; i <= se.getAsJsonObject().getAsJsonArray("episodes").size(); i++)
                    if (String.valueOf(episodeId(s, number, i)).equals(id)) return s.get("container_extension").getAsString();
            }
        }
        return "";
    }

    /** series_id * 100 + season * 10 + episode, e.g. 500123 for series 5001, season 2, episode 3. */
    private static long episodeId(JsonObject series, int season, int episode) {
        return series.get("series_id").getAsLong() * 100 + season * 10L + episode;
    }

    private JsonObject account(String user, String pass) {
        if (user == null || pass == null) return null;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("username").getAsString().equals(user) && a.get("password").getAsString().equals(pass)) return a;
        }
        return null;
    }

    /** Expiry in epoch seconds: expires_in_days from the start of today (negative = already expired). */
    private long expiry(JsonObject account) {
        return LocalDate.now(clock).plusDays(account.get("expires_in_days").getAsLong()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private boolean active(JsonObject account) {
        return expiry(account) > clock.millis() / 1000;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private String categoryName(String kind, JsonObject item) {
        JsonObject c = find(kind, "category_id", item.get("category_id").getAsString());
        return c == null ? "" : c.get("category_name").getAsString();
    }

    private String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? url().substring(7) : host);
    }
}
