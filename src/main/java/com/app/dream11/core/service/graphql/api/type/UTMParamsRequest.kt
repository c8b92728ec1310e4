package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Schema input UTMParamsRequest, as Apollo 2 codegen writes it. Fields as BaseCampaignRequest names them.
 */
data class UTMParamsRequest(
  val utmMedium: Input<String> = Input.absent(),
  val utminstallDate: Input<String> = Input.absent(),
  val utminstallTime: Input<String> = Input.absent(),
  val utmContent: Input<String> = Input.absent(),
  val utmCampaign: Input<String> = Input.absent(),
  val utmRetarget: Input<String> = Input.absent(),
  val utmRetargetContent: Input<String> = Input.absent(),
  val utmSource: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@UTMParamsRequest.utmMedium.defined) {
      writer.writeString("utmMedium", this@UTMParamsRequest.utmMedium.value)
    }
    if (this@UTMParamsRequest.utminstallDate.defined) {
      writer.writeString("utminstallDate", this@UTMParamsRequest.utminstallDate.value)
    }
    if (this@UTMParamsRequest.utminstallTime.defined) {
      writer.writeString("utminstallTime", this@UTMParamsRequest.utminstallTime.value)
    }
    if (this@UTMParamsRequest.utmContent.defined) {
      writer.writeString("utmContent", this@UTMParamsRequest.utmContent.value)
    }
    if (this@UTMParamsRequest.utmCampaign.defined) {
      writer.writeString("utmCampaign", this@UTMParamsRequest.utmCampaign.value)
    }
    if (this@UTMParamsRequest.utmRetarget.defined) {
      writer.writeString("utmRetarget", this@UTMParamsRequest.utmRetarget.value)
    }
    if (this@UTMParamsRequest.utmRetargetContent.defined) {
      writer.writeString("utmRetargetContent", this@UTMParamsRequest.utmRetargetContent.value)
    }
    if (this@UTMParamsRequest.utmSource.defined) {
      writer.writeString("utmSource", this@UTMParamsRequest.utmSource.value)
    }
    if (this@UTMParamsRequest.utmTerm.defined) {
      writer.writeString("utmTerm", this@UTMParamsRequest.utmTerm.value)
    }
  }
}
