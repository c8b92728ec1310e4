/*
 * Produces a String for an Apollo response field and its operation variables.
 */
package o;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;

public interface ResultCodeProvider {
    String provide(ResponseField field, Operation.Variables variables);
}
