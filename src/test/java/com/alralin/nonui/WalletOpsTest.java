package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletOpsTest {
    private static final String REQUEST = PayLaterOpsTest.REQUEST;

    @Test
    public void amazonPayIsNeverAutoDebitedButChargedOnItsScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().payOrAutoDebit(host, 5, REQUEST, "sum", Wallet.AMAZONPAY, 1000.0, null, events::add);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(WalletFlow.CHARGE, started.getSerializableExtra("flow"));
        assertEquals(Wallet.AMAZONPAY, started.getSerializableExtra("wallet_type"));
        assertEquals(0, events.size());
    }

    @Test
    public void anOperationTheWalletLacksIsAnsweredUnsupported() {
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().unlink(REQUEST, "sum", Wallet.ALRALIN, events::add);
        assertEquals("FE005", ((ErrorResult) ((Response.Error<?>) events.get(0)).getThrowable()).getCode());
    }
}
