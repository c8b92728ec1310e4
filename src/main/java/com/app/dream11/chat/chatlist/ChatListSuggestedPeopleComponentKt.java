/*
 * Data-binding adapters that copy layout attributes onto a suggested-people component. Because
 * requireAll is false, any attribute may be unset and arrive as null. Each adapter then skips that
 * value rather than overwriting what the component already has, and a null component turns every
 * step into a no-op.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BindingAdapter;

import common.ProfileCallback;

public final class ChatListSuggestedPeopleComponentKt {
    @BindingAdapter(requireAll = false, value = {"profileRecommendationData", "shouldMakeNetworkCall", "source", "chatListSize"})
    public static final void setRecommenededProfile(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, ChatListSuggestedPeopleVM suggestedPeopleCallbackProvider, Boolean bool, String str, Integer num) {
        if (str != null && chatListSuggestedPeopleComponent != null) {
            chatListSuggestedPeopleComponent.setSource(str);
        }
        if (num != null) {
            int intValue = num.intValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setChatListSize(intValue);
            }
        }
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setShouldMakeNetworkCall(booleanValue);
            }
        }
        // The callback is forwarded only when the view model, its callback and the component are
        // all non-null. If one is missing, the component keeps its existing callback, but the
        // source, size and network flag above have already been applied.
        if (suggestedPeopleCallbackProvider == null) {
            return;
        }
        ProfileCallback callback = suggestedPeopleCallbackProvider.getCallback();
        if (callback == null) {
            return;
        }
        if (chatListSuggestedPeopleComponent == null) {
            return;
        }
        chatListSuggestedPeopleComponent.setCallback(callback);
    }
    @BindingAdapter({"findContactVisibility"})
    public static final void setFindContactVisibility(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, Boolean bool) {
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setFindContactVisibility(booleanValue);
            }
        }
    }
}
