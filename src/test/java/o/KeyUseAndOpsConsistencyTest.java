package o;

import static org.junit.Assert.assertTrue;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Collections;

import org.junit.Test;

/**
 * A key use with no known operations, as nimbus-jose-jwt's own check has it, restricts none.
 */
public class KeyUseAndOpsConsistencyTest {

    @Test
    public void aUseWithNoKnownOperationsSupportsAny() {
        assertTrue(KeyUseAndOpsConsistency.isSupported(new KeyUse("tls"), Collections.singleton(KeyOperation.SIGN)));
    }
}
