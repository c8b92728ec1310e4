package com.app.dream11.core.service;

import com.app.dream11.model.GameConfig;

import java.util.List;

/** The game list as it is cached in the settings (JSON). */
public class GameConfigListWrapper {
    private List<GameConfig> gameConfigList;

    public List<GameConfig> getGameConfigList() {
        return gameConfigList;
    }

    public void setGameConfigList(List<GameConfig> gameConfigList) {
        this.gameConfigList = gameConfigList;
    }
}
