/*
 * Holds a server time as a long timestamp and as a string, with getters, setters and a toString.
 */
package com.jalronor.models;

import java.io.Serializable;

public class ServerModel implements Serializable {
    /**
     * Stays 0 until it is set; toString wraps this number in quotes like the string field.
     */
    private long timestamp_now = 0;
    private String time_now;

    @Override
    public String toString() {
        return "ServerModel{timestamp_now='" + timestamp_now + '\'' + ", time_now='" + time_now + '\'' + '}';
    }

    public long getTimestamp_now() {
        return timestamp_now;
    }

    public void setTimestamp_now(long timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

    public String getTime_now() {
        return time_now;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }
}
