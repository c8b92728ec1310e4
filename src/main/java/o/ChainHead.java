package o;

import java.util.List;

public final class ChainHead {

    public static final ChainHead INSTANCE = new ChainHead();

    private static getBarrierType instance = null;

    private ChainHead() {
    }

    /**
     * All four reference arguments are checked for null first. Once an instance exists, later
     * calls return it and ignore every argument.
     */
    public final getBarrierType getOrCreate(isConnectionToMe networkClient, String baseUrl, String appType, List<? extends Chain<?>> listOfAdapter, boolean byPassUrlEncode) {
        isEdgeTouched.checkNotNullParameter(networkClient, "networkClient");
        isEdgeTouched.checkNotNullParameter(baseUrl, "baseUrl");
        isEdgeTouched.checkNotNullParameter(appType, "appType");
        isEdgeTouched.checkNotNullParameter(listOfAdapter, "listOfAdapter");
        getBarrierType currentInstance = instance;
        if (currentInstance == null) {
            synchronized (this) {
                getBarrierType newInstance = new getBarrierType(networkClient, baseUrl, appType, listOfAdapter, byPassUrlEncode);
                instance = newInstance;
                currentInstance = instance;
            }
        }
        return currentInstance;
    }
}
