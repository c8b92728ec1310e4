package com.ixtelin.androidsdk.plugins.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixtelin.androidsdk.core.IxtelinSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {
    private static final String DIALOG = "{\"layout_type\":\"bottom\",\"success_message\":\"Thanks!\","
            + "\"questions\":[{\"text\":\"How was the match?\"}],"
            + "\"dialog_config\":{\"title\":\"Got a minute?\",\"yes_text\":\"Yes\",\"no_text\":\"Later\",\"icon_name\":\"question\"}}";

    @Before
    public void initSdk() {
        IxtelinSDK.initialize("key", RuntimeEnvironment.getApplication());
    }

    private static Intent launch(String uiJson) {
        return new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class)
                .putExtra("uiJson", uiJson).putExtra("uuid", "s1").putExtra("name", "survey");
    }

    @Test
    public void yesShowsQuestionsThenSubmitShowsSuccess() {
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, launch(DIALOG)).setup().get();
        assertEquals("Got a minute?", ((TextView) activity.findViewById(R.id.apx_dialog_text)).getText().toString());

        activity.findViewById(R.id.apx_dialog_yes_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.apx_main_layout).getVisibility());
        ViewGroup questions = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.apx_main_fragment)).getChildAt(0);
        assertEquals("How was the match?", ((TextView) questions.getChildAt(0)).getText().toString());

        questions.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        TextView success = (TextView) ((ViewGroup) activity.findViewById(R.id.apx_main_fragment)).getChildAt(0);
        assertEquals("Thanks!", success.getText().toString());
    }

    @Test
    public void noClosesTheSurvey() {
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, launch(DIALOG)).setup().get();
        activity.findViewById(R.id.apx_dialog_no_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogWithoutButtonTextsCloses() {
        String broken = "{\"dialog_config\":{\"title\":\"Got a minute?\"}}";
        assertTrue(Robolectric.buildActivity(SurveyActivity.class, launch(broken)).setup().get().isFinishing());
    }

    @Test
    public void launchWithoutExtrasCloses() {
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class);
        assertTrue(Robolectric.buildActivity(SurveyActivity.class, bare).create().get().isFinishing());
    }
}
