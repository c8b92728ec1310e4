/*
 * Builds one rating question screen: it inflates a layout, colors every part from ThemeColors with
 * resource fallbacks, fills in image, question, description, progress and branding, then adds one
 * equal-weight TextView cell per entry of modal.options. Each cell's RatingClickListener and the
 * close button's RatingSelectListener are given this view, the TagUpdater and the index, which the
 * static onRatingClick and onClose methods also take. A tap highlights the cell, and 500 ms later
 * submitSelection reports the position with a false flag. A close reports at once with a true flag
 * and an empty list.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import common.ViewUtils;
import o.TagUpdater;
import o.SurveyQuestion;
import o.ResourceIds;
import o.RatingClickListener;
import o.RatingSelectListener;
import sdk.ThemeColors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One rating question screen in a sequence of modals. It builds one tappable cell per entry in
 * modal.options and reports the chosen position or the close through the TagUpdater.
 */
public class RatingView extends LinearLayout {

    /**
     * The question shown, taken from modals at index; its options, texts, image and questionId
     * drive the layout and both callbacks.
     */
    public SurveyQuestion modal;
    /**
     * A single handler shared by all cells, which is what lets a later tap cancel an earlier
     * pending submission.
     */
    private final Handler submitHandler = new Handler();

    /**
     * index selects the current question and is passed unchanged to every callback; modals.size()
     * also sets the progress fraction. hideBranding is unboxed, so a null value throws.
     */
    public RatingView(Context context, Integer index, List<SurveyQuestion> modals,
                      final TagUpdater modalCallback, Boolean hideBranding) {
        super(context);

        modal = modals.get(index);

        //Inflates
        inflate(getContext(), ResourceIds.Layouts.plotline_rating_layout, this);

        LinearLayout ratingLayout = findViewById(ResourceIds.Ids.rating_layout);
        int background_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.backgroundColor, ResourceIds.Colors.plotline_background);
        ratingLayout.setBackgroundColor(background_color);

