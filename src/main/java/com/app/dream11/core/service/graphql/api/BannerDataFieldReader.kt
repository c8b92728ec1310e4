package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object BannerDataFieldReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, OffersQuery.Data1> {
  /**
   * Returns whatever `$values` produces when passed the BannerDataReader singleton object.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader) = reader.readObject(BannerDataReader)
}
