package com.app.dream11.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ChatComponent;
import common.SettingsStore;
import stubs.server.StandInServer;

/** The chat tests' shared start: user 42 logs in to chat through the stand-in server. */
public final class ChatTestLogin {
    private ChatTestLogin() {
    }

    public static IChatFeature connect(StandInServer server) {
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        settings.putInt("user_id", 42);
        settings.putBoolean("can_sendbird_SDKInitialised", true);
        settings.putBoolean("is_notification_token_registered", true);
        server.answer("ChatAuthParams", "{\"data\":{\"me\":{\"__typename\":\"User\",\"sendBirdToken\":"
                + "{\"__typename\":\"SendBirdUserToken\",\"userId\":\"42\",\"token\":\"tok-42\"}}}}");
        IChatFeature chat = ChatComponent.getInstance().getChatFeature();
        shadowOf(Looper.getMainLooper()).idle();
        chat.connectChat().blockingFirst();
        return chat;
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
}
