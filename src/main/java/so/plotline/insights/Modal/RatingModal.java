/*
 * Builds a survey step that shows a row of tappable numbers from scaleRangeStart to scaleRangeEnd,
 * with optional end labels, themed from ThemeColors. The constructor reads the question at index,
 * fills the common header, progress and attribution, then creates one TextView per value, each
 * with its own RatingModalClickListener. A tap reaches highlightRating through onRatingClicked,
 * which redraws that item as selected and schedules submitRating on submitHandler after 500 ms.
 * submitRating sends the chosen number as a string. The close icon goes through skip, which sends
 * an empty list with the skip flag true.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import common.ViewUtils;
import o.SurveyQuestion;
import internal.R;
import o.RatingModalClickListener;
import internal.RatingCloseListener;
import o.TagUpdater;
import sdk.ThemeColors;

public class RatingModal extends LinearLayout {
    public SurveyQuestion option;
    /**
     * One handler per view, so all taps on this modal share one queue and a later tap can cancel
     * an earlier pending submission.
     */
    private final Handler submitHandler = new Handler();

    /**
     * index must lie within options, isSingleQuestion must be non-null, and description, lowLabel
     * and highLabel must be non-null for the equals checks below.
     */
    public RatingModal(final Context context, final Integer index, final List<SurveyQuestion> options, final TagUpdater handler, final Boolean isSingleQuestion) {
        super(context);
        option = options.get(index);

        inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout mainLayout = findViewById(R.id.rating_layout);
        // Kept in a variable because colored items on a 0 to 10 scale use it as their stroke
        // color.
        int bg = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.backgroundColor, R.color.plotline_background);
        mainLayout.setBackgroundColor(bg);

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new RatingCloseListener(this, handler, index));
        int theme = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.descriptionColor, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeColors.tintDrawable(getContext(), R.drawable.plotline_ic_close, theme));

        ImageView image = findViewById(R.id.question_image);
        if (option.imageUrl != null && !option.imageUrl.isEmpty()) {
            int width = (int) ViewUtils.dpToPx(option.imageWidth);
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

        // Progress counts size+1 steps and truncates; with 5 questions, index 1 gives 200/6 = 33.
        bar.setProgress((index + 1) * 100 / (options.size() + 1));

        TextView attrib = findViewById(R.id.plotline);
        attrib.setTextColor(theme);
        if (isSingleQuestion) {
            attrib.setVisibility(View.GONE);
        }

        final LinearLayout ratingsLayout = findViewById(R.id.ll_ratings);
        LinearLayout labelsLayout = findViewById(R.id.ll_label);
        TextView lowLabel = findViewById(R.id.low_label);
        TextView highLabel = findViewById(R.id.high_label);

        int ot = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionTextColor, R.color.plotline_option_text);
        int ob = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionBorderColor, R.color.plotline_option_border);
        int obg = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.optionBackgroundColor, R.color.plotline_option_background);
        lowLabel.setTextColor(ot);
        highLabel.setTextColor(ot);
        // Labels appear only when both are non-empty; if either is blank, the whole label row is
        // hidden.
        if (!option.lowLabel.equals("") && !option.highLabel.equals("")) {
            lowLabel.setText(option.lowLabel);
            highLabel.setText(option.highLabel);
        } else {
            labelsLayout.setVisibility(View.GONE);
        }
        // 60 dp converted to pixels and rounded to the nearest value; at density 2.0 that is
        // 120.5, cast to 120.
        int ratingStripHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

        // A 0-10 scale with color coding gets per-value colored items
        boolean fullScroll = false;
        // Only the exact 0 to 10 range with isColored switches to colored items; a colored 1 to 10
        // scale keeps the plain style.
        if (option.isColored && (option.scaleRangeStart == 0 && option.scaleRangeEnd == 10)) {
            fullScroll = true;
        }
        // The range is inclusive, so 1 to 5 gives five items; each has weight 1, so the row's
        // spare width is split evenly among them.
        for(int i = option.scaleRangeStart; i <= option.scaleRangeEnd; i++) {
            final TextView rating = new TextView(context);
            rating.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ratingStripHeight, 1f));
            rating.setText(String.valueOf(i));
            rating.setTextColor(ot);
            rating.setGravity(Gravity.CENTER);
            rating.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            // The first value gets the left-end shape and the last the right-end shape; if start
            // equals end, the single item takes the left shape, since that branch is checked
            // first.
            if (i == option.scaleRangeStart) {
                rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), R.drawable.plotline_ratingitemleftbg, ob, 1, obg));
            } else if (i == option.scaleRangeEnd) {
                rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), R.drawable.plotline_ratingitemrightbg, ob, 1, obg));
            } else {
                rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), R.drawable.plotline_ratingitembg, ob, 1, obg));
            }
            // Replaces the plain background with white text, a stroke in the screen background
            // color and a fill by band: 0 to 6 use detractorColor, 7 and 8 passiveColor, 9 and 10
            // promoterColor. For example, 7 is above 6 but not above 8, so it is passive.
            // Color.parseColor throws if a band string does not parse.
            if (fullScroll) {
                rating.setTextColor(Color.WHITE);
                rating.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                int color = i <= 6 ? Color.parseColor(option.detractorColor) : i <= 8 ? Color.parseColor(option.passiveColor) : Color.parseColor(option.promoterColor);
                int layout = R.drawable.plotline_ratingitembg;
                if (i == option.scaleRangeStart) {
                    layout = R.drawable.plotline_ratingitemleftbg;
                } else if (i == option.scaleRangeEnd) {
                    layout = R.drawable.plotline_ratingitemrightbg;
                }
                rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), layout, bg, 1, color));
            }

            final boolean finalFullScroll = fullScroll;
            final int rateIndex = i;
            // Each item gets its own listener carrying its value, its view, the colors, the style
            // flag and this question's index.
            rating.setOnClickListener(new RatingModalClickListener(this, rateIndex, rating, ot, obg, finalFullScroll, handler, index));
            ratingsLayout.addView(rating);
        }
    }

    /**
     * Here ot is the tapped value, since it is compared with the scale ends and submitted, while
     * ob serves as the stroke color of the selected shape.
     */
    private void highlightRating(int ot, TextView rating, int ob, int obg, boolean fullScroll, TagUpdater handler, Integer index) {
        if (ot == option.scaleRangeStart) {
            rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), R.drawable.plotline_ratingitemleftbgselected, ob, 1, obg));
        } else if (ot == option.scaleRangeEnd) {
            rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), R.drawable.plotline_ratingitemrightbgselected, ob, 1, obg));
        } else {
            rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), R.drawable.plotline_ratingitembgselected, ob, 1, obg));
        }

        // On the colored scale, the selected item uses its band color for both stroke and fill,
        // replacing the selected shape just set; a tap on 9 draws it fully in promoterColor.
        if (fullScroll) {
            int color = ot <= 6 ? Color.parseColor(option.detractorColor) : ot <= 8 ? Color.parseColor(option.passiveColor) : Color.parseColor(option.promoterColor);
            int layout = R.drawable.plotline_ratingitembg;
            if (ot == option.scaleRangeStart) {
                layout = R.drawable.plotline_ratingitemleftbg;
            } else if (ot == option.scaleRangeEnd) {
                layout = R.drawable.plotline_ratingitemrightbg;
            }
            rating.setBackground(ThemeColors.createStrokedDrawable(getContext(), layout, color, 1, color));
        }

        // The delay keeps the highlight visible before the response goes out. A tap cancels any
        // submission still pending from an earlier tap. The no-argument Handler posts to the
        // constructing thread's looper.
        submitHandler.removeCallbacksAndMessages(null);
        submitHandler.postDelayed(() -> submitRating(ot, handler, index), 500);
    }

    /**
     * Sends the number as its decimal string, for example "7", with the third argument false; it
     * runs only from the delayed post.
     */
    private void submitRating(int ot, TagUpdater handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        values.add(String.valueOf(ot));
        handler.update(option.questionId, index, false, values);
    }

    /**
     * A skip reports empty values with the third argument true.
     */
    private void skip(TagUpdater handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        handler.update(option.questionId, index, true, values);
    }

    // Entry points for the click listeners.
    public static void onRatingClicked(RatingModal modal, int ot, TextView rating, int ob, int obg, boolean fullScroll, TagUpdater handler, Integer index) {
        modal.highlightRating(ot, rating, ob, obg, fullScroll, handler, index);
    }

    public static void onCloseClicked(RatingModal modal, TagUpdater handler, Integer index) {
        modal.skip(handler, index);
    }
}