        ImageView close_button = findViewById(ResourceIds.Ids.close_button);
        // The close listener gets index so the close report carries the current question position.
        close_button.setOnClickListener(new RatingSelectListener(this, modalCallback, index));
        int description_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.descriptionColor, ResourceIds.Colors.plotline_description);
        // description_color is reused below for the description text and the branding label.
        close_button.setImageDrawable(ThemeColors.tintDrawable(getContext(), ResourceIds.Drawables.plotline_ic_close, description_color));

        ImageView questionImgv = findViewById(ResourceIds.Ids.question_image);
        if(modal.imageUrl != null && !modal.imageUrl.isEmpty()) {
            // Image width is given in dp; a converted width of 0 or less leaves the layout's own
            // width in place.
            int width = (int) ViewUtils.dpToPx(modal.imageWidth);
            if(width > 0) {
                questionImgv.getLayoutParams().width = width;
            }

            ViewUtils.loadImage(modal.imageUrl, context, questionImgv);
            questionImgv.setVisibility(View.VISIBLE);
        }
        else {
            questionImgv.setVisibility(View.GONE);
        }

        TextView quesTxtv = findViewById(ResourceIds.Ids.question_text);
        int title_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.titleColor, ResourceIds.Colors.plotline_title);
        quesTxtv.setTextColor(title_color);
        quesTxtv.setText(modal.questionText);

        TextView descTxtv = findViewById(ResourceIds.Ids.description_text);
        descTxtv.setTextColor(description_color);
        // description must be non-null; an empty string hides the text view, otherwise it keeps
        // its layout visibility.
        if (modal.description.equals("")) {
            descTxtv.setVisibility(GONE);
        } else {
            descTxtv.setText(modal.description);
        }


        // Progress bar
        ProgressBar pb = findViewById(ResourceIds.Ids.progressbar);
        int progress_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressValueColor, ResourceIds.Colors.plotline_progress_value);
        int progress_background_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.progressBackgroundColor, ResourceIds.Colors.plotline_progress_background);
        ThemeColors.setProgressTint(pb, progress_color);
        ThemeColors.setProgressBackground(pb, progress_background_color);
        // Integer division over size + 1 keeps a question screen below 100: with 3 modals, index 0
        // gives 100 / 4 = 25 and index 2 gives 300 / 4 = 75.
        Integer curProgress = (index + 1) * 100 / (modals.size() + 1);
        pb.setProgress(curProgress);

        //Branding
        TextView plotline = findViewById(ResourceIds.Ids.plotline);
        plotline.setTextColor(description_color);
        if (hideBranding) {
            plotline.setVisibility(GONE);
        }

        final LinearLayout ratingsContainer = findViewById(ResourceIds.Ids.ll_ratings);
        LinearLayout labelLayout = findViewById(ResourceIds.Ids.ll_label);
        // The label row is hidden here in every case.
        labelLayout.setVisibility(GONE);

        ArrayList<String> ratingTexts = new ArrayList<>();
        // Every entry needs a "smiley" string. A failed entry is only logged, but the loop below
        // reads ratingTexts at the same index as modal.options.
        for (int i = 0; i < modal.options.length(); i++) {
            try {
                JSONObject ratingOption = modal.options.getJSONObject(i);
                ratingTexts.add(ratingOption.getString("smiley"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Option styling Colors
        final int option_text_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionTextColor, ResourceIds.Colors.plotline_option_text);
        final int option_border_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionBorderColor, ResourceIds.Colors.plotline_option_border);
        final int option_background_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionBackgroundColor, ResourceIds.Colors.plotline_option_background);
        
        final float scale = context.getResources().getDisplayMetrics().density;
        // Cell height is 60 dp converted to pixels and rounded: at density 2.75, 60 * 2.75 + 0.5 =
        // 165.5, cast to 165.
        final int pixels = (int) (60 * scale + 0.5f);
        for (int i = 0; i < modal.options.length(); i++) {
            TextView tmp = new TextView(context);

            // WRAP_CONTENT width with weight 1 makes the cells share the row width.
            tmp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, pixels, 1));
            tmp.setText(ratingTexts.get(i));
            tmp.setGravity(Gravity.CENTER);
            tmp.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            tmp.setTextColor(option_text_color);

            // Setting Ratings Background
            if (i == 0) {
                tmp.setBackground(ThemeColors.createStrokedDrawable(getContext(),
                        ResourceIds.Drawables.plotline_ratingitemleftbg, option_border_color, 1, option_background_color));
            } else if (i == (modal.options.length() - 1)) {
                tmp.setBackground(ThemeColors.createStrokedDrawable(getContext(),
                        ResourceIds.Drawables.plotline_ratingitemrightbg, option_border_color, 1, option_background_color));
            } else {
                tmp.setBackground(ThemeColors.createStrokedDrawable(getContext(),
                        ResourceIds.Drawables.plotline_ratingitembg, option_border_color, 1, option_background_color));
            }

            // For Handling Click Events
            RatingClickListener ratingClickListener = new RatingClickListener(this, i, tmp, option_text_color, option_background_color, modalCallback, index);

            tmp.setOnClickListener(ratingClickListener);
            ratingsContainer.addView(tmp);
        }
    }

    /**
     * Reports a close with flag true and an empty choice list, sent at once without the delay used
     * for ratings.
     */
    private void finish(TagUpdater modalCallback, Integer index) {
        List<String> choices = new ArrayList<>();
        modalCallback.update(modal.questionId, index, true, choices);
    }

    /**
     * Handles rating selection.
     */
    private void highlightRating(int pos, TextView tmp, int option_border_color, int option_background_color, final TagUpdater modalCallback, final Integer index) {
        // Only the tapped cell's background changes; cells highlighted by earlier taps keep their
        // selected shape.
        if (pos == 0) {
            tmp.setBackground(ThemeColors.createStrokedDrawable(getContext(),
                    ResourceIds.Drawables.plotline_ratingitemleftbgselected, option_border_color, 1, option_background_color));
        } else if (pos == (modal.options.length() - 1)) {
            tmp.setBackground(ThemeColors.createStrokedDrawable(getContext(),
                    ResourceIds.Drawables.plotline_ratingitemrightbgselected, option_border_color, 1, option_background_color));
        } else {
            tmp.setBackground(ThemeColors.createStrokedDrawable(getContext(),
                    ResourceIds.Drawables.plotline_ratingitembgselected, option_border_color, 1, option_background_color));
        }

        // The submission waits 500 ms so the selected background is visible first. Handler() binds
        // to the constructing thread's Looper. A tap cancels any submission still pending from an
        // earlier tap.
        submitHandler.removeCallbacksAndMessages(null);
        // Example: tapping position 2 and then 4 within 500 ms removes the first post, so only
        // position 4 is submitted.
        submitHandler.postDelayed(() -> submitSelection(pos,modalCallback,index), 500);
    }

    /**
     * Reports the selected rating to the modal callback.
     */
    private void submitSelection(int pos, final TagUpdater modalCallback, final Integer index) {
        // The position goes out as a decimal string in a one-element list, so pos 3 becomes ["3"],
        // with flag false.
        List<String> response = new ArrayList<>();
        response.add(String.valueOf(pos));
        modalCallback.update(modal.questionId, index, false, response);
    }

    // Entry points used by the close and rating click listeners
    public static void onClose(RatingView ratingView, TagUpdater modalCallback, Integer index) {
        // Static wrapper that reaches the private finish on the given instance.
        ratingView.finish(modalCallback, index);
    }

    public static void onRatingClick(RatingView ratingView, int pos, TextView tmp, int option_border_color,
                                     int option_background_color, TagUpdater modalCallback, Integer index) {
        // Static wrapper that reaches the private highlightRating on the given instance.
        ratingView.highlightRating(pos, tmp, option_border_color, option_background_color, modalCallback, index);
    }

}
