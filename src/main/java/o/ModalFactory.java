/*
 * Chooses and builds the survey modal view for one question, keyed by that question's questionType
 * string, and exposes it through getModal. Six types map to six modal classes; each receives the
 * same context, index, question list, tag updater and click flag.
 */
package o;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;


import so.plotline.insights.Modal.MultiCorrectModal;
import so.plotline.insights.Modal.OpenTextModal;
import so.plotline.insights.Modal.PromptModal;
import so.plotline.insights.Modal.RatingModal;
import so.plotline.insights.Modal.RatingView;
import so.plotline.insights.Modal.SingleChoiceModal;

public class ModalFactory {
    public LinearLayout modal;

    public ModalFactory() {
    }

    public LinearLayout getModal() { return this.modal; }

    public ModalFactory(Context context, Integer index, List<SurveyQuestion> modalItems, TagUpdater listener, Boolean disableClick) {
        // A null list or a null question at index leaves modal null, as does an unrecognised type
        // below.
        if (!(modalItems == null || modalItems.get(index) == null)) {
            String type = modalItems.get(index).questionType;
            // Matching is exact and case-sensitive; for example "Prompt" hits the default branch
            // and builds nothing.
            switch (type) {
                case "PROMPT":
                    this.modal = new PromptModal(context, index, modalItems, listener, disableClick);
                    return;
                case "MCQ_MULTIPLE_CHOICE":
                    this.modal = new MultiCorrectModal(context, index, modalItems, listener, disableClick);
                    return;
                case "SMILEY_RATING":
                    this.modal = new RatingView(context, index, modalItems, listener, disableClick);
                    return;
                case "TEXT":
                    this.modal = new OpenTextModal(context, index, modalItems, listener, disableClick);
                    return;
                case "SCALE_NPS":
                    this.modal = new RatingModal(context, index, modalItems, listener, disableClick);
                    return;
                case "MCQ_SINGLE_CHOICE":
                    this.modal = new SingleChoiceModal(context, index, modalItems, listener, disableClick);
                    return;
                default:
                    return;
            }
        }
    }
}
