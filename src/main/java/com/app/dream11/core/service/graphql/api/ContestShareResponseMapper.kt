package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class ContestShareResponseMapper : ResponseFieldMapper {
    /**
     * Parses the whole response into ContestShareQuery.Data; fields are read through the given
     * reader.
     */
    override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
            ContestShareQuery.Data(responseReader)
}
