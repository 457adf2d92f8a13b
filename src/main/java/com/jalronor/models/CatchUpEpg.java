package com.jalronor.models;

import com.jalronor.utils.Utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One programme of epg_listings (get_short_epg, get_simple_data_table). title is Base64; start
 * and end are server times "yyyy-MM-dd HH:mm:ss"; start_timestamp is in seconds.
 */
public class CatchUpEpg implements Serializable {

    private String title;
    private String start;
    private String end;
    private long start_timestamp;
    private int has_archive;
    private int now_playing;

    /**
     * "start - end title", times shown in local time, e.g. "08:00 - 09:30 News".
     */
    public String getProgramInfo() {
        return Utils.getLocalTime(start) + " - " + Utils.getLocalTime(end) + " " + Utils.decode64String(title);
    }

    /**
     * "start title", e.g. "08:00 News".
     */
    public String getProgramStartInfo() {
        return Utils.getLocalTime(start) + " " + Utils.decode64String(title);
    }

    /**
     * Xtream catch-up URL: server/timeshift/user/password/minutes/yyyy-MM-dd:HH-mm/stream_id.ts,
     * with the start in server time as the listing gives it.
     */
    public String getUrl(String server_url, String username, String password, String stream_id) {
        Date startDate = Utils.getDateFromString("yyyy-MM-dd HH:mm:ss", start);
        long minutes = (Utils.getDateFromString("yyyy-MM-dd HH:mm:ss", end).getTime() - startDate.getTime()) / 60000;
        String startText = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(startDate);
        return server_url + "/timeshift/" + username + "/" + password + "/" + minutes + "/" + startText + "/" + stream_id + ".ts";
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public int getNow_playing() {
        return now_playing;
    }
}
