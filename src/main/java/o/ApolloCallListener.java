package o;

import com.apollographql.apollo.ApolloCall;

/**
 * Adds no members. Implementers satisfy only the ApolloCall.Builder contract.
 */
public interface ApolloCallListener extends ApolloCall.Builder {
}
