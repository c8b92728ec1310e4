/*
 * Adapts ContestItem parsing to Apollo's ResponseFieldMapper interface by handing the whole
 * response reader to ContestItem's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemCompanionMapper : ResponseFieldMapper<ContestItem> {
  override fun map(responseReader: ResponseReader): ContestItem = ContestItem.invoke(responseReader)
}
