/*
 * Exposes the companion invoke of the standalone NetworkInfoFragment type as a Function1 that
 * builds that fragment from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetworkInfoFragmentReader : Function1<ResponseReader, NetworkInfoFragment> {
  override fun invoke(reader: ResponseReader): NetworkInfoFragment =
      NetworkInfoFragment.invoke(reader)
}
