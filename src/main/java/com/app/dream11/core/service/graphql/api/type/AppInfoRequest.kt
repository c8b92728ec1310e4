package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Schema input AppInfoRequest, as Apollo 2 codegen writes it. BaseCampaignRequest sets access when the request comes from login.
 */
data class AppInfoRequest(
  val access: Input<Boolean> = Input.absent(),
  val appId: Input<String> = Input.absent(),
  val appsFlyerId: Input<String> = Input.absent(),
  val appsFlyerChannelName: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@AppInfoRequest.access.defined) {
      writer.writeBoolean("access", this@AppInfoRequest.access.value)
    }
    if (this@AppInfoRequest.appId.defined) {
      writer.writeString("appId", this@AppInfoRequest.appId.value)
    }
    if (this@AppInfoRequest.appsFlyerId.defined) {
      writer.writeString("appsFlyerId", this@AppInfoRequest.appsFlyerId.value)
    }
    if (this@AppInfoRequest.appsFlyerChannelName.defined) {
      writer.writeString("appsFlyerChannelName", this@AppInfoRequest.appsFlyerChannelName.value)
    }
  }
}
