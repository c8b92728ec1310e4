/*
 * Builds the screen for one single-answer survey question from the question at questionIndex. It
 * is themed like the multi-select screen but has no finish button. Each option row carries a
 * lambda that calls submitAnswer as soon as it fires with an answer, so picking an option reports
 * it at once. The close button's SingleChoiceClickListener gets this modal, the handler and the
 * index, and onCloseClicked leads to skip. Both paths end in TagUpdater.update with the question
 * id.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o.TagUpdater;
import o.SurveyQuestion;
import o.ResourceIds;
import o.SingleChoiceClickListener;
import sdk.ThemeColors;
import common.ViewUtils;

import so.plotline.insights.OptionModals.SingleChoiceOption;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleChoiceModal extends LinearLayout {
    public SurveyQuestion question;
    /**
     * Options parsed in source order. Entries that are not JSON objects are logged and skipped, so
     * this list can be shorter than question.options.
     */
    public List<JSONObject> optionObjects;

    public SingleChoiceModal(
            Context context,
            Integer questionIndex,
            List<SurveyQuestion> questions,
            TagUpdater handler,
            Boolean hideSkip
    ) {
        super(context);

        // Throws if questionIndex is outside questions, before any view is inflated.
        question = questions.get(questionIndex);
        this.optionObjects = new ArrayList<>();
        for (int i = 0; i < question.options.length(); i++) {
            try {
                this.optionObjects.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // inflating root view
        LinearLayout.inflate(getContext(), ResourceIds.Layouts.plotline_multi_choice_single_correct_layout, this);
        // setbackground
        LinearLayout layout = findViewById(ResourceIds.Ids.plotline_multi_choice_single_correct_layout);
        layout.setBackgroundColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.backgroundColor, ResourceIds.Colors.plotline_background));
        // set close button
        ImageView closeButton = findViewById(ResourceIds.Ids.close_button);
        closeButton.setOnClickListener(new SingleChoiceClickListener(this, handler, questionIndex));
        // set description and close button tint
        final int descriptionColor = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.descriptionColor, ResourceIds.Colors.plotline_description);
        Drawable closeDrawable = ThemeColors.tintDrawable(getContext(), ResourceIds.Drawables.plotline_ic_close, descriptionColor);
        closeButton.setImageDrawable(closeDrawable);
        // populate question image
        ImageView imageView = findViewById(ResourceIds.Ids.question_image);
        if (question.imageUrl == null || question.imageUrl.isEmpty()) {
            imageView.setVisibility(GONE);
        } else {
            int width = (int) ViewUtils.dpToPx(question.imageWidth);
            // Only a positive converted width replaces the layout width. Otherwise the width from
            // the layout file stays.
            if (width > 0) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = width;
            }
            ViewUtils.loadImage(question.imageUrl, context, imageView);
            imageView.setVisibility(VISIBLE);
        }
        // options container
        ViewGroup optionsLayout = findViewById(ResourceIds.Ids.options_layout);
        // set question text
        TextView question_text = findViewById(ResourceIds.Ids.question_text);
        question_text.setTextColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.titleColor, ResourceIds.Colors.plotline_title));
        question_text.setText(question.questionText);
        // set description text
        TextView question_description = findViewById(ResourceIds.Ids.description_text);
        question_description.setTextColor(descriptionColor);
        // An empty description hides its view instead of leaving a blank line.
        if (question.description.equals("")) {
            question_description.setVisibility(View.GONE);
        } else {
            question_description.setText(question.description);
        }
        // handle skip
        TextView skip_text = findViewById(ResourceIds.Ids.plotline);
        skip_text.setTextColor(descriptionColor);
        if (hideSkip) {
            skip_text.setVisibility(View.GONE);
        }

        for (JSONObject option : this.optionObjects) {
            try {
                // A missing or JSON-null icon gives an empty URL and size 0. An option without
                // "optionId" or "optionText" throws, is logged and is left out.
                final JSONObject icon = (option.has("icon") && !option.isNull("icon")) ? option.getJSONObject("icon") : null;
                // The lambda captures handler and questionIndex, so whichever row fires reports
                // its answer for this question without a separate submit step.
                optionsLayout.addView(new SingleChoiceOption(
                        context,
                        option.getString("optionId"),
                        option.getString("optionText"),
                        icon != null ? icon.getString("url") : "",
                        icon != null ? icon.getInt("size") : 0,
                        answer -> submitAnswer(handler, questionIndex, answer)
                ));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ProgressBar progressBar = findViewById(ResourceIds.Ids.progressbar);
        final int progressColor = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressValueColor, ResourceIds.Colors.plotline_progress_value);
        final int progressBackgroundColor = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressBackgroundColor, ResourceIds.Colors.plotline_progress_background);
        ThemeColors.setProgressTint(progressBar, progressColor);
        ThemeColors.setProgressBackground(progressBar, progressBackgroundColor);
        // Uses the same progress formula as the multi-select screen. Index 1 of 3 questions gives
        // 200 / 4 = 50, and the last question never reaches 100.
        progressBar.setProgress(Integer.valueOf(((questionIndex + 1) * 100) / (questions.size() + 1)));
    }

    private void skip(TagUpdater handler, Integer index) {
        // A skip reports true with an empty list.
        handler.update(question.questionId, index, true, new ArrayList<>());
    }

    private void submitAnswer(TagUpdater handler, Integer index, String answer) {
        // The single answer is wrapped in a one-element list and reported with false, the same
        // list shape the multi-select screen sends.
        List<String> options = new ArrayList<>();
        options.add(answer);
        handler.update(this.question.questionId, index, false, options);
    }

    // Entry point for the close button listener
    public static void onCloseClicked(SingleChoiceModal modal, TagUpdater handler, Integer index) {
        modal.skip(handler, index);
    }
}
