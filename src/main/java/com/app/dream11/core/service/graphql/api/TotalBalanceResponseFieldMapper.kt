package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Maps a TotalBalance from the reader; all field parsing happens in
 * AccountQuery.TotalBalance.invoke.
 */
class TotalBalanceResponseFieldMapper :
    ResponseFieldMapper<AccountQuery.TotalBalance> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): AccountQuery.TotalBalance =
        AccountQuery.TotalBalance.invoke(responseReader)
}
