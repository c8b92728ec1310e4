package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Schema input AppInfoRequest, as Apollo 2 codegen writes it. BaseCampaignRequest sets access when the request comes from login.
 */
data class AppInfoRequest(
  val access: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@AppInfoRequest.access.defined) {
      writer.writeBoolean("access", this@AppInfoRequest.access.value)
    }
  }
}
