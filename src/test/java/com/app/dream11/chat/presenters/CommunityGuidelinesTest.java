package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import common.ChatComponent;
import common.SettingsStore;
import o.PresenterDataEvent;
import stubs.server.UncaughtHandler;

/**
 * A muted or banned member's "know more" in the group window opens the community guidelines
 * at the URL the app's remote settings give (community_guidelines_url).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityGuidelinesTest {

    @Test
    public void knowMoreOpensTheGuidelinesFromTheSettings() {
        UncaughtHandler.install();
        new SettingsStore(RuntimeEnvironment.getApplication()).putString("community_guidelines_url", "https://127.0.0.1/guidelines");
        GroupChatWindowPresenter presenter = ChatComponent.getInstance().createGroupChatWindowPresenter();
        List<Object> events = new ArrayList<>();
        presenter.onCreateView(events::add);

        presenter.onKnowMoreClick();
        shadowOf(Looper.getMainLooper()).idle();

        PresenterDataEvent open = (PresenterDataEvent) events.get(events.size() - 1);
        assertEquals(20, open.getId());
        assertEquals("https://127.0.0.1/guidelines", open.getData());
    }
}
