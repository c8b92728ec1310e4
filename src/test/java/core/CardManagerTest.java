package core;

import static org.junit.Assert.assertTrue;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.nonui.PayLaterOpsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CardManagerTest {
    @Test
    public void aBinTheServerHasNoDetailsForEndsInTheUnknownError() throws Exception {
        StandInServer.shared().answer("CardBinEligibility", "{\"data\":{\"cardBinDetails\":null}}");
        TestObserver<BinInfo> lookup = CardManager.INSTANCE
                .checkCardBin(PayLaterOpsTest.REQUEST, "sum", "999999", BinDetailsPaymentFlow.NORMAL).test();

        assertTrue(lookup.awaitTerminalEvent(10, TimeUnit.SECONDS));
        lookup.assertNoValues();
        lookup.assertError(e -> e instanceof ErrorResult && "FE000".equals(((ErrorResult) e).getCode()));
    }
}
