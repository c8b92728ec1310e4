package com.app.dream11.chat.models;

import com.google.gson.annotations.SerializedName;

/** The contest of a contest card: entry, prizes, size and kind. */
public final class ChatContestCardMetaInfo {
    @SerializedName("id")
    private final String id;

    @SerializedName("inviteCode")
    private final String inviteCode;

    @SerializedName("contestName")
    private final String contestName;

    @SerializedName("entryFee")
    private final double entryFee;

    @SerializedName("prizePoolDisplayText")
    private final String prizePoolDisplayText;

    @SerializedName("contestSize")
    private final int contestSize;

    @SerializedName("entryFeeDisplayText")
    private final String entryFeeDisplayText;

    @SerializedName("type")
    private final String type;

    @SerializedName("category")
    private final String category;

    @SerializedName("isMultiEntry")
    private final boolean isMultiEntry;

    @SerializedName("isConfirmed")
    private final boolean isConfirmed;

    @SerializedName("prizeAmount")
    private final double prizeAmount;

    @SerializedName("isFlexible")
    private final boolean isFlexible;

    public ChatContestCardMetaInfo(String id, String inviteCode, String contestName, double entryFee, String prizePoolDisplayText, int contestSize, String entryFeeDisplayText, String type, String category, boolean isMultiEntry, boolean isConfirmed, double prizeAmount, boolean isFlexible) {
        this.id = id;
        this.inviteCode = inviteCode;
        this.contestName = contestName;
        this.entryFee = entryFee;
        this.prizePoolDisplayText = prizePoolDisplayText;
        this.contestSize = contestSize;
        this.entryFeeDisplayText = entryFeeDisplayText;
        this.type = type;
        this.category = category;
        this.isMultiEntry = isMultiEntry;
        this.isConfirmed = isConfirmed;
        this.prizeAmount = prizeAmount;
        this.isFlexible = isFlexible;
    }

    public String getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getContestName() {
        return contestName;
    }

    public double getEntryFee() {
        return entryFee;
    }

    public String getPrizePoolDisplayText() {
        return prizePoolDisplayText;
    }

    public int getContestSize() {
        return contestSize;
    }

    public String getEntryFeeDisplayText() {
        return entryFeeDisplayText;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public boolean isMultiEntry() {
        return isMultiEntry;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public double getPrizeAmount() {
        return prizeAmount;
    }

    public boolean isFlexible() {
        return isFlexible;
    }

}
