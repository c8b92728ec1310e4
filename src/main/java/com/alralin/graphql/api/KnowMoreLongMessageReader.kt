package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Shares its body with KnowMoreBulletPointerReader; the value passes through unchanged.
 */
internal object KnowMoreLongMessageReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, String> {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): String = reader.readString()
}
