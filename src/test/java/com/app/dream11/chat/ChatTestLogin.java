package com.app.dream11.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import common.ChatComponent;
import common.SettingsStore;
import stubs.server.StandInServer;

/** The chat tests' shared start: user 42 logs in to chat through the stand-in server. */
public final class ChatTestLogin {
    private ChatTestLogin() {
    }

    public static IChatFeature connect(StandInServer server) {
        signIn(server);
        IChatFeature chat = ChatComponent.getInstance().getChatFeature();
        shadowOf(Looper.getMainLooper()).idle();
        chat.connectChat().blockingFirst();
        return chat;
    }

    /** User 42's settings with chat switched on, and the server's Sendbird token for 42: what chat starts from. */
    public static void signIn(StandInServer server) {
        server.answer("ChatAuthParams", "{\"data\":{\"me\":{\"__typename\":\"User\",\"sendBirdToken\":"
                + "{\"__typename\":\"SendBirdUserToken\",\"userId\":\"42\",\"token\":\"tok-42\"}}}}");
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        settings.putInt("user_id", 42);
        settings.putBoolean("can_sendbird_SDKInitialised", true);
        settings.putBoolean("is_notification_token_registered", true);
    }

    /** Member 7 joins the group at url and acts in it as the chat user; then 42 is the chat user again. */
    public static void memberActs(IChatFeature chat, String url, Consumer<IChatChannel> act) {
        memberActs(chat, "7", url, act);
    }

    /** The member joins the group at url and acts in it as the chat user; then 42 is the chat user again. */
    public static void memberActs(IChatFeature chat, String member, String url, Consumer<IChatChannel> act) {
        SendbirdChat.connect(member, null, (user, e) -> { });
        IChatChannel asMember = chat.getGroupChannelById(url).blockingFirst();
        asMember.joinChannel().test();
        act.accept(asMember);
        shadowOf(Looper.getMainLooper()).idle();
        SendbirdChat.connect("42", null, (user, e) -> { });
    }

    /** Before 42's chat connects: user 7's public group "Weekend league" of 8 to 12 at url, which 42 is invited to by link. */
    public static void invitedGroup(String url) {
        SendbirdChat.connect("7", null, null);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setChannelUrl(url);
        params.setCustomType("GROUP_CHAT");
        params.setName("Weekend league");
        params.setPublic(true);
        params.setUserIds(Arrays.asList("8", "9", "10", "11", "12"));
        GroupChannel.createChannel(params, (channel, e) -> { });
        SendbirdChat.disconnect(null);
    }

    /** A channel of users 42 and 7 on the Sendbird stand-in; its URL. */
    public static String channel(String customType, String name) {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType(customType);
        if (name != null) {
            params.setName(name);
        }
        params.setUserIds(Arrays.asList("42", "7"));
        List<GroupChannel> made = new ArrayList<>();
        GroupChannel.createChannel(params, (channel, e) -> made.add(channel));
        return made.get(0).getUrl();
    }

    /**
     * The settings the process's one social feature (PresenterFactory's o.ChatViewModel) reads its switches from: the
     * app service it took when first built, an earlier test's app when another test of this JVM built it.
     */
    public static SettingsStore socialFeatureSettings() throws ReflectiveOperationException {
        java.lang.reflect.Field appService = o.ChatViewModel.class.getDeclaredField("appService");
        appService.setAccessible(true);
        return ((o.AppService) appService.get(common.PresenterFactory.getInstance().getSocialFeature())).getConfig();
    }
}
