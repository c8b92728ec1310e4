/*
 * Writes the variables of OffersQuery to an input writer: slug first and unconditionally, then
 * each optional input after its defined check, converted to its wire form. Enums are sent by
 * rawValue, the types list goes through TypesListWriter, and utmParams goes through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/** Writes the query variables; optional inputs are written only when defined. */
public class VariablesMarshaller(
  private val query: OffersQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    if(query.bannerSize.defined) {
      // A defined input whose value is null still reaches the writer as null; only undefined
      // inputs are left out.
      writer.writeString("bannerSize", (query.bannerSize.value as Size?)?.rawValue)
    }

    if(query.types.defined) {
      writer.writeList("types", (query.types.value as List<FeedBannerType>?) ?.let {
        TypesListWriter(it)
      })
    }

    if(query.utmParams.defined) {
      writer.writeObject("utmParams", (query.utmParams.value as
          BannerUtmParams?)?.marshaller())
    }

    if(query.shouldCallPromotionalBanner.defined) {
      writer.writeBoolean("shouldCallPromotionalBanner",
          query.shouldCallPromotionalBanner.value as Boolean?)
    }
  }
}
