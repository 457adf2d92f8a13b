/*
 * Groups catch-up EPG events under a name and a day-of-week label. Unlike CatchUpEpgResponse, the
 * list starts null, so getEpgEvents returns null until setEpgEvents is called.
 */
package com.jalronor.models;

import java.io.Serializable;
import java.util.List;

public class CatchupModel implements Serializable {


    private String name;
    private String dayofweek;
    private List<CatchUpEpg> epgEvents;


    public String getDayofweek() {
        return dayofweek;
    }

    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CatchUpEpg> getEpgEvents() {
        return epgEvents;
    }

    public void setEpgEvents(List<CatchUpEpg> epgEvents) {
        this.epgEvents = epgEvents;
    }
}
