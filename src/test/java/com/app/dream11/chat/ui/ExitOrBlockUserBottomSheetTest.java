package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.dream11.DreamApplication;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import o.ViewEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C9: the exit-or-block sheet the group chat window opens, with its presenter from the chat
 * component: the text names the inviter (the re-invite variant when the remote flag is on) and
 * "exit and block" reaches the sheet as its event 1 (the sheet's layout binding waits on the
 * data-binding mapper, so the sheet is not shown here).
 */
@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserBottomSheetTest {
    @Test
    public void textNamesTheInviterAndExitAndBlockIsEventOne() {
        DreamApplication.getInstance().getSettings().putBoolean("enable_group_reinvite", true);
        ExitOrBlockUserBottomSheet sheet = new ExitOrBlockUserBottomSheet();
        sheet.setInvitorName("Ann");
        BasePresenter<ExitOrBlockUserVM> presenter = sheet.getPresenter();
        List<Object> events = new ArrayList<>();
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, p -> { }, events::add);
        presenter.onStart(null);

        String description = presenter.pageVM.getDescription();
        assertTrue(description, description.contains("Ann") && description.contains("invited again"));

        presenter.pageVM.getExitAndBlockClicked().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExitOrBlockUserPresenter.ON_EXIT_BLOCK_CLICKED, ((ViewEvent) events.get(0)).getType());
    }
}
