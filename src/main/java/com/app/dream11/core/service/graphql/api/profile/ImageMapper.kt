/*
 * Apollo field mapper that turns the reader's current object into MiniProfileQuery.Image through
 * Image's invoke function.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ImageMapper : ResponseFieldMapper<MiniProfileQuery.Image> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(responseReader)
}
