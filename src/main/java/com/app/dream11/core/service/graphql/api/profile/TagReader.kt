/*
 * Builds a ProfileQuery.Tag from a reader placed on its object; AwardEdgeTagReader uses it for
 * each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object TagReader : (ResponseReader) -> ProfileQuery.Tag {
  override operator fun invoke(reader: ResponseReader): ProfileQuery.Tag =
      ProfileQuery.Tag.invoke(reader)
}
