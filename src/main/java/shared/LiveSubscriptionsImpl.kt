/*
 * On construction, creates a subscription lifecycle manager from the client, the application and
 * the backoff policy, and registers it. The cast throws if applicationContext is not an
 * Application.
 */
package shared

import android.app.Application
import android.content.Context
import com.apollographql.apollo.ApolloClient as SubscriptionClient
import common.BackoffPolicy
import common.SubscriptionLifecycleManager as SubscriptionConnection

class LiveSubscriptionsImpl(subscriptionClient: SubscriptionClient, context: Context, backoffPolicy: BackoffPolicy) : LiveSubscriptions {
    init {
        (context.applicationContext as Application).let { application ->
            SubscriptionConnection(subscriptionClient, application, backoffPolicy)
        }.register()
    }

}
