package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dream11.dream11.DreamApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import stubs.server.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exit-or-block sheet as the group chat window shows it, with its presenter from the chat
 * component: its bound text names the inviter (the re-invite variant when the remote flag is on),
 * and tapping "exit and block" closes the sheet and tells the window.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserBottomSheetTest {
    @Test
    public void textNamesTheInviterAndExitAndBlockClosesTheSheet() throws Exception {
        // The chat component this sheet's presenter comes from is built once per process: its clients must reach
        // this machine's stand-in server, not the default hosts, for the chat tests that run after it.
        StandInServer.shared();
        DreamApplication.getInstance().getSettings().putBoolean("enable_group_reinvite", true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        ExitOrBlockUserBottomSheet sheet = new ExitOrBlockUserBottomSheet();
        sheet.setInvitorName("Ann");
        sheet.setActionListener(new ExitOrBlockUserBottomSheet.ActionListener() {
            public void onExitClicked() { told.add("exit"); }
            public void onExitAndBlockedClicked() { told.add("exit and block"); }
            public void onCancelClicked() { told.add("cancel"); }
        });
        sheet.show(activity.getSupportFragmentManager(), "exitOrBlock");
        shadowOf(Looper.getMainLooper()).idle();

        String description = ((TextView) sheet.getView().findViewById(com.app.dream11Pro.R.id.exit_block_description)).getText().toString();
        assertTrue(description, description.contains("Ann") && description.contains("invited again"));

        sheet.getView().findViewById(com.app.dream11Pro.R.id.exit_block_exit_and_block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit and block"), told);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aRecreatedViewKeepsShowingTheBoundText() throws Exception {
        StandInServer.shared();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExitOrBlockUserBottomSheet sheet = new ExitOrBlockUserBottomSheet();
        sheet.setInvitorName("Ann");
        // Shown inside the activity's content rather than as a dialog, so detaching destroys its view only.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TextView description = sheet.getView().findViewById(com.app.dream11Pro.R.id.exit_block_description);
        assertTrue(description.getText().toString(), description.getText().toString().contains("Ann"));

        activity.getSupportFragmentManager().beginTransaction().detach(sheet).commitNow();
        description.setText("");
        activity.getSupportFragmentManager().beginTransaction().attach(sheet).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(description.getText().toString(), description.getText().toString().contains("Ann"));
    }
}
