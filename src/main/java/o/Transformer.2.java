/*
 * Maps one RegistrationHandler to another, on top of BaseTransformer.
 */
package o;

public interface Transformer extends BaseTransformer {
   RegistrationHandler transform(RegistrationHandler handler);
}
