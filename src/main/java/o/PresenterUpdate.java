package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value that pairs an update's id, user and team with the handler receiving its
 * cancel, unblock and unblock-and-follow answers (the unblock sheet's page, o.UnblockUserViewModel's).
 */
public final class PresenterUpdate {

    private final int id;
    private final String userGuid;
    private final String teamName;
    private final PresenterUpdate.Handler handler;

    public int getId() {
        return this.id;
    }

    public String getUserGuid() {
        return this.userGuid;
    }

    public PresenterUpdate.Handler getHandler() {
        return this.handler;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public PresenterUpdate(int id, String userGuid, String teamName, PresenterUpdate.Handler handler) {
        super();
        // The three references go through ParameterChecks before any field is assigned. The int id
        // has no check.
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.id = id;
        this.userGuid = userGuid;
        this.teamName = teamName;
        this.handler = handler;
    }

    public interface Handler {

        void onCancel();

        void onUnblock(int userId);

        void onUnblockAndFollow(String userGuid);
    }
}
