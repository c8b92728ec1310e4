package o

/**
 * What the SDK's posted calls (o/PaymentApiImpl and the o.*Action closures: add card, pay with a
 * new card, saved card, UPI options, net-banking order) run first: the payments SDK must have been
 * started (AlraLin.init, which JS's initAlraLin action runs only while the deposit feature is on).
 * Written from those callers.
 */
internal fun initCards() = requireSdkStarted()

internal fun initUpi() = requireSdkStarted()

internal fun initBank() = requireSdkStarted()

internal fun initWallets() = requireSdkStarted()

internal fun initPayLater() = requireSdkStarted()

private fun requireSdkStarted() {
    check(SdkSetup.application != null) { "The payments SDK is not started (AlraLin.init)" }
}
