package o;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Query;

/**
 * Runs Apollo GraphQL operations. Each method yields a getBoundsInScreen of isEnabled<T>, where T
 * is the data type the operation declares.
 */
public interface ApolloExecutor {
    <T> getBoundsInScreen<isEnabled<T>> mutate(
            Mutation<? extends ComponentActivity$NonConfigurationInstances.values, T,
                    ? extends ComponentActivity$NonConfigurationInstances.values_2> mutation);

    <T> getBoundsInScreen<isEnabled<T>> query(
            Query<? extends ComponentActivity$NonConfigurationInstances.values, T,
                    ? extends ComponentActivity$NonConfigurationInstances.values_2> query);

    <T> getBoundsInScreen<isEnabled<T>> queryAsync(
            Query<? extends ComponentActivity$NonConfigurationInstances.values, T,
                    ? extends ComponentActivity$NonConfigurationInstances.values_2> query);
}
