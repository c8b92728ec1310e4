/*
 * Turns one list element into a ProfileQuery.Image by reading it as a nested object and handing
 * its fields to ImageReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeImageReader : (ResponseReader.ListItemReader) -> ProfileQuery.Image {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Image =
      reader.readObject(ImageReader)
}
