/*
 * Function-object form of InvitationsInfo parsing: one internal instance whose invoke forwards the
 * reader unchanged, matching ContestItemInvitationsInfoMapper.map for the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemInvitationsInfoReader : Lambda<ContestItem.InvitationsInfo>(1),
    Function1<ResponseReader, ContestItem.InvitationsInfo> {
  override fun invoke(reader: ResponseReader): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(reader)}
