/*
 * Maps a response reader to AccountQuery.DepositedBalance by passing it straight to that type's
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositedBalanceResponseFieldMapper :
    ResponseFieldMapper<AccountQuery.DepositedBalance> {
    /**
     * The mapper holds no state, and each call only delegates.
     */
    override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance =
        AccountQuery.DepositedBalance.invoke(responseReader)
}
