/*
 * Parses one MyTeam through its companion invoke; ContestItemMyTeamsReader passes this object to
 * readObject, so each team list element is parsed here.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object ContestItemMyTeamReader : Lambda<ContestItem.MyTeam>(1),
    Function1<ResponseReader, ContestItem.MyTeam> {
  override fun invoke(reader: ResponseReader): ContestItem.MyTeam =
      ContestItem.MyTeam.invoke(reader)}
