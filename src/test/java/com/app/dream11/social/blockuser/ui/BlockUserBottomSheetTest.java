package com.app.dream11.social.blockuser.ui;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import o.ConnectionStatusCallback;
import app.BlockUserPresenter;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

import o.ErrorFeatureResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * The block sheet as the one-to-one chat window opens it: its bound message names the user, its
 * two buttons read Cancel and Block, and its confirm button blocks the user and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockUserBottomSheetTest {
    @Test
    public void confirmBlocksTheFlowStatesUserThenTheSheetCloses() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("BlockMutation", "{\"data\":{\"blockV2\":{\"__typename\":\"GeneralResponse\","
                + "\"message\":\"Kings is blocked\",\"status\":\"BLOCK\"}}}");
        List<String> results = new ArrayList<>();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        BlockUserBottomSheet sheet = new BlockUserBottomSheet(new ConnectionStatusCallback() {
            public void onConnectionStatusUpdate(MyConnectionStatus status) { results.add("status " + status); }
            public void onSuccess(String message) { results.add("success " + message); }
            public void onError(ErrorFeatureResponse error) { results.add("error " + ((common.ErrorInfo) error.getData()).getMessage()); }
        });
        sheet.setFlowState(new BlockUserBottomSheetFlowState(77, "guid-77", "Kings", "chat"));
        sheet.show(activity.getSupportFragmentManager(), "popupBlockUser");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded());
        // The sheet's presenter got the flow state; its view model is what the confirm button calls.
        BlockUserPresenter presenter = (BlockUserPresenter) sheet.getMPresenter();
        assertEquals(77, presenter.pageVM.getUserId());

        TextView message = sheet.getView().findViewById(com.app.dream11Pro.R.id.block_user_message);
        assertEquals("Kings will no longer be able to message you.", message.getText().toString());
        assertEquals("Cancel", ((TextView) sheet.getView().findViewById(com.app.dream11Pro.R.id.block_user_cancel)).getText().toString());
        assertEquals("Block", ((TextView) sheet.getView().findViewById(com.app.dream11Pro.R.id.block_user_confirm)).getText().toString());
        sheet.getView().findViewById(com.app.dream11Pro.R.id.block_user_confirm).performClick();
        waitFor(() -> results.size() >= 2);
        assertEquals("success Kings is blocked", results.get(1));
        assertTrue(server.requests().stream().anyMatch(r -> "BlockMutation".equals(r.operationName)));
        assertFalse(sheet.isAdded());
    }
}
