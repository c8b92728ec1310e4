package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Returns reader.InstrumentAction() unchanged; the non-null String return type admits no null.
 */
internal object EnforcedConsentBulletPointerReader : Function1<OnBackPressedDispatcherOwner.ListItemReader,
    String> {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): String = reader.readString()
}
