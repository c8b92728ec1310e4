package com.app.dream11.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.util.AttributeSet;

import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fontTypeAttributePicksTheBoldFont() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ctvFontType, "2").build();
        assertEquals("fonts/Roboto-Bold.ttf", new CustomTextView(activity, attrs).fontName);
        assertEquals("fonts/Roboto-Regular.ttf", new CustomTextView(activity, Robolectric.buildAttributeSet().build()).fontName);
    }

    @Test
    public void countdownShowsTimeLeftThenEnds() {
        CountDownTimerTextView view = new CountDownTimerTextView(activity);
        view.setEndTimeEpoch(System.currentTimeMillis() + 3 * 86_400_000L + 3_600_000L);
        view.updateText();
        assertEquals("3 days left", view.getText().toString());

        List<Object> completed = new ArrayList<>();
        view.setOnCountDownTimerListener(completed::add);
        view.setEndTimeEpoch(System.currentTimeMillis() - 1);
        view.updateText();
        assertEquals("0s left", view.getText().toString());
        assertEquals(1, completed.size());
    }

    @Test
    public void textCapsAttributeTransformsShownText() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.d11TextCaps, "sentence").build();
        D11TextView view = new D11TextView(activity, attrs);
        assertEquals("Hello world", view.getTransformation("hello WORLD", view).toString());
    }

    @Test
    public void linksInTextGoToTheListener() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        LinkableCustomTextView view = new LinkableCustomTextView(activity, attrs);
        List<String> clicked = new ArrayList<>();
        view.setOnLinkClickListener(new LinkableCustomTextView.OnLinkClickListener() {
            @Override public void onUrlLinkClicked(String url) { clicked.add(url); }
            @Override public void onUrlLinkLongClicked(String url) { }
        });
        Spanned shown = (Spanned) view.getTransformationMethod().getTransformation("see https://example.com now", view);
        DreamUrlSpan[] spans = shown.getSpans(0, shown.length(), DreamUrlSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        assertTrue(clicked.get(0).startsWith("https://example.com"));
    }
}
