package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Same body as the bullet readers; the string is returned unchanged.
 */
internal object EnforcedConsentLongMessageReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, String>
    {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): String = reader.readString()
}
