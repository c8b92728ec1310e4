package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static stubs.server.Wait.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.SettingsStore;
import o.ChatListH2HBandBindingBase;
import o.ChatListUserBinding;
import stubs.server.StandInServer;

/**
 * Chat list bands: when its row attaches, a group row of the chat list shows its group-leaderboard band and
 * a DM row its head-to-head band, from the card answers of the GraphQL stand-in (both remote flags
 * on). Own JVM, as ChatListFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListBandsTest {

    @Test
    public void groupRowShowsItsLeaderboardBandAndDmRowItsHeadToHead() throws Exception {
        RecyclerView list = open("Kings", "{\"rank\":3,\"rankChange\":\"INC\",\"rsStatus\":\"LIVE\",\"incentivisationEnabled\":true,"
                + "\"glPotAmountInfo\":{\"__typename\":\"GlAmountInfo\",\"amountWon\":null,"
                + "\"currentPot\":{\"__typename\":\"Currency\",\"amount\":500,\"symbol\":\"INR\"}}");
        waitFor(() -> row(list, "Kings") != null && row(list, "Kings").findViewById(R.id.ityCl).getVisibility() == View.VISIBLE);
        View group = row(list, "Kings");
        ChatListUserBinding gl = DataBindingUtil.getBinding(group.findViewById(R.id.chat_list_gl_band));
        assertEquals("3", gl.tvRank.getText().toString());
        assertEquals("IPL", gl.tourNameTv.getText().toString());
        assertEquals("\u20b9500", gl.winningsAmount.getText().toString());
        assertEquals(View.GONE, group.findViewById(R.id.chat_list_h2h_band).getVisibility());

        waitFor(() -> row(list, null) != null && ((View) row(list, null).findViewById(R.id.llH2hScores).getParent()).getVisibility() == View.VISIBLE);
        View dm = row(list, null);
        ChatListH2HBandBindingBase h2h = DataBindingUtil.getBinding(dm.findViewById(R.id.chat_list_h2h_band));
        assertEquals("2", h2h.opponentScoreText.getText().toString());
        assertEquals("1", h2h.selfScoreText.getText().toString());
        assertEquals("Rival7", h2h.opponentNameText.getText().toString());
        assertEquals(View.GONE, dm.findViewById(R.id.chat_list_gl_band).getVisibility());
    }

    /** A group with no rank on its leaderboard shows the empty band in place of the rank band. */
    @Test
    public void groupWithoutRankShowsTheEmptyBand() throws Exception {
        RecyclerView list = open("Queens", "{\"rank\":null");
        waitFor(() -> row(list, "Queens") != null
                && ((View) row(list, "Queens").findViewById(R.id.flPot).getParent()).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(list, "Queens").findViewById(R.id.chat_list_gl_band).getVisibility());
        assertEquals(View.GONE, row(list, "Queens").findViewById(R.id.ityCl).getVisibility());
    }

    /** The chat list of user 42 with the group and a DM, both band flags on and the cards' answers (GL fields from glFields). */
    private static RecyclerView open(String groupName, String glFields) throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        settings.putBoolean("group_leaderboard_v3", true);
        settings.putBoolean("is_chat_list_h2h_enabled", true);
        ChatTestLogin.channel("GROUP_CHAT", groupName);
        ChatTestLogin.channel("DM", null);
        server.answer("ChannelCardDataQuery", "{\"data\":{\"glBandForChannel\":" + glFields
                + ",\"__typename\":\"GroupLeaderBoard\",\"tourName\":\"IPL\"}}}");
        server.answer("DMChatCardDataQuery", "{\"data\":{\"user\":{\"__typename\":\"Opponent\",\"teamName\":\"Rival7\","
                + "\"headToHeadScore\":{\"__typename\":\"HeadToHeadScore\",\"opponent\":2,\"self\":1}}}}");

        ChatListFragment fragment = ChatListFragmentTest.openChatList();
        return ((app.ChatListBinding) fragment.getRootBinding()).chatListView;
    }

    /** The row of the named group, or (name null) a DM's row; null before it shows. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.group_name);
            String text = shown == null ? null : shown.getText().toString();
            if (shown != null && (name != null ? name.equals(text) : !text.equals("Kings") && !text.equals("Queens"))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
