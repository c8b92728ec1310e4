package payment;

/**
 * Written for app/B2BPGResponseWrapper, which holds a payment-gateway response
 * and only compares, hashes and prints it. No caller names a member of it, so it holds none.
 */
public interface B2BPGResponse {
}
