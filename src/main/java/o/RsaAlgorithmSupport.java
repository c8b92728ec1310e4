/*
 * Base for JWS providers limited to RSA signatures: it hands the base provider a fixed, read-only
 * set of the RS and PS algorithms at SHA-256, SHA-384 and SHA-512.
 */
package o;

import com.nimbusds.jose.crypto.impl.BaseJWSProvider;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class RsaAlgorithmSupport extends BaseJWSProvider {
    public static final Set<JWSAlgorithm> ALLOWED_ALGORITHMS;

    static {
        // LinkedHashSet keeps insertion order, so iteration yields the three RS entries before the
        // three PS entries.
        LinkedHashSet<JWSAlgorithm> linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(JWSAlgorithm.RS256);
        linkedHashSet.add(JWSAlgorithm.RS384);
        linkedHashSet.add(JWSAlgorithm.RS512);
        linkedHashSet.add(JWSAlgorithm.PS256);
        linkedHashSet.add(JWSAlgorithm.PS384);
        linkedHashSet.add(JWSAlgorithm.PS512);
        // The read-only view means callers cannot add or remove algorithms at runtime.
        ALLOWED_ALGORITHMS = Collections.unmodifiableSet(linkedHashSet);
    }

    protected RsaAlgorithmSupport() {
        super(ALLOWED_ALGORITHMS);
    }
}
