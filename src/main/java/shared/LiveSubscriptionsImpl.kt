package shared

import android.app.Application
import android.content.Context

class LiveSubscriptionsImpl(subscriptionClient: SubscriptionClient, context: Context, backoffPolicy: BackoffPolicy) : LiveSubscriptions {
    init {
        (context.applicationContext as Application).let { application ->
            SubscriptionConnection(subscriptionClient, application, backoffPolicy)
        }.connect()
    }

}
