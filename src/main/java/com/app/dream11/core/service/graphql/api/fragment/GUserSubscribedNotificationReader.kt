package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Function form of GUserSubscribedNotification parsing; holds no state, so shared as one object.
 */
internal object GUserSubscribedNotificationReader :
    Function1<ResponseReader, GUserSubscribedNotification> {
  override fun invoke(reader: ResponseReader): GUserSubscribedNotification =
      GUserSubscribedNotification.invoke(reader)
}
