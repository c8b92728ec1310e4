package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import o.OnBackPressedDispatcherOwner
import o.majorAxisDistance

/**
 * Returns NetworkInfoFragment, not a type nested in ContestItem, unlike the other readers.
 */
internal object ContestItemNetworkInfoFragmentReader : Lambda<NetworkInfoFragment>(1),
    majorAxisDistance<OnBackPressedDispatcherOwner, NetworkInfoFragment> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): NetworkInfoFragment = NetworkInfoFragment.invoke(reader)
}
