/*
 * Builds a survey step that shows a message with no input, only a finish button and a close icon,
 * themed from ThemeColors with resource defaults. The constructor reads the question at index and
 * fills the image, title, description and progress. It then hands this view, the shared TagUpdater
 * and the index to the two listener objects. Through the static entry points, submit reports the
 * question with a single "SUBMIT" value, and skip reports it with an empty list and the skip flag
 * true.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import common.ViewUtils;
import internal.PromptCloseListener;
import internal.PromptSubmitListener;
import o.SurveyQuestion;
import internal.R;
import o.TagUpdater;
import sdk.ThemeColors;

public class PromptModal extends LinearLayout {
    /**
     * Set from options in the constructor; submit and skip read its questionId.
     */
    public SurveyQuestion option;

    /**
     * options.get(index) throws if index is out of range, and a null isSingleQuestion fails when
     * unboxed.
     */
    public PromptModal(final Context context, final Integer index, final List<SurveyQuestion> options, final TagUpdater handler, final Boolean isSingleQuestion) {
        super(context);
        option = options.get(index);

        inflate(getContext(), R.layout.plotline_prompt_layout, this);

        LinearLayout mainLayout = findViewById(R.id.prompt_layout);
        mainLayout.setBackgroundColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.backgroundColor, R.color.plotline_background));

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new PromptCloseListener(this, handler, index));
        // Shared muted color for the close icon, the description and the attribution text.
        int theme = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.descriptionColor, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeColors.tintDrawable(getContext(), R.drawable.plotline_ic_close, theme));

        ImageView image = findViewById(R.id.question_image);
        if (option.imageUrl != null && !option.imageUrl.isEmpty()) {
            int width = (int) ViewUtils.dpToPx(option.imageWidth);
            // Only a positive pixel width replaces the layout width; the image then loads from the
            // URL.
            if (width > 0) {
                image.getLayoutParams().width = width;
            }
            ViewUtils.loadImage(option.imageUrl, context, image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        TextView question = findViewById(R.id.question_text);
        question.setTextColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.titleColor, R.color.plotline_title));
        question.setText(option.questionText);

        TextView description = findViewById(R.id.description_text);
        description.setTextColor(theme);
        // A null description would throw here; an empty one collapses the view.
        if (option.description.equals("")) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(option.description);
        }

        ProgressBar bar = findViewById(R.id.progressbar);
        int pv = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressValueColor, R.color.plotline_progress_value);
        int pb = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressBackgroundColor, R.color.plotline_progress_background);
        ThemeColors.setProgressTint(bar, pv);
        ThemeColors.setProgressBackground(bar, pb);

        // Bar value for position index+1 out of size+1 steps; with 4 questions, index 3 gives
        // 400/5 = 80.
        bar.setProgress((index + 1) * 100 / (options.size() + 1));

        TextView attrib = findViewById(R.id.plotline);
        attrib.setTextColor(theme);
        if (isSingleQuestion) {
            attrib.setVisibility(View.GONE);
        }

        TextView finishButton = findViewById(R.id.finish_button);
        int bgb = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.buttonBackgroundColor, R.color.plotline_button_background);
        finishButton.setBackground(ThemeColors.tintDrawable(getContext(), R.drawable.plotline_button_black, bgb));
        finishButton.setTextColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.buttonTextColor, R.color.plotline_button_text));
        finishButton.setText(option.buttonText);
        finishButton.setVisibility(View.VISIBLE);

        // The close and finish listeners get the same handler and index, so either path reports
        // against this question's position.
        finishButton.setOnClickListener(new PromptSubmitListener(this, handler, index));
    }

    /**
     * The prompt has nothing to collect, so a fixed "SUBMIT" value marks that the user went on;
     * false in the third argument separates it from a skip.
     */
    private void submit(TagUpdater handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        values.add("SUBMIT");
        handler.update(option.questionId, index, false, values);
    }

    /**
     * Same report as a close on the other modals: empty values and the third argument true.
     */
    private void skip(TagUpdater handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        handler.update(option.questionId, index, true, values);
    }

    // Entry points for the click listeners.
    public static void onSubmitClicked(PromptModal modal, TagUpdater handler, Integer index) {
        modal.submit(handler, index);
    }

    public static void onCloseClicked(PromptModal modal, TagUpdater handler, Integer index) {
        modal.skip(handler, index);
    }
}
