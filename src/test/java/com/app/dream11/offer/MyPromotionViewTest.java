package com.app.dream11.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.chatlist.ChatListFragmentTest;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.SettingsStore;
import stubs.server.StandInServer;

/**
 * With chat banners on, the chat list's banner row fetches the chat banners from the stand-in
 * (MyPromotionsQuery) and shows one page per banner. Own JVM: the chat feature is bound to the first app.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPromotionViewTest {
    @Test
    public void chatListBannerShowsTheServersPromotions() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("show_chat_banners", true);
        server.answer("MyPromotionsQuery", "{\"data\":{\"site\":{\"__typename\":\"Site\",\"promotionFeedBanners\":["
                + banner(1, "IPL offer") + "," + banner(2, "Refer a friend") + "]}}}");
        ChatTestLogin.connect(server);

        ChatListFragment fragment = ChatListFragmentTest.openChatList();

        MyPromotionView[] view = new MyPromotionView[1];
        waitFor(() -> (view[0] = find(fragment.getView())) != null && view[0].getVisibility() == View.VISIBLE
                && view[0].offersViewPager.getAdapter() != null && view[0].offersViewPager.getRealCount() == 2);
        assertEquals(2, view[0].pageIndicator.getTabCount());
        assertEquals(View.GONE, view[0].shimmerFrameLayout.getVisibility());
    }

    private static String banner(int id, String title) {
        return "{\"__typename\":\"PromotionFeedBanner\",\"id\":" + id + ",\"title\":\"" + title + "\",\"isExternal\":false,"
                + "\"redirectionType\":\"EXT_OUTSIDEAPP\",\"redirectUrl\":\"https://example.org/" + id + "\","
                + "\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"http://127.0.0.1:1/" + id + ".png\"}]}";
    }

    private static MyPromotionView find(View view) {
        if (view instanceof MyPromotionView) {
            return (MyPromotionView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MyPromotionView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
