package o;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.Modal.ThankYouView;

/**
 * A Plotline study (survey) in a dialog: one modal per question (ModalFactory), in order, then the
 * thank-you view, after which the dialog closes. Answers are kept in {@link #answers}.
 */
public class StudyDialog extends Dialog implements TagUpdater {
    public final String studyId;
    public final List<SurveyQuestion> questions;
    public final boolean mock;
    public final String thankYouText;
    public final boolean hideBranding;
    public final List<String> answers = new ArrayList<>();
    private final FrameLayout container;

    private StudyDialog(Activity activity, String studyId, List<SurveyQuestion> questions, boolean mock, String thankYouText, boolean hideBranding) {
        super(activity);
        this.studyId = studyId;
        this.questions = questions;
        this.mock = mock;
        this.thankYouText = thankYouText;
        this.hideBranding = hideBranding;
        this.container = new FrameLayout(activity);
        setContentView(container);
    }

    public static StudyDialog create(Activity activity, String studyId, List<SurveyQuestion> questions, boolean mock, String thankYouText, boolean hideBranding) {
        StudyDialog dialog = new StudyDialog(activity, studyId, questions, mock, thankYouText, hideBranding);
        dialog.showQuestion(0);
        return dialog;
    }

    private void showQuestion(int index) {
        container.removeAllViews();
        if (index >= questions.size()) {
            container.addView(new ThankYouView(getContext(), index, thankYouText, this, hideBranding));
            return;
        }
        View modal = new ModalFactory(getContext(), index, questions, this, hideBranding).getModal();
        if (modal == null) {
            showQuestion(index + 1);
            return;
        }
        container.addView(modal);
    }

    @Override
    public void update(String questionId, Integer index, Boolean skipped, List<String> values) {
        if ("thankyou".equals(questionId)) {
            dismiss();
            return;
        }
        answers.add(questionId + (skipped ? " skipped" : " " + values));
        showQuestion(index + 1);
    }
}
