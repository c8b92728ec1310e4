package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Returns reader.InstrumentAction() unchanged, typed as a non-null String.
 */
internal object KnowMoreBulletPointerReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, String> {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): String = reader.readString()
}
