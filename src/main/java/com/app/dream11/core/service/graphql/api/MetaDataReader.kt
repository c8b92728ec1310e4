package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Singleton Function1 wrapping OffersQuery.MetaData.invoke, reusable wherever a function is
 * expected.
 */
internal object MetaDataReader : Function1<OnBackPressedDispatcherOwner, OffersQuery.MetaData> {
  override fun invoke(reader: OnBackPressedDispatcherOwner) = OffersQuery.MetaData.invoke(reader)
}
