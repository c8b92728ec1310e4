/*
 * Function object that parses a NetworkInfoFragment from a reader; unlike the sibling readers it
 * returns the standalone fragment type rather than a type nested in ContestItem.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemNetworkInfoFragmentReader : Lambda<NetworkInfoFragment>(1),
    Function1<ResponseReader, NetworkInfoFragment> {
  override fun invoke(reader: ResponseReader): NetworkInfoFragment = NetworkInfoFragment.invoke(reader)
}
