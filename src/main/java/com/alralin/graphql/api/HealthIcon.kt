/*
 * Turns a ResponseReader into an Icon by passing it unchanged to Icon.invoke, as a function value.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.Icon
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object HealthIcon : (Reader) -> Icon {
  override fun invoke(reader: Reader): Icon = Icon.invoke(reader)
}
