/*
 * Turns a ResponseReader into a Type by passing it unchanged to Type.invoke, as a function value.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.Type
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object CardBinDetailsType : (Reader) -> Type {
  override fun invoke(reader: Reader): Type = Type.invoke(reader)
}
