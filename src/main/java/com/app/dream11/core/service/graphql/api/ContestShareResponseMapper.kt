/*
 * Builds the contest share query's data from an Apollo response reader, and the Data constructor
 * does all the field reading.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareResponseMapper : ResponseFieldMapper<ContestShareQuery.Data> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
            ContestShareQuery.Data(responseReader)
}
