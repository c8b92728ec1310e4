/*
 * Maps a response reader to AccountQuery.Me by delegating to that type's invoke; the mapper itself
 * keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeResponseFieldMapper : ResponseFieldMapper<AccountQuery.Me> {
    override fun map(responseReader: ResponseReader): AccountQuery.Me =
        AccountQuery.Me.invoke(responseReader)
}
