package o;

/** Starts the app's event services once the services are wired. */
public interface EventServicesManager {
    void initialize();

    /** The deep link of the last CleverTap message the user opened ("" when none). */
    String getCleverTapUri();

    /** The invite link for a referral code, or null when there is no code to share. */
    ReferralLink screenFor(String referralCode);

    /** Hands the link, or why there is none, to the caller. */
    interface ReferralLink {
        void fetch(kotlin.jvm.functions.Function1<String, kotlin.Unit> onLink,
                kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> onError);
    }
}
