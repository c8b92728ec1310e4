package o;

import com.apollographql.apollo.ApolloCall;

/**
 * Adds no members. Implementers satisfy only the ApolloCall.values contract.
 */
public interface ApolloCallListener extends ApolloCall.Builder {
}
