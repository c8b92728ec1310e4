/*
 * Turns a ResponseReader into a Health by passing it unchanged to Health.invoke, as a function
 * value.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.Health
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object CardBinDetailsHealth : (Reader) -> Health {
  override fun invoke(reader: Reader): Health = Health.invoke(reader)
}
