/*
 * Holds a name, an int pro value and two long values, time and duration, behind plain getters and
 * setters, and is Serializable for Java object serialization.
 */
package com.jalronor.models;

import java.io.Serializable;

public class PositionModel implements Serializable {
    /**
     * The fields have package access, so other classes in com.jalronor.models can read and write
     * them directly.
     */
    String name;
    int pro;
    long time;
    long duration;

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public int getPro() {
        return pro;
    }

    public void setPro(int mPro) {
        this.pro = mPro;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        this.time = mTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
