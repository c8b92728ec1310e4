package com.app.dream11.chat.chatlist;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;

/**
 * The data-binding mapper of the chat list's suggested-people layouts, which
 * com.app.dream11.DataBinderMapperImpl does not list (its version names the component's layout
 * component_chat_list_recommended_friends): chat_list_suggested_people (the component's) and
 * layout_chat_list_suggested_people (the chat list's row). The merged mapper asks it after the app's.
 */
public class SuggestedPeopleBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.chat_list_suggested_people) {
            if ("layout/chat_list_suggested_people_0".equals(tag)) {
                return new ChatListSuggestedPeopleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for chat_list_suggested_people is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_chat_list_suggested_people) {
            if ("layout/layout_chat_list_suggested_people_0".equals(tag)) {
                return new LayoutChatListSuggestedPeopleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_chat_list_suggested_people is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/chat_list_suggested_people_0".equals(tag)) return R.layout.chat_list_suggested_people;
        if ("layout/layout_chat_list_suggested_people_0".equals(tag)) return R.layout.layout_chat_list_suggested_people;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
