/*
 * Starts four home-screen GraphQL requests on demand, each running on the io scheduler and
 * delivering its outcome on the Android main thread to PrefetchTracker under a fixed key. Each
 * load method first calls onStart with its key, then subscribes, after which onSuccess with the
 * response data or onFailure with the error follows. The methods share no state and can be called
 * in any order. The returned subscriptions are not kept, so nothing here cancels a request. The
 * offers query depends on onboarding flags from AppFeature, and promotional matches are gated by
 * PrefetchFeature.
 */
package common

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.reactnativehome.PrefetchFeature
import com.apollographql.apollo.api.Response as QueryResponse
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.schedulers.Schedulers as WorkSchedulers

/**
 * Prefetches the home screen queries and reports the start, the result and the failure
 * of each request to [PrefetchTracker].
 */
class HomeQueryPrefetcher(
    private val appFeature: AppFeature,
    private val prefetchFeature: PrefetchFeature
) {
    fun loadUpcomingMatches() {
        PrefetchTracker.onStart("upcomingMatches")
        // subscribeOn moves the query to io and observeOn moves both callbacks to the main thread,
        // while onStart runs on the caller's thread.
        prefetchFeature.upcomingMatches().subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe({ result: QueryResponse<ShmeUpcomingMatchesQuery.Data> ->
                PrefetchTracker.onSuccess("upcomingMatches", result.data())
            }, { error: Throwable ->
                PrefetchTracker.onFailure("upcomingMatches", error)
            })
    }

    fun loadMyMatches() {
        PrefetchTracker.onStart("myMatches")
        prefetchFeature.myMatchesCarousel().subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe({ result: QueryResponse<MyMatchesCarouselQuery.Data> ->
                PrefetchTracker.onSuccess("myMatches", result.data())
            }, { error: Throwable ->
                PrefetchTracker.onFailure("myMatches", error)
            })
    }

    fun loadOffers() {
        PrefetchTracker.onStart("offers")
        // Passes true when either flag holds, for example when isOnBoarding is false and
        // shouldShowOnboarding is true.
        prefetchFeature.promotionalOffers(appFeature.isOnBoarding() || appFeature.shouldShowOnboarding())
            .subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe({ result: QueryResponse<OffersQuery.Data> ->
                PrefetchTracker.onSuccess("offers", result.data())
            }, { error: Throwable ->
                PrefetchTracker.onFailure("offers", error)
            })
    }

    /** Only requests promotional matches when that flow is enabled. */
    fun loadPromotionalMatches() {
        // When the flow is disabled, onStart is not called, so the tracker gets no entry for this
        // key.
        if (!prefetchFeature.isPromotedTourOnHome()) {
            return
        }
        PrefetchTracker.onStart("promotionalMatches")
        prefetchFeature.promotionalMatches().subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .subscribe({ result: QueryResponse<PromotionalMatchesQuery.Data> ->
                PrefetchTracker.onSuccess("promotionalMatches", result.data())
            }, { error: Throwable ->
                PrefetchTracker.onFailure("promotionalMatches", error)
            })
    }
}
