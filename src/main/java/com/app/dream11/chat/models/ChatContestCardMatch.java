package com.app.dream11.chat.models;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.google.gson.annotations.SerializedName;

/** The match part of a contest card sent in chat (Gson, inside the message data). */
public final class ChatContestCardMatch {
    @SerializedName("roundStartTime")
    private final String roundStartTime;

    @SerializedName("tour")
    private final ChatContestCardTour tour;

    @SerializedName("wlsSlug")
    private final String wlsSlug;

    @SerializedName("wlsId")
    private final String wlsId;

    @SerializedName("displayName")
    private final String displayName;

    @SerializedName("matchId")
    private final int matchId;

    @SerializedName("squadList")
    private final java.util.List<ChatContestCardSquad> squadList;

    @SerializedName("contestCardMetaInfo")
    private final ChatContestCardMetaInfo contestCardMetaInfo;

    @SerializedName("matchStatus")
    private final MatchStatus matchStatus;

    public ChatContestCardMatch(String roundStartTime, ChatContestCardTour tour, String wlsSlug, String wlsId, String displayName, int matchId, java.util.List<ChatContestCardSquad> squadList, ChatContestCardMetaInfo contestCardMetaInfo, MatchStatus matchStatus) {
        this.roundStartTime = roundStartTime;
        this.tour = tour;
        this.wlsSlug = wlsSlug;
        this.wlsId = wlsId;
        this.displayName = displayName;
        this.matchId = matchId;
        this.squadList = squadList;
        this.contestCardMetaInfo = contestCardMetaInfo;
        this.matchStatus = matchStatus;
    }

    public String getRoundStartTime() {
        return roundStartTime;
    }

    public ChatContestCardTour getTour() {
        return tour;
    }

    public String getWlsSlug() {
        return wlsSlug;
    }

    public String getWlsId() {
        return wlsId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getMatchId() {
        return matchId;
    }

    public java.util.List<ChatContestCardSquad> getSquadList() {
        return squadList;
    }

    public ChatContestCardMetaInfo getContestCardMetaInfo() {
        return contestCardMetaInfo;
    }

    public MatchStatus getMatchStatus() {
        return matchStatus;
    }

}
