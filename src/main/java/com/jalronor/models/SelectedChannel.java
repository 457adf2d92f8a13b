/*
 * Carries one channel's stream id, logo, name, number, cmd string and EPG channel id, all as
 * strings. They are set together through the six-argument constructor or one at a time through the
 * setters, with no checks or conversion.
 */
package com.jalronor.models;

public class SelectedChannel {

    private String stream_id;
    /**
     * Only the no-argument constructor keeps this empty-string default; the six-argument
     * constructor overwrites it with whatever is passed, null included.
     */
    private String logo = "";
    private String channel_name;
    private String channel_num;
    private String cmd, epg_channel_id;

    public SelectedChannel() {
    }

    /**
     * Each argument is stored as given, so null or empty values pass straight into the fields.
     */
    public SelectedChannel(String stream_id, String logo, String channel_name, String channel_num, String cmd, String epg_channel_id) {
        this.logo = logo;
        this.channel_name = channel_name;
        this.stream_id = stream_id;
        this.channel_num = channel_num;
        this.cmd = cmd;
        this.epg_channel_id = epg_channel_id;
    }

    @Override
    public String toString() {
        // Only stream_id, logo and channel_name are shown, and only stream_id is quoted;
        // channel_num, cmd and epg_channel_id are left out.
        return "SelectedChannel{stream_id='" + stream_id + '\'' + ", logo=" + logo + ", channel_name=" + channel_name + '}';
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getChannel_num() {
        return channel_num;
    }

    public void setChannel_num(String channel_num) {
        this.channel_num = channel_num;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }
}
