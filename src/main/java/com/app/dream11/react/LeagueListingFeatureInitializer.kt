/*
 * Returns the registry's LeagueListingFeature, aliased as LeagueListing, each time it is invoked.
 */
package com.app.dream11.react

import common.FeatureRegistry
import common.LeagueListingFeature as LeagueListing

internal object LeagueListingFeatureInitializer : () -> LeagueListing {
    override fun invoke(): LeagueListing =
        FeatureRegistry.getInstance().getLeagueListingFeature()
}
