/*
 * Turns a response reader into OffersQuery.Data by delegating to the Data factory, keeping no
 * state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OffersQueryResponseFieldMapper : ResponseFieldMapper<OffersQuery.Data> {
	override fun map(responseReader: ResponseReader): OffersQuery.Data =
			OffersQuery.Data.invoke(responseReader)
}
