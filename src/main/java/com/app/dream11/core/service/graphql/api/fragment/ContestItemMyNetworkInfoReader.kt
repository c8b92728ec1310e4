/*
 * Function-object counterpart of ContestItemMyNetworkInfoMapper: one internal instance whose
 * invoke hands the reader to MyNetworkInfo's companion invoke and returns its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemMyNetworkInfoReader : Lambda<ContestItem.MyNetworkInfo>(1),
    Function1<ResponseReader, ContestItem.MyNetworkInfo> {
  override fun invoke(reader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(reader)}
