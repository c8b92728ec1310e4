package o;

import static org.junit.Assert.assertTrue;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Collections;

import org.junit.Test;

/**
 * A key use with no known operations, as nimbus-jose-jwt's own check has it, restricts none.
 */
public class KeyOperationSupportTest {

    @Test
    public void aUseWithNoKnownOperationsSupportsAny() {
        assertTrue(KeyOperationSupport.isSupported(new KeyUse("tls"), Collections.singleton(KeyOperation.SIGN)));
    }
}
