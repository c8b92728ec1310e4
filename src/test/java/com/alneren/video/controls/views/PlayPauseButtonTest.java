package com.alneren.video.controls.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alneren.video.FCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.VideoEventListener;

@RunWith(RobolectricTestRunner.class)
public class PlayPauseButtonTest {

    @Test
    public void buttonBuiltFromLayoutAttributesHearsItsPlayersEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<VideoEventListener> added = new ArrayList<>();
        FCVideoPlayer player = new FCVideoPlayer(activity) {
            @Override
            public void addVideoEventListener(VideoEventListener listener) {
                added.add(listener);
                super.addVideoEventListener(listener);
            }
        };
        PlayPauseButton button = new PlayPauseButton(activity, Robolectric.buildAttributeSet().build());

        button.setPlayer(player);

        assertEquals(1, added.size());
    }
}
