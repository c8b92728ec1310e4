/*
 * Builds a ProfileQuery.Image from a reader placed on its object; AwardEdgeImageReader uses it for
 * each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageReader : (ResponseReader) -> ProfileQuery.Image {
  override operator fun invoke(reader: ResponseReader): ProfileQuery.Image =
      ProfileQuery.Image.invoke(reader)
}
