/*
 * One-argument function object that parses a contest item's Tour via the companion invoke; it has
 * no fields, so one instance serves every call.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemTourReader : Lambda<ContestItem.Tour>(1),
    Function1<ResponseReader, ContestItem.Tour> {
  override fun invoke(reader: ResponseReader): ContestItem.Tour = ContestItem.Tour.invoke(reader)
}
