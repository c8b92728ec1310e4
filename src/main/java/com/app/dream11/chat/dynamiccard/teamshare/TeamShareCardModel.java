package com.app.dream11.chat.dynamiccard.teamshare;

import java.io.Serializable;
import java.util.List;

/**
 * A shared team as a chat message carries it (Gson, in the message data under "team_share_card"):
 * the team snapshot, its caption and the match it is for.
 */
public final class TeamShareCardModel implements Serializable {
    private String id;
    private String caption;
    private String uniCode;
    private String creationFlow;
    private TeamShareMatchModel match;
    private List<TeamShareRoleModel> role;

    /** The team snapshot's id. */
    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption == null ? "" : caption;
    }

    public String getUniCode() {
        return uniCode;
    }

    public String getCreationFlow() {
        return creationFlow;
    }

    public TeamShareMatchModel getMatch() {
        return match;
    }

    /** The team's special roles (captain, vice-captain...) and who holds them; empty when none. */
    public List<TeamShareRoleModel> getRole() {
        return role == null ? java.util.Collections.emptyList() : role;
    }

    public static final class TeamShareRoleModel implements Serializable {
        private int roleId;
        private String roleName;
        private int playerId;
        private String playerName;
        private int squadId;

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getPlayerId() {
            return playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public int getSquadId() {
            return squadId;
        }
    }

    public static final class TeamShareMatchModel implements Serializable {
        private int id;
        private String site;
        private String siteTag;
        private String siteImgSrc;
        private String matchStatus;
        private String startTime;
        private TeamShareTourModel tour;
        private List<TeamShareSquadModel> squad;

        public int getId() {
            return id;
        }

        public String getSite() {
            return site == null ? "" : site;
        }

        /** The sport shown on the card, e.g. "Cricket"; set from site when the card is read. */
        public String getSiteTag() {
            return siteTag;
        }

        public void setSiteTag(String siteTag) {
            this.siteTag = siteTag;
        }

        public String getSiteImgSrc() {
            return siteImgSrc;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        /** Kept up to date from the live match data a card fetches. */
        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public TeamShareTourModel getTour() {
            return tour;
        }

        public List<TeamShareSquadModel> getSquad() {
            return squad;
        }

        public static final class TeamShareTourModel implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static final class TeamShareSquadModel implements Serializable {
            private int id;
            private String shortName;
            private String flag;
            private String flagSrc;
            private int selectedPlayersCount;

            public int getId() {
                return id;
            }

            public String getShortName() {
                return shortName;
            }

            public String getFlag() {
                return flag;
            }

            public String getFlagSrc() {
                return flagSrc;
            }

            public int getSelectedPlayersCount() {
                return selectedPlayersCount;
            }
        }
    }
}
