/*
 * Turns a response reader into AccountQuery.TotalBalance by handing it to that type's invoke,
 * keeping no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalBalanceResponseFieldMapper :
    ResponseFieldMapper<AccountQuery.TotalBalance> {
    override fun map(responseReader: ResponseReader): AccountQuery.TotalBalance =
        AccountQuery.TotalBalance.invoke(responseReader)
}
