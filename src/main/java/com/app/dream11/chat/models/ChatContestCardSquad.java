package com.app.dream11.chat.models;

import com.google.gson.annotations.SerializedName;

/** One squad of a contest card's match. */
public final class ChatContestCardSquad {
    @SerializedName("squadId")
    private final int squadId;

    @SerializedName("shortTeamName")
    private final String shortTeamName;

    @SerializedName("flag")
    private final String flag;

    public ChatContestCardSquad(int squadId, String shortTeamName, String flag) {
        this.squadId = squadId;
        this.shortTeamName = shortTeamName;
        this.flag = flag;
    }

    public int getSquadId() {
        return squadId;
    }

    public String getShortTeamName() {
        return shortTeamName;
    }

    public String getFlag() {
        return flag;
    }

}
