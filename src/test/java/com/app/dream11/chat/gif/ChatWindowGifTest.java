package com.app.dream11.chat.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.GifStickerMediaMessage;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.GroupChatWindowFragmentTest;
import com.giphy.sdk.ui.Giphy;
import com.giphy.sdk.ui.views.GiphyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import common.GifBottomSheetBinding;
import internal.ChatWindowInputBarBaseBinding;
import o.AbstractGroupChatBinding;
import common.SettingsStore;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The GIF picker through the group window: with GIFs on in groups (is_gif_in_groups_enabled, as the app start finds it), the
 * input bar's GIF button (window event 30) opens the GIF sheet, which searches its first quick tag on the Giphy
 * API (rated g); the GIF picked there closes the sheet, joins the recents and goes into the channel as a GIF
 * message (the window's sendGifMessage) on the Sendbird stand-in, and shows in the window's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowGifTest {

    @Test
    public void gifPickedInTheWindowsSheetGoesIntoTheChannel() throws Exception {
        UncaughtHandler.install();
        StandInServer server = StandInServer.shared();
        server.reset();
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("is_gif_in_groups_enabled", true);
        server.answer("GetSearchQuery", GifBottomSheetTest.TAGS);
        server.answer("GET /giphy/v1/gifs/search", "{\"data\":[{\"id\":\"g1\",\"type\":\"gif\",\"images\":{\"original\":"
                + "{\"url\":\"http://127.0.0.1/g1.gif\",\"width\":\"200\",\"height\":\"100\"}}},{\"id\":\"g2\",\"type\":\"gif\"}]}");
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Gifs");
        GroupChatWindowFragment window = GroupChatWindowFragmentTest.openWindow(url);
        ChatWindowInputBarBaseBinding bar = ((AbstractGroupChatBinding) window.getRootBinding()).chatInputBar;
        // The button shows once the channel is ready and connected; the bar on screen rebinds on frames.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return bar.addGifButton.getVisibility() == View.VISIBLE;
        });

        bar.addGifButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GifBottomSheet sheet = (GifBottomSheet) window.getChildFragmentManager().findFragmentByTag("chat_gif");
        GiphyGridView grid = ((GifBottomSheetBinding) sheet.getRootBinding()).giphyGridView;
        waitFor(() -> grid.getChildCount() == 1);
        StandInServer.Request search = server.requests().stream().filter(r -> r.path.endsWith("gifs/search")).findFirst().get();
        assertTrue(search.query, search.query.contains("q=cricket") && search.query.contains("rating=g"));

        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> lastMessage(chat, url) instanceof GifStickerMediaMessage);
        GifStickerMediaMessage gif = (GifStickerMediaMessage) lastMessage(chat, url);
        assertEquals("g1", gif.getMediaId());
        assertEquals("http://127.0.0.1/g1.gif", gif.getMediaUrl());
        assertEquals(200, gif.getWidth());
        assertEquals(window.getString(R.string.chat_gif_message), gif.getMessage());
        assertEquals("g1", Giphy.INSTANCE.getRecents().all().get(0).getId());
        assertFalse(sheet.isAdded());
        // One's own GIF shows in the window's list, swapped for the sent message.
        waitFor(() -> window.getChatWindowPresenter().getChatWindowVM().listOfSections().size() == 1);
        IMessage shown = window.getChatWindowPresenter().getChatWindowVM().listOfSections().get(0).getItems().get(0).getIMessage();
        assertEquals(gif.getMessageId(), shown.getMessageId());
        assertTrue(shown instanceof GifStickerMediaMessage);
    }

    private static IMessage lastMessage(IChatFeature chat, String url) {
        return chat.getGroupChannelById(url).blockingFirst().getLastMessage();
    }
}
