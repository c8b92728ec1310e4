package com.app.dream11.model;

/** One game (sport) the app offers, from /games. */
public class GameConfig {
    private int id;
    private String name;
    private String wlsId;
    private String wlsSlug;
    private String gameName;
    private String displayName;
    private String iconImage;
    private boolean isDreamTeamEnabled;
    private String gameId;
    private WlsConfig wlsConfig;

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

    public String getGameName() {
        return gameName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconImage() {
        return iconImage;
    }

    public boolean isDreamTeamEnabled() {
        return isDreamTeamEnabled;
    }

    public String getGameId() {
        return gameId;
    }

    /** The game's look (team preview and team card backgrounds); empty when the server sent none. */
    public WlsConfig getWlsConfig() {
        return wlsConfig != null ? wlsConfig : new WlsConfig();
    }

    public static class WlsConfig {
        private String newTeamPreviewBackground;
        private String newTeamCardBackground;

        public String getNewTeamPreviewBackground() {
            return newTeamPreviewBackground;
        }

        public String getNewTeamCardBackground() {
            return newTeamCardBackground;
        }
    }
}
