/*
 * Immutable, serializable sender details (an id, a team name and a profile picture URL) attached
 * to a ChatMessageInfo when the sender is known.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSenderInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 78645371981611L;

    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String teamName;
    private final String profilePic;

    /**
     * All three values must be non-null; the mappers pass an empty string for a missing picture
     * rather than null.
     */
    public ChatSenderInfo(String id, String teamName, String profilePic) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        this.id = id;
        this.teamName = teamName;
        this.profilePic = profilePic;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
