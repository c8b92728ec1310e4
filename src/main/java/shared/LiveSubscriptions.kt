package shared

/**
 * Written for shared/LiveSubscriptionsImpl, which implements it: the live
 * (GraphQL subscription) connection kept up while the app is in the foreground. The app
 * calls no member on it, so it declares none.
 */
interface LiveSubscriptions
