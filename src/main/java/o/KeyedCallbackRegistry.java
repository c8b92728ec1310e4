package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Written for caller o/KeyedCallback: register(...) appends a KeyedCallback
 * to getInstance().getCampaignList() and dispatch(...) reads its size and iterates it, so
 * this is the single shared holder of that list. Only those two members are written (other
 * files also name this class with members of their own; they are not written here).
 * The list is copy-on-write so dispatch can iterate while another thread registers.
 */
public final class KeyedCallbackRegistry {
    private static final KeyedCallbackRegistry INSTANCE = new KeyedCallbackRegistry();

    private final List<KeyedCallback> campaignList = new CopyOnWriteArrayList<>();

    private KeyedCallbackRegistry() {
    }

    public static KeyedCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public List<KeyedCallback> getCampaignList() {
        return campaignList;
    }
}
