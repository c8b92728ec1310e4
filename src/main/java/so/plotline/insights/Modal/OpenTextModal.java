/*
 * Builds a one-question survey screen where the user types a free-text answer, and colors each
 * part from ThemeColors with resource colors as defaults. The constructor takes the question at
 * index from the list and fills the title, optional description and image, progress bar and input
 * box. It also attaches listener objects to the close icon and the finish button. The static entry
 * points route clicks back into the private methods, which report to the shared TagUpdater.
 * submitText sends the typed text with the third argument false, and skip sends an empty list with
 * it true.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import common.ViewUtils;
import internal.OpenTextCloseListener;
import internal.OpenTextSubmitListener;
import o.SurveyQuestion;
import internal.R;
import o.TagUpdater;
import sdk.ThemeColors;

/**
 * Root view of the question; it inflates its children into itself, so each findViewById below
 * searches this layout.
 */
public class OpenTextModal extends LinearLayout {
    /**
     * Question shown by this view; set once in the constructor and read again by the submit and
     * skip paths for its questionId.
     */
    public SurveyQuestion option;

    /**
     * index must be a valid position in options or get throws, and isSingleQuestion is unboxed, so
     * it must not be null.
     */
    public OpenTextModal(final Context context, final Integer index, final List<SurveyQuestion> options, final TagUpdater handler, final Boolean isSingleQuestion) {
        super(context);
        option = options.get(index);

        inflate(getContext(), R.layout.plotline_open_text_layout, this);

        LinearLayout mainLayout = findViewById(R.id.open_text_layout);
        mainLayout.setBackgroundColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.backgroundColor, R.color.plotline_background));

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new OpenTextCloseListener(this, handler, index));
        // Description color, reused below for the close icon tint, the description text, the
        // attribution text and the input hint.
        int theme = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.descriptionColor, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeColors.tintDrawable(getContext(), R.drawable.plotline_ic_close, theme));

        ImageView image = findViewById(R.id.question_image);
        // The image shows only for a non-null, non-empty URL; otherwise GONE removes it so it
        // takes no space.
        if (option.imageUrl != null && !option.imageUrl.isEmpty()) {
            int width = (int) ViewUtils.dpToPx(option.imageWidth);
            // A width of zero or less after conversion keeps the layout's own width.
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
        // description must be non-null here; an empty string hides the view instead of leaving
        // blank space.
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

        // Counts one step more than there are questions, so the bar never fills; with 3 questions,
        // index 0 gives 1*100/4 = 25 and index 2 gives 300/4 = 75, integer division truncating.
        bar.setProgress((index + 1) * 100 / (options.size() + 1));

        TextView attrib = findViewById(R.id.plotline);
        attrib.setTextColor(theme);
        // Hides the attribution text when the survey has only this one question.
        if (isSingleQuestion) {
            attrib.setVisibility(View.GONE);
        }

        final EditText openText = findViewById(R.id.open_text);
        openText.setHint(option.textPlaceholder);
        int ob = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionBorderColor, R.color.plotline_option_border);
        int obg = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionBackgroundColor, R.color.plotline_option_background);
        int ot = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionTextColor, R.color.plotline_option_text);
        // The input box background is a stroked drawable with border color ob, stroke width 1 and
        // fill obg.
        openText.setBackground(ThemeColors.createStrokedDrawable(getContext(), R.drawable.plotline_textbg, ob, 1, obg));
        openText.setHintTextColor(theme);
        openText.setTextColor(ot);

        TextView finishButton = findViewById(R.id.finish_button);
        int bgb = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.buttonBackgroundColor, R.color.plotline_button_background);
        finishButton.setBackground(ThemeColors.tintDrawable(getContext(), R.drawable.plotline_button_black, bgb));
        finishButton.setTextColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.buttonTextColor, R.color.plotline_button_text));
        finishButton.setText(option.buttonText);
        finishButton.setVisibility(View.VISIBLE);

        // The listener gets the EditText itself, so the text is read at click time and not at
        // construction.
        finishButton.setOnClickListener(new OpenTextSubmitListener(this, openText, handler, index));
    }

    /**
     * Sends the box's current text as the only value, even when it is empty, with the third
     * argument false to mark an answer rather than a skip.
     */
    private void submitText(EditText et, TagUpdater handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        values.add(et.getText().toString());
        handler.update(option.questionId, index, false, values);
    }

    /**
     * A skip sends an empty value list with the third argument true.
     */
    private void skip(TagUpdater handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        handler.update(option.questionId, index, true, values);
    }

    // Entry points for the click listeners.
    public static void onSubmitClicked(OpenTextModal modal, EditText et, TagUpdater handler, Integer index) {
        modal.submitText(et, handler, index);
    }

    public static void onCloseClicked(OpenTextModal modal, TagUpdater handler, Integer index) {
        modal.skip(handler, index);
    }
}
