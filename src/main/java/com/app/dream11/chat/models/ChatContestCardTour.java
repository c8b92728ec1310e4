package com.app.dream11.chat.models;

import com.google.gson.annotations.SerializedName;

/** The tour of a contest card's match. */
public final class ChatContestCardTour {
    @SerializedName("tourId")
    private final int tourId;

    @SerializedName("tourName")
    private final String tourName;

    public ChatContestCardTour(int tourId, String tourName) {
        this.tourId = tourId;
        this.tourName = tourName;
    }

    public int getTourId() {
        return tourId;
    }

    public String getTourName() {
        return tourName;
    }

}
