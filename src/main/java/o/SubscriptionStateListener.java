/*
 * Receives subscription manager state changes and hands only the new state, with the stored owner,
 * to SubscriptionStateHandler.handleStateChange. The previous state is not used.
 */
package o;

import com.apollographql.apollo.subscription.SubscriptionManagerState;

public final class SubscriptionStateListener implements ActivityResultContracts$OpenMultipleDocuments {
    public final SubscriptionStateHandler owner;

    public SubscriptionStateListener(final SubscriptionStateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void valueOf(final SubscriptionManagerState previousState, final SubscriptionManagerState newState) {
        SubscriptionStateHandler.handleStateChange(this.owner, newState);
    }
}
