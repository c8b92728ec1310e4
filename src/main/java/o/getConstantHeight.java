/*
 * Extends hasLogo with game, hall-of-fame and profile lookups, taking a data source and a config
 * manager from the addStateSet passed in. Fetching the lite profile also writes an onboarding
 * flag, both on this object and on the database singleton, forced to false when the
 * disable_onboarding switch is on.
 */
package o;

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

public class getConstantHeight extends hasLogo {
    private final onNavigationItemSelected dataSource;
    private final getTabCount configManager;

    @NestedScrollView$AccessibilityDelegate
    public getConstantHeight(addStateSet dataSources, IAppDataProvider appDataProvider) {
        super(appDataProvider,dataSources);
        this.dataSource = dataSources.getDataSource();
        this.configManager = dataSources.getConfigManager();
    }

    @Override
    public boolean isOnBoarding() {
        return super.isOnBoarding();
    }

    public boolean isCurrentGame(int gameType) {
        // Compares against the current game id held by the database singleton.
        return gameType == database.getInstance().getCurrentGameId();
    }

    public boolean shouldShowHofOnBottomBar() {
        return this.configManager.isFeatureEnabled("show_hof_on_bottom_bar");
    }

    public getBoundsInScreen<getConstantWidth> getHofData(int contestType, Boolean isGuru) {
        // Each result is mapped through a new getConstantPadding converter.
        return dataSource.getApi().fetchHofData(contestType, isGuru)
                .map(data -> {
                    return new getConstantPadding().convert(data);
                });
    }

    public ArrayList<String> getGameSlugs() {
        ArrayList<String> slugs = new ArrayList<>();
        // One slug per game config, in the order getGames returns them.
        for (GameConfig gameConfig : getGames()) {
            slugs.add(gameConfig.getWLSSlug());
        }
        return slugs;
    }

    public getBoundsInScreen<UnblockAndFollowMutation.Data> getPrivacyData(String deviceId) {
        return dataSource.getApi().unblockAndFollow(deviceId);
    }

    public getBoundsInScreen<ProfileLiteQuery.Data> fetchProfileLite() {
        // The success handler writes the same onboarding value to both this object and the
        // database singleton.
        return dataSource.getApi().fetchProfileLite().compose(setTargetVelocity.applySchedulers())
                .doOnSuccess((isEditable<ProfileLiteQuery.Data>) data -> {
                            setIsOnBoarding(shouldShowOnboarding(data.getMe().getShowOnboarding()));
                            database.getInstance().setOnBoarding(shouldShowOnboarding(data.getMe().getShowOnboarding()));
                        }
                );
    }

    /**
     * Makes the same two writes as the success handler in fetchProfileLite.
     */
    void onProfileLiteFetched(ProfileLiteQuery.Data data) throws Exception {
        setIsOnBoarding(shouldShowOnboarding(data.getMe().getShowOnboarding()));
        database.getInstance().setOnBoarding(shouldShowOnboarding(data.getMe().getShowOnboarding()));
    }

    private boolean shouldShowOnboarding(boolean isOnboarding) {
        // True only when the server flag is true and disable_onboarding is not enabled; the switch
        // is checked first.
        return !serviceProvider.getInstance().isEnabled("disable_onboarding") && isOnboarding;
    }


}
