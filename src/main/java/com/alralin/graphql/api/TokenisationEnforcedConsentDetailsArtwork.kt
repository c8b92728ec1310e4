/*
 * Turns a ResponseReader into an Artwork2 by passing it unchanged to Artwork2.invoke, usable as a
 * reader function value.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object TokenisationEnforcedConsentDetailsArtwork : (Reader) -> Artwork2 {
  override fun invoke(reader: Reader): Artwork2 = Artwork2.invoke(reader)
}
