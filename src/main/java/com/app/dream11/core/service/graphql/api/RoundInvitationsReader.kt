/*
 * Wraps the RoundInvitations factory as a stateless singleton function of a ResponseReader, so
 * round invitations can be read through a reader lambda instead of a mapper.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object RoundInvitationsReader : Lambda<MyMatchesCarouselQuery.RoundInvitations>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.RoundInvitations> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
}
