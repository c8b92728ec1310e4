/*
 * Writes the variables of the carousel query given at construction into an input field writer, one
 * named field per variable, in a fixed order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CompareDate
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

public class MyMatchesCarouselVariablesMarshaller(
  private val `query`: MyMatchesCarouselQuery
) : InputFieldMarshaller {
  /**
   * Any IOException raised by the writer reaches the caller.
   */
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    // The slug is written on every call.
    writer.writeString("slug", `query`.slug)
    // Optional inputs are written only when they were set.
    if (`query`.startTime.defined) {
      // A start time that is defined but null still reaches the writer, as a null marshaller.
      writer.writeObject("startTime", (`query`.startTime.value as CompareDate?)?.marshaller())
    }
    if (`query`.showJoinCount.defined) {
      // Likewise, a defined but null flag is passed on as a null Boolean rather than left out.
      writer.writeBoolean("showJoinCount", `query`.showJoinCount.value as Boolean?)
    }
  }
}
