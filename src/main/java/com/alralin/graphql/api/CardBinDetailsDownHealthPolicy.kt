/*
 * Turns a ResponseReader into a DownHealthPolicy by passing it unchanged to
 * DownHealthPolicy.invoke, usable wherever a reader function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.DownHealthPolicy
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object CardBinDetailsDownHealthPolicy : (Reader) -> DownHealthPolicy {
  override fun invoke(reader: Reader): DownHealthPolicy = DownHealthPolicy.invoke(reader)
}
