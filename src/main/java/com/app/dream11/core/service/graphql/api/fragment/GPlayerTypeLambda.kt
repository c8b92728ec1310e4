package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * A single shared object with no state; invoke only forwards to GPlayerType.invoke.
 */
internal object GPlayerTypeLambda : Function1<OnBackPressedDispatcherOwner, GPlayerType> {
      public override fun invoke(reader: OnBackPressedDispatcherOwner): GPlayerType =
              GPlayerType.invoke(reader)
}
