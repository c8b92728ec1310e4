package unnamed

/**
 * A payment instrument and an action on it, as JS names them in D11PaymentManager.performAction
 * (and as DMockDeserializer picks a mock response type). Written from those two callers; the order
 * of each follows DMockDeserializer's switch tables.
 */
enum class Instrument { CARD, PAY_LATER, WALLET, UPI, NET_BANKING }

enum class InstrumentAction { FETCH, DELETE, PAY, SAVE_AND_PAY, FETCH_BIN_INFO, LINK, UNLINK, PAY_WITH_VPA, CHECK_SHOULD_SHOW_SDK }
