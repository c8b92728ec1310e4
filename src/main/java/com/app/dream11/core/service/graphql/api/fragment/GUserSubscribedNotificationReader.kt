/*
 * Exposes the companion invoke of GUserSubscribedNotification as a Function1, so code that takes a
 * reader-to-model function can build that model.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserSubscribedNotificationReader :
    Function1<ResponseReader, GUserSubscribedNotification> {
  override fun invoke(reader: ResponseReader): GUserSubscribedNotification =
      GUserSubscribedNotification.invoke(reader)
}
