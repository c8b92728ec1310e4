/*
 * Supplies data for the home screen. Two GraphQL streams each wait for the active game config and
 * use its WLS slug in a request to the session's promotions service. The remaining methods read
 * single flags from remote config, the experiment service and the config store. getHomeParams
 * gathers these into one map for the screen.
 */
package common;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.IAppDataProvider;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFeedRepository extends BaseRepository implements ResultCallbacks.Listener {

    private final Device device;
    private final SessionManager sessionManager;
    private final ConfigStore configStore;

    @Override
    public void onResult(Object item) {
    }

    public boolean isAvailable() {
        return true;
    }

    public HomeFeedRepository(ServiceRegistry serviceFactory, IAppDataProvider iAppDataProvider) {
        super(iAppDataProvider, serviceFactory);
        this.sessionManager = serviceFactory.getSessionManager();
        this.device = iAppDataProvider.getDevice();
        this.configStore = serviceFactory.getConfigStore();
    }

    public RxStream<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfo(int tourId) {
        // Each game config emitted by the active-game stream starts a fetch for the given tourId,
        // and flatMap merges the results.
        return getActiveGameObservable().flatMap(gameConfig ->
                sessionManager.getPromotionsService().fetchMatchInfoFromTourId(gameConfig.getWLSSlug(), tourId));
    }

    public RxStream<GraphQlResponse<MyPromotionsQuery.Data>> fetchPromotions(PromotionLocation location) {
        // When the referrer store has no UTM params, null BannerUtmParams is sent and the
        // promotions request carries no UTM input.
        UTMParams utmParams = device.getReferrerStore().getUtmParams();
        BannerUtmParams bannerUtmParams = null;
        if (utmParams != null) {
            // Each value goes through fromNullable, so a missing key becomes an absent input
            // instead of a failure. The argument order (source, campaign, term, medium, ref,
            // content) has to match the constructor. utm_ref is parsed as an int, with 0 passed as
            // the fallback.
            bannerUtmParams = new BannerUtmParams(
                    InputValue.fromNullable(utmParams.getValueForName("utm_source")),
                    InputValue.fromNullable(utmParams.getValueForName("utm_campaign")),
                    InputValue.fromNullable(utmParams.getValueForName("utm_term")),
                    InputValue.fromNullable(utmParams.getValueForName("utm_medium")),
                    InputValue.fromNullable(NumberParser.parseInt(utmParams.getValueForName("utm_ref"), 0)),
                    InputValue.fromNullable(utmParams.getValueForName("utm_content")));
        }
        final PromotionsService myPromotionsService = sessionManager.getPromotionsService();
        // bannerUtmParams is reassigned above, so the lambda below cannot capture it; this final
        // copy is what gets captured.
        final BannerUtmParams params = bannerUtmParams;
        return getActiveGameObservable()
                .flatMap(gameConfig -> myPromotionsService.fetchPromotions(gameConfig.getWLSSlug(), location, params));
    }

    public void saveValue(String param) {
        serviceProvider.getKeyValueStore().save(param);
    }

    public Integer promotedTourIds() {
        // The long config value is cast to int before boxing, so values outside the int range wrap
        // instead of failing.
        return (int) serviceProvider.getRemoteConfig().getLong("promoted_tour_ids_for_home");
    }

    public boolean isPromotedTourEnabled() {
        return serviceProvider.getExperimentManager().
                getExperimentService()
                .getBoolean("is_promoted_tour_v1_home_enabled", "value", true);
    }

    public String homePersonalisationVariant() {
        return serviceProvider.getExperimentManager().
                getExperimentService()
                .getString("home_personalisation_variant", "value", true);
    }

    public boolean isContestOnHomeEnabled() {
        // Read fresh on each call from the config store.
        boolean homeContestEnabled = configStore.getBoolean("is_contest_on_home_enabled");
        boolean homeContestExp = serviceProvider.getExperimentManager().
                getExperimentService().getBoolean("is_contest_on_home_exp", "value", true);
        // Boxing and unboxing leave this equal to homeContestEnabled && homeContestExp: the config
        // switch and the experiment must both be true.
        return Boolean.valueOf(homeContestEnabled) && Boolean.valueOf(homeContestExp);
    }

    public HashMap<String, Serializable> getHomeParams() {
        // Each call queries every source again. The Boolean, Integer and String results are boxed
        // as Serializable values under the keys the screen reads.
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("showPromotionalCardReact", isPromotedTourEnabled());
        params.put("promotedTourIds", promotedTourIds());
        params.put("homePersonalisationVariant", homePersonalisationVariant());
        params.put("showCustomMatches", isContestOnHomeEnabled());
        return params;
    }

}
