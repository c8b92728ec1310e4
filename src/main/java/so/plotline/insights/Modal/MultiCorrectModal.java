/*
 * Builds the screen for one multi-select survey question. It reads the question at questionIndex,
 * turns its options into MultiCorrectOption rows, and themes the title, description, image,
 * progress and buttons from ThemeColors with resource fallbacks. Nothing is reported while the
 * screen is built. The finish button's OptionClickListener and the close button's
 * MultiCorrectCloseListener receive this modal, the handler and the index, and the finish listener
 * also gets the options container. The static entry points lead to submitSelected or skip, and
 * both call TagUpdater.update with the question id.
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
import internal.MultiCorrectCloseListener;
import internal.OptionClickListener;
import o.ResourceIds;
import sdk.ThemeColors;
import common.ViewUtils;

import so.plotline.insights.OptionModals.MultiCorrectOption;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiCorrectModal extends LinearLayout {
    public SurveyQuestion question;
    /**
     * Parsed option objects in source order. Entries that are not JSON objects are logged and left
     * out, so this list can be shorter than question.options.
     */
    public List<JSONObject> optionObjects;

    public MultiCorrectModal(
            Context context,
            Integer questionIndex,
            List<SurveyQuestion> questions,
            TagUpdater handler,
            Boolean hideSkip
    ) {
        super(context);
        // questionIndex must be a valid index into questions, or get throws before any view is
        // built.
        question = questions.get(questionIndex);
        optionObjects = new ArrayList<>();
        for (int i = 0; i < question.options.length(); i++) {
            try {
                optionObjects.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // inflating root view
        LinearLayout.inflate(getContext(), ResourceIds.Layouts.plotline_multi_choice_multi_correct_layout, this);
        // setbackground
        LinearLayout layout = findViewById(ResourceIds.Ids.plotline_multi_choice_multi_correct_layout);
        layout.setBackgroundColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.backgroundColor, ResourceIds.Colors.plotline_background));
        // set close button
        ImageView closeButton = findViewById(ResourceIds.Ids.close_button);
        closeButton.setOnClickListener(new MultiCorrectCloseListener(this, handler, questionIndex));
        // set description and close button tint
        final int descriptionColor = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.descriptionColor, ResourceIds.Colors.plotline_description);
        Drawable closeDrawable = ThemeColors.tintDrawable(getContext(), ResourceIds.Drawables.plotline_ic_close, descriptionColor);
        closeButton.setImageDrawable(closeDrawable);
        // populate question image
        ImageView imageView = findViewById(ResourceIds.Ids.question_image);
        // A null or empty image URL hides the image. Otherwise the image view is shown and the
        // image is loaded from the URL.
        if (question.imageUrl == null || question.imageUrl.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            int width = (int) ViewUtils.dpToPx(question.imageWidth);
            // Only a positive converted width overrides the layout width. Zero or a negative value
            // keeps the width set in the layout file.
            if (width > 0) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = width;
            }
            ViewUtils.loadImage(question.imageUrl, context, imageView);
            imageView.setVisibility(View.VISIBLE);
        }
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
        // inflate multiple option cards
        LinearLayout optionsLayout = findViewById(ResourceIds.Ids.options_layout);
        for (JSONObject option : optionObjects) {
            try {
                // The icon is optional: a missing or JSON-null "icon" gives an empty URL and size
                // 0. A missing "optionId" or "optionText" throws, and that option is logged and
                // not added.
                final JSONObject icon = (option.has("icon") && !option.isNull("icon")) ? option.getJSONObject("icon") : null;
                optionsLayout.addView(new MultiCorrectOption(
                    context,
                    option.getString("optionId"),
                    option.getString("optionText"),
                    icon != null ? icon.getString("url") : "",
                    icon != null ? icon.getInt("size") : 0
                ));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // set progress value and style
        ProgressBar progressBar = findViewById(ResourceIds.Ids.progressbar);
        final int progressColor = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressValueColor, ResourceIds.Colors.plotline_progress_value);
        final int progressBackgroundColor = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressBackgroundColor, ResourceIds.Colors.plotline_progress_background);
        ThemeColors.setProgressTint(progressBar, progressColor);
        ThemeColors.setProgressBackground(progressBar, progressBackgroundColor);
        // Integer division over questions.size() + 1 keeps the bar short of full. With 4
        // questions, index 0 shows 20 and index 3 shows 80.
        progressBar.setProgress(Integer.valueOf(((questionIndex + 1) * 100) / (questions.size() + 1)));
        // set skip button
        TextView skip_text = findViewById(ResourceIds.Ids.plotline);
        skip_text.setTextColor(descriptionColor);
        // hideSkip is unboxed here, so it must not be null.
        if (hideSkip) {
            skip_text.setVisibility(View.GONE);
        }
        // configure finish action button
        TextView submitText = findViewById(ResourceIds.Ids.finish_button);
        final int backgroundColor = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.buttonBackgroundColor, ResourceIds.Colors.plotline_button_background);
        final Drawable buttonDrawable = ThemeColors.tintDrawable(getContext(), ResourceIds.Drawables.plotline_button_black, backgroundColor);
        submitText.setBackground(buttonDrawable);
        submitText.setTextColor(ThemeColors.parseColorOrDefault(getContext(), ThemeColors.buttonTextColor, ResourceIds.Colors.plotline_button_text));
        // The button text comes from the question, and the button is made visible whatever the
        // layout file sets.
        submitText.setText(question.buttonText);
        submitText.setVisibility(View.VISIBLE);
        submitText.setOnClickListener(new OptionClickListener(
                this,
                optionsLayout,
                handler,
                questionIndex
        ));
    }

    private void skip(TagUpdater handler, Integer index) {
        // A skip reports true with an empty list, while submitSelected reports false with the
        // selected ids.
        handler.update(
                question.questionId,
                index,
                true,
                new ArrayList<>()
        );
    }

    private void submitSelected(
            LinearLayout optionsLayout,
            TagUpdater handler,
            Integer index
    ) {
        // Every child of optionsLayout is cast to MultiCorrectOption, so nothing else may be added
        // to that container. Ids are collected in child order, and the list is empty when nothing
        // is selected.
        List<String> options = new ArrayList<>();

        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            MultiCorrectOption optionView = (MultiCorrectOption) optionsLayout.getChildAt(i);
            if (optionView.isSelected()) {
                options.add(optionView.getOptionId());
            }
        }

        handler.update(
                question.questionId,
                index,
                false,
                options
        );
    }

    // Entry points for the finish and close button listeners
    public static void onFinishClicked(MultiCorrectModal modal, LinearLayout optionsLayout, TagUpdater handler, Integer index) {
        modal.submitSelected(optionsLayout, handler, index);
    }

    public static void onCloseClicked(MultiCorrectModal modal, TagUpdater handler, Integer index) {
        modal.skip(handler, index);
    }
}
