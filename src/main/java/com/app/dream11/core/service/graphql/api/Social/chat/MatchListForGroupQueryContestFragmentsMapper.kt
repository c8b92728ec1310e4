/*
 * ResponseFieldMapper that builds the Contest.Fragments holder from a ResponseReader by delegating
 * to Fragments.invoke; the separate function object ContestFragmentsContestItem parses the
 * ContestItem fragment itself.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListForGroupQueryContestFragmentsMapper : ResponseFieldMapper<MatchListForGroupQuery.Contest.Fragments> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest.Fragments =
        MatchListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
