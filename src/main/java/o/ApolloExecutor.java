/*
 * Runs Apollo GraphQL mutations and queries, giving each typed result as an RxJava Observable of
 * Response; queries have two entry points, query and queryAsync.
 */
package o;

import io.reactivex.Observable;

import com.apollographql.apollo.api.Response;

import com.apollographql.apollo.api.Operation;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Query;

public interface ApolloExecutor {
    <T> Observable<Response<T>> mutate(
            Mutation<? extends Operation.Data, T,
                    ? extends Operation.Variables> mutation);

    <T> Observable<Response<T>> query(
            Query<? extends Operation.Data, T,
                    ? extends Operation.Variables> query);

    <T> Observable<Response<T>> queryAsync(
            Query<? extends Operation.Data, T,
                    ? extends Operation.Variables> query);
}
