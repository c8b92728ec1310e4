/*
 * ResponseFieldMapper for one MatchList object that delegates to MatchList.invoke, the same parser
 * GetMatchListForGroupMatchListItem calls for each element of the list.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListMapper : ResponseFieldMapper<MatchListForGroupQuery.MatchList> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.MatchList =
        MatchListForGroupQuery.MatchList.invoke(responseReader)
}
