package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts MiniProfileQuery.Image parsing to ResponseFieldMapper; stateless, any instance gives
 * identical results.
 */
public class ImageMapper : ResponseFieldMapper<MiniProfileQuery.Image> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(responseReader)
}
