/*
 * Adapts the ContestItem fragment parser into a plain function of a ResponseReader, so it can be
 * passed wherever Apollo expects a reader callback.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestFragmentsContestItem : Function1<ResponseReader, ContestItem> {
    override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}
