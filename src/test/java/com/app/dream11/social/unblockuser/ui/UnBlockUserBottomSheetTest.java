package com.app.dream11.social.unblockuser.ui;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import o.ErrorFeatureResponse;
import common.UnBlockUserCallback;

import java.util.ArrayList;
import java.util.List;

import o.UnblockUserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * The unblock sheet as FollowUnFollowComponent opens it (the followee's id and guid, name and
 * source in its flow state): unblock sends the unblock mutation for that user, closes the sheet at
 * once and hands the answer to the opener.
 */
@RunWith(RobolectricTestRunner.class)
public class UnBlockUserBottomSheetTest {
    @Test
    public void unblockSendsTheFlowStatesUserClosesTheSheetAndTellsTheOpener() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("UnblockMutation", "{\"data\":{\"unblock\":{\"__typename\":\"GeneralResponse\","
                + "\"message\":\"Kings is unblocked\",\"status\":\"NOT_CONNECTED\"}}}");
        List<String> results = new ArrayList<>();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        UnBlockUserBottomSheet sheet = new UnBlockUserBottomSheet(new UnBlockUserCallback() {
            public void showUnblocked(String guid) { results.add("unblocked " + guid); }
            public void showUnblockedName(String name) { results.add("name " + name); }
            public void showError(ErrorFeatureResponse error) { results.add("error " + ((common.ErrorInfo) error.getData()).getMessage()); }
        });
        sheet.setFlowState(new UnBlockUserBottomSheetFlowState(77, "guid-77", "Kings", "follow_component"));
        sheet.show(activity.getSupportFragmentManager(), "unblock_user");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded());
        UnblockUserViewModel presenter = (UnblockUserViewModel) sheet.getMPresenter();
        assertEquals(77, presenter.pageVM.getId());

        presenter.pageVM.getHandler().onUnblock(presenter.pageVM.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        waitFor(() -> results.size() >= 2);
        assertEquals("unblocked guid-77", results.get(0));
        assertEquals("name Kings is unblocked", results.get(1));
        assertTrue(server.requests().stream().anyMatch(r -> "UnblockMutation".equals(r.operationName)));
    }
}
