/*
 * Turns a ResponseReader into an Artwork1 by passing it unchanged to Artwork1.invoke, usable as a
 * function value.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object TokenisationKnowMoreDetailsArtwork : (Reader) -> Artwork1 {
  override fun invoke(reader: Reader): Artwork1 = Artwork1.invoke(reader)
}
