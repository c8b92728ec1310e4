/*
 * Exposes AccountQuery.Account.invoke as a function object usable wherever a reader-to-Account
 * lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeAccountReader : Function1<ResponseReader, AccountQuery.Account> {
    override fun invoke(reader: ResponseReader): AccountQuery.Account = AccountQuery.Account.invoke(reader)
}
