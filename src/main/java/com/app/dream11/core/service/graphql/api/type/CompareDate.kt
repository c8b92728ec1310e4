package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Schema input CompareDate, as Apollo 2 codegen writes it. A date comparison; PrefetchFeature fills only the second (greater-or-equal) bound.
 */
data class CompareDate(
  val eq: Input<java.util.Date> = Input.absent(),
  val gte: Input<java.util.Date> = Input.absent(),
  val gt: Input<java.util.Date> = Input.absent(),
  val lte: Input<java.util.Date> = Input.absent(),
  val lt: Input<java.util.Date> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@CompareDate.eq.defined) {
      writer.writeCustom("eq", CustomType.DATE, this@CompareDate.eq.value)
    }
    if (this@CompareDate.gte.defined) {
      writer.writeCustom("gte", CustomType.DATE, this@CompareDate.gte.value)
    }
    if (this@CompareDate.gt.defined) {
      writer.writeCustom("gt", CustomType.DATE, this@CompareDate.gt.value)
    }
    if (this@CompareDate.lte.defined) {
      writer.writeCustom("lte", CustomType.DATE, this@CompareDate.lte.value)
    }
    if (this@CompareDate.lt.defined) {
      writer.writeCustom("lt", CustomType.DATE, this@CompareDate.lt.value)
    }
  }
}
