package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Singleton Function1 wrapping OffersQuery.Data1.invoke, reusable wherever a function is expected.
 */
internal object BannerDataReader : Function1<OnBackPressedDispatcherOwner, OffersQuery.Data1> {
  override fun invoke(reader: OnBackPressedDispatcherOwner) = OffersQuery.Data1.invoke(reader)
}
