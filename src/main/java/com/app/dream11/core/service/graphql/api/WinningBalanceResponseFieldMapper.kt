/*
 * Turns a response reader into AccountQuery.WinningBalance; the single map call hands the reader
 * to that type's invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinningBalanceResponseFieldMapper :
    ResponseFieldMapper<AccountQuery.WinningBalance> {
    override fun map(responseReader: ResponseReader): AccountQuery.WinningBalance =
        AccountQuery.WinningBalance.invoke(responseReader)
}
