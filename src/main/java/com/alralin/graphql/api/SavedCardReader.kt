/*
 * Wraps GetSavedCardDetailQuery.SavedCard.invoke as a function object, so parsing code can pass it
 * wherever a reader-to-SavedCard mapping is needed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SavedCardReader : Function1<ResponseReader, GetSavedCardDetailQuery.SavedCard> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.SavedCard =
      GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
