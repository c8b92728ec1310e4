/*
 * Reads one Squad list element: readObject opens the nested object and EdgeSquadObjectReader
 * builds it, whose non-null result keeps the !! from throwing.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object EdgeSquadReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad?> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad? {
        return reader.readObject { EdgeSquadObjectReader(it)!! }
    }

}
