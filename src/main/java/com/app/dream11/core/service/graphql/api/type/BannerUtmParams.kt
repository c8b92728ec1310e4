package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Schema input BannerUtmParams, as Apollo 2 codegen writes it. Fields in the order HomeFeedRepository and PrefetchFeature pass them.
 */
data class BannerUtmParams(
  val utmSource: Input<String> = Input.absent(),
  val utmCampaign: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent(),
  val utmMedium: Input<String> = Input.absent(),
  val utmRef: Input<Int> = Input.absent(),
  val utmContent: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@BannerUtmParams.utmSource.defined) {
      writer.writeString("utmSource", this@BannerUtmParams.utmSource.value)
    }
    if (this@BannerUtmParams.utmCampaign.defined) {
      writer.writeString("utmCampaign", this@BannerUtmParams.utmCampaign.value)
    }
    if (this@BannerUtmParams.utmTerm.defined) {
      writer.writeString("utmTerm", this@BannerUtmParams.utmTerm.value)
    }
    if (this@BannerUtmParams.utmMedium.defined) {
      writer.writeString("utmMedium", this@BannerUtmParams.utmMedium.value)
    }
    if (this@BannerUtmParams.utmRef.defined) {
      writer.writeInt("utmRef", this@BannerUtmParams.utmRef.value)
    }
    if (this@BannerUtmParams.utmContent.defined) {
      writer.writeString("utmContent", this@BannerUtmParams.utmContent.value)
    }
  }
}
