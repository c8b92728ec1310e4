package o;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.internal.ReadableStore;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.cache.normalized.internal.Transaction;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Written for o/ApolloStore (a copy of Apollo's ApolloStore), whose DEFAULT is
 * made from this class as Apollo's NO_APOLLO_STORE is from its NoOpApolloStore: the store that holds
 * nothing. Reads give a response with no data, optimistic writes and rollbacks report that nothing
 * changed, both normalizers are Apollo's no-op one, and a read transaction runs against this empty
 * store.
 */
public final class NoOpApolloStore implements ApolloStore, ReadableStore {

    @Override
    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Boolean> registerLaunch(Operation<D, T, V> operation, D data, UUID uuid) {
        return ApolloStoreOperation.emptyOperation(Boolean.FALSE);
    }

    @Override
    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Response<T>> attach(Operation<D, T, V> operation, ResponseFieldMapper<D> mapper, ResponseNormalizer<Record> normalizer, ApolloCacheHeaders headers) {
        return ApolloStoreOperation.emptyOperation(Response.<T>builder(operation).build());
    }

    @Override
    public <T> T resolveContract(Transaction<ReadableStore, T> transaction) {
        return transaction.execute(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseNormalizer<Map<String, Object>> getSavedState() {
        return (ResponseNormalizer<Map<String, Object>>) ResponseNormalizer.NO_OP_NORMALIZER;
    }

    @Override
    public ApolloStoreOperation<Set<String>> getRequestKeys(UUID uuid) {
        return ApolloStoreOperation.emptyOperation(Collections.<String>emptySet());
    }

    @Override
    public void restoreKeys(Set<String> keys) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseNormalizer<Record> getLaunchers() {
        return (ResponseNormalizer<Record>) ResponseNormalizer.NO_OP_NORMALIZER;
    }

    @Override
    public ApolloStoreOperation<Boolean> isRegistered(UUID uuid) {
        return ApolloStoreOperation.emptyOperation(Boolean.FALSE);
    }

    @Override
    public Record read(String key, CacheHeaders cacheHeaders) {
        return null;
    }

    @Override
    public Collection<Record> read(Collection<String> keys, CacheHeaders cacheHeaders) {
        return Collections.emptySet();
    }
}
