package com.app.dream11.chat.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.dream11.ReactHomeActivity;

import common.ChatComponent;

import o.ChatUserItemBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * Data binding through the app's mapper: the home screen opens a group invite as the join sheet,
 * whose layout DataBindingUtil binds (layout_group_join through DataBinderMapperImpl); the group's
 * name and member count come from the view model, and the loader hides when its observable loading
 * flags change. Join then joins the group and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinBottomSheetTest {
    @Before
    public void crashHandler() {
        UncaughtHandler.install();
    }

    @Test
    public void inviteSheetShowsTheGroupThroughItsBindingAndJoins() throws Exception {
        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReactHomeActivity.class)).setup().get();
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.signIn(server);
        // As the chat component builds it for the sheet's presenter.
        SendbirdChatFeature chat = (SendbirdChatFeature) ChatComponent.getInstance().getChatFeature();
        shadowOf(Looper.getMainLooper()).idle();
        ChatTestLogin.invitedGroup("grp-sheet-1");

        chat.connectChat().blockingFirst();
        assertTrue(activity.handleFlowState(new GroupInvitePopupFlowState("grp-sheet-1")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.findViewById(com.app.dream11Pro.R.id.joinBox).getRootView();

        TextView name = null;
        for (int i = 0; i < 100 && name == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            name = findText(root, "Weekend league");
        }
        assertTrue("group name bound", name != null);
        assertTrue(findText(root, "6 members") != null);
        assertEquals(View.GONE, find(root, ProgressBar.class).getVisibility());
        // Three members shown, each row bound through the mapper, and a "+3" footer.
        RecyclerView members = find(root, RecyclerView.class);
        assertEquals(4, members.getAdapter().getItemCount());
        assertTrue(DataBindingUtil.getBinding(members.getChildAt(0)) instanceof ChatUserItemBinding);

        findText(root, activity.getString(com.app.dream11Pro.R.string.group_join_join)).performClick();
        for (int i = 0; i < 100 && sheet.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(sheet.isShowing());
        assertTrue(chat.getGroupById("grp-sheet-1").blockingFirst().hasUserJoinedThisGroup());
        chat.disconnectChat(true);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
