/*
 * Checks that a JWK's declared key operations fit its key use, using a fixed, unmodifiable map
 * from each use to its permitted operations.
 */
package o;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class KeyUseAndOpsConsistency {

    static Map<KeyUse, Set<KeyOperation>> operationsByUse = new HashMap();

    static {
        operationsByUse.put(KeyUse.SIGNATURE, new HashSet(Arrays.asList(KeyOperation.SIGN, KeyOperation.VERIFY)));
        operationsByUse.put(KeyUse.ENCRYPTION,
                new HashSet(Arrays.asList(KeyOperation.ENCRYPT, KeyOperation.DECRYPT, KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY)));
        operationsByUse = Collections.unmodifiableMap(operationsByUse);
    }

    KeyUseAndOpsConsistency() {}

    public static boolean isSupported(KeyUse use, Set<KeyOperation> ops) {
        // A missing use or operation set counts as consistent.
        if (use == null || ops == null) {
            return true;
        }
        // Unknown uses pass; known ones need every op listed, e.g. SIGNATURE with {SIGN, VERIFY}
        // is true but with {ENCRYPT} false.
        return !operationsByUse.containsKey(use) || operationsByUse.get(use).containsAll(ops);
    }
}
