/*
 * Declares a store over Apollo operations: registering and attaching responses, running a read
 * transaction, exposing normalizers, and tracking request keys by UUID. DEFAULT is built once,
 * when the interface initializes, by createDefault, which reads Holder.INSTANCE and then returns a
 * NoOpApolloStore.
 */
package o;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.internal.ReadableStore;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.cache.normalized.internal.Transaction;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public interface ApolloStore
{
    public static final ApolloStore DEFAULT = createDefault();

    /**
     * Reading Holder.INSTANCE makes sure Holder is initialized before the store object is created.
     */
    static ApolloStore createDefault() {
        Holder holder = Holder.INSTANCE;
        return (ApolloStore) new NoOpApolloStore();
    }
    
     <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Boolean> registerLaunch( Operation< D, T, V> operation,  D data, final  UUID uuid);
    
     <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Response<T>> attach(Operation<D, T, V> operation, ResponseFieldMapper<D> mapper, ResponseNormalizer<Record> normalizer, ApolloCacheHeaders headers);
    
     <T> T resolveContract( Transaction<ReadableStore, T> transaction);
    
     ResponseNormalizer<Map<String, Object>> getSavedState();
    
     /**
      * The keys come back through an ApolloStoreOperation rather than as a direct return value.
      */
     ApolloStoreOperation<Set<String>> getRequestKeys( UUID uuid);
    
    void restoreKeys( Set<String> set);
    
    ResponseNormalizer<Record> getLaunchers();
    
    /**
     * Tells whether this uuid has a registration, delivered through an ApolloStoreOperation.
     */
    ApolloStoreOperation<Boolean> isRegistered( UUID uuid);
    
    /**
     * The private constructor means the static INSTANCE is the only Holder there is.
     */
    final class Holder
    {
        static final  Holder INSTANCE;
        
        static {
            INSTANCE = new Holder();
        }
        
        private Holder() {
        }
    }
}
