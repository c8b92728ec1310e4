package com.alneren.video.controls.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alneren.video.FCVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.R;
import common.VideoEvent;

@RunWith(RobolectricTestRunner.class)
public class FCPlayerControlsTest {

    @Test
    public void playEventWithANameBuiltAtRunTimeRedrawsThePlayPauseButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FCPlayerControls controls = new FCPlayerControls(activity);
        activity.setContentView(controls);
        FCVideoPlayer player = new FCVideoPlayer(activity);
        controls.setPlayer(player);
        ImageView playPause = controls.findViewById(R.id.fc_play_pause);
        playPause.setContentDescription(null);

        player.onVideoEvent(new VideoEvent(new StringBuilder("pl").append("ay").toString()));

        // Not playing: the button offers to play, with the pause description.
        assertEquals(activity.getString(R.string.fc_controls_pause_description), playPause.getContentDescription());
    }

    @Test
    public void showTimeoutFromXmlAttributesIsUsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.show_timeout, "1234").build();

        FCPlayerControls controls = new FCPlayerControls(activity, attrs);

        assertEquals(1234, controls.getShowTimeoutMs());
    }
}
