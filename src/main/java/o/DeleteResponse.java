package o;

/**
 * Written for DMockDeserializer: the payload of a mock card-delete answer, a Gson
 * model. No caller reads any of its members, so it declares none.
 */
public final class DeleteResponse {
}
