package common;

/** The video player SDK's shared state; its views log through it. */
public final class PlayerSdk {
    private static final PlayerSdk INSTANCE = new PlayerSdk();

    private PlayerSdk() {
    }

    public static PlayerSdk getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return LogManager.getInstance().getLogger();
    }
}
