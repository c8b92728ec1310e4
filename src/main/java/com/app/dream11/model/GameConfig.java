package com.app.dream11.model;

/** One game (sport) the app offers, from /games. */
public class GameConfig {
    private int id;
    private String name;
    private String wlsId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWlsId() {
        return wlsId;
    }
}
