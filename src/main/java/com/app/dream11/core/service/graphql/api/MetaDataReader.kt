package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcherOwner

/**
 * Singleton Function1 wrapping OffersQuery.MetaData.invoke, reusable wherever a function is
 * expected.
 */
internal object MetaDataReader : Function1<OnBackPressedDispatcherOwner, OffersQuery.MetaData> {
  override fun invoke(reader: OnBackPressedDispatcherOwner) = OffersQuery.MetaData.invoke(reader)
}
