/*
 * Lets Apollo turn a response reader into AccountQuery.Data by handing the reader to that type's
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountQueryResponseFieldMapper : ResponseFieldMapper<AccountQuery.Data> {
    override fun map(responseReader: ResponseReader): AccountQuery.Data =
        AccountQuery.Data.invoke(responseReader)
}
