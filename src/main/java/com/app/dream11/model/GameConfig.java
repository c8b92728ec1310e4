package com.app.dream11.model;

/** One game (sport) the app offers, from /games. */
public class GameConfig {
    private int id;
    private String name;
    private String wlsId;
    private String wlsSlug;
    private String iconImage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The game's slug in the white-label site ("cricket"...). */
    public String getWLSSlug() {
        return wlsSlug;
    }

    public String getWlsId() {
        return wlsId;
    }

    /** The game's icon URL. */
    public String getIconImage() {
        return iconImage;
    }
}
