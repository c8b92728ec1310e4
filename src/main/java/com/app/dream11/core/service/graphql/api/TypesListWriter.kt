/*
 * Writes a list of FeedBannerType inputs as strings, one per item, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.apollographql.apollo.api.internal.InputFieldWriter

public class TypesListWriter(
  private val value: List<FeedBannerType>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      // Each enum is sent by its rawValue, not by its Kotlin name.
      value.forEach { listItem -> listItemWriter.writeString(listItem.rawValue) }
  }
}
