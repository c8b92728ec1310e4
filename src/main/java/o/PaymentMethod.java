package o;

/**
 * Written for DMockDeserializer: an entry of a mock saved-card list, a Gson model
 * it decodes as List<? extends PaymentMethod> (so not final). No caller reads any of its members,
 * so it declares none.
 */
public class PaymentMethod {
}
