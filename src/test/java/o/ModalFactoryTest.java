package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ModalFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    private final TagUpdater listener = (id, index, skipped, values) -> answers.add(id + "/" + index + "/" + skipped + "/" + values);

    private static SurveyQuestion question(String id, String type) {
        return new SurveyQuestion(id, type, "How likely are you to recommend us?", "", new JSONArray(), new JSONArray(),
                "Done", "", 0, 0, "", "");
    }

    @Test
    public void npsQuestionSubmitsTheTappedScore() {
        SurveyQuestion nps = question("q1", "SCALE_NPS");
        nps.scaleRangeEnd = 10;
        List<SurveyQuestion> survey = Arrays.asList(nps, question("q2", "PROMPT"));
        LinearLayout modal = new ModalFactory(context, 0, survey, listener, false).getModal();

        LinearLayout ratings = modal.findViewById(R.id.ll_ratings);
        assertEquals(11, ratings.getChildCount());
        ratings.getChildAt(7).performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("q1/0/false/[7]"), answers);
    }

    @Test
    public void npsSecondTapBeforeTheSubmissionSendsOnlyTheLastScore() {
        SurveyQuestion nps = question("q1", "SCALE_NPS");
        nps.scaleRangeEnd = 10;
        LinearLayout ratings = new ModalFactory(context, 0, Arrays.asList(nps), listener, false).getModal().findViewById(R.id.ll_ratings);

        ratings.getChildAt(7).performClick();
        ratings.getChildAt(9).performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("q1/0/false/[9]"), answers);
    }

    @Test
    public void colourCodedNpsCellsKeepTheirOwnBandColour() {
        SurveyQuestion nps = question("q1", "SCALE_NPS");
        nps.scaleRangeEnd = 10;
        nps.isColored = true;
        LinearLayout ratings = new ModalFactory(context, 0, Arrays.asList(nps), listener, false).getModal().findViewById(R.id.ll_ratings);

        assertEquals(Color.RED, ((GradientDrawable) ratings.getChildAt(1).getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#008000"), ((GradientDrawable) ratings.getChildAt(9).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void multipleChoiceSendsOnlySelectedOptionsAndCloseSkips() throws Exception {
        SurveyQuestion mcq = question("q3", "MCQ_MULTIPLE_CHOICE");
        mcq.options = new JSONArray("[{\"optionId\":\"a\",\"optionText\":\"A\"},{\"optionId\":\"b\",\"optionText\":\"B\"},{\"optionId\":\"c\",\"optionText\":\"C\"}]");
        LinearLayout modal = new ModalFactory(context, 0, Arrays.asList(mcq), listener, true).getModal();

        LinearLayout options = modal.findViewById(R.id.options_layout);
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();
        options.getChildAt(2).performClick();
        options.getChildAt(2).performClick();
        modal.findViewById(R.id.finish_button).performClick();
        modal.findViewById(R.id.close_button).performClick();
        assertEquals(Arrays.asList("q3/0/false/[a, c]", "q3/0/true/[]"), answers);
    }

    @Test
    public void singleChoiceCloseSkips() throws Exception {
        SurveyQuestion scq = question("q5", "MCQ_SINGLE_CHOICE");
        scq.options = new JSONArray("[{\"optionId\":\"a\",\"optionText\":\"A\"}]");
        LinearLayout modal = new ModalFactory(context, 0, Arrays.asList(scq), listener, true).getModal();

        modal.findViewById(R.id.close_button).performClick();
        assertEquals(Arrays.asList("q5/0/true/[]"), answers);
    }

    @Test
    public void unknownTypeBuildsNothing() {
        assertNull(new ModalFactory(context, 0, Arrays.asList(question("q4", "SLIDER")), listener, false).getModal());
        assertTrue(answers.isEmpty());
    }
}
