/*
 * Writes the query's id and awards flag as GraphQL input variables.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  private val query: MiniProfileQuery
) : Marshaller {
  public override fun marshal(writer: InputFieldWriter) {
    // Keys must match the query's declared variable names.
    writer.writeInt("id", query.id)
    writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
  }
}
