package com.app.dream11.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bubble holding a chat message's text and time in the message rows' layouts; the row bindings only show or hide
 * it and clear its tag.
 */
public class ChatBubbleLayout extends LinearLayout {
    public ChatBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
