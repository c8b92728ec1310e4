package so.plotline.insights.Modal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import internal.ImageUtils;
import internal.PromptCloseListener;
import internal.PromptSubmitListener;
import internal.Question;
import internal.R;
import internal.ResponseListener;
import internal.ThemeUtils;

/**
 * Question screen with no input field. The finish button sends a fixed marker value and the close
 * button sends a skip.
 */
public class PromptModal extends LinearLayout {
    public Question option;

    public PromptModal(final Context context, final Integer index, final List<Question> options, final ResponseListener handler, final Boolean isSingleQuestion) {
        super(context);
        // index must be a valid position in options. The same index goes out with every response.
        option = options.get(index);

        inflate(getContext(), R.layout.plotline_prompt_layout, this);

        LinearLayout mainLayout = findViewById(R.id.prompt_layout);
        mainLayout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND, R.color.plotline_background));

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new PromptCloseListener(this, handler, index));
        int theme = ThemeUtils.getColor(getContext(), ThemeUtils.DESCRIPTION, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, theme));

        ImageView image = findViewById(R.id.question_image);
        if (option.imageUrl != null && !option.imageUrl.isEmpty()) {
            int width = (int) ImageUtils.toPixels(option.imageWidth);
            if (width > 0) {
                image.getLayoutParams().width = width;
            }
            ImageUtils.loadImage(option.imageUrl, context, image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        TextView question = findViewById(R.id.question_text);
        question.setTextColor(ThemeUtils.getColor(getContext(), ThemeUtils.TITLE, R.color.plotline_title));
        question.setText(option.questionText);

        TextView description = findViewById(R.id.description_text);
        description.setTextColor(theme);
        // description must be non-null. An empty string hides the view.
        if (option.description.equals("")) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(option.description);
        }

        ProgressBar bar = findViewById(R.id.progressbar);
        int pv = ThemeUtils.getColor(getContext(), ThemeUtils.PROGRESS_VALUE, R.color.plotline_progress_value);
        int pb = ThemeUtils.getColor(getContext(), ThemeUtils.PROGRESS_BACKGROUND, R.color.plotline_progress_background);
        ThemeUtils.setProgressColor(bar, pv);
        ThemeUtils.setProgressBackgroundColor(bar, pb);

        // Same progress formula as the other modals. For example, index 1 of 4 questions gives 200
        // / 5 = 40, and the last question never reaches 100.
        bar.setProgress((index + 1) * 100 / (options.size() + 1));

        TextView attrib = findViewById(R.id.plotline);
        attrib.setTextColor(theme);
        if (isSingleQuestion) {
            attrib.setVisibility(View.GONE);
        }

        TextView finishButton = findViewById(R.id.finish_button);
        int bgb = ThemeUtils.getColor(getContext(), ThemeUtils.BUTTON_BACKGROUND, R.color.plotline_button_background);
        finishButton.setBackground(ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_button_black, bgb));
        finishButton.setTextColor(ThemeUtils.getColor(getContext(), ThemeUtils.BUTTON_TEXT, R.color.plotline_button_text));
        finishButton.setText(option.buttonText);
        finishButton.setVisibility(View.VISIBLE);

        finishButton.setOnClickListener(new PromptSubmitListener(this, handler, index));
    }

    /**
     * The only value is the literal "SUBMIT". From this screen, a submit is the only response with
     * a non-empty value list.
     */
    private void submit(ResponseListener handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        values.add("SUBMIT");
        handler.onResponse(option.id, index, false, values);
    }

    /**
     * A skip sends an empty value list with the skip flag true.
     */
    private void skip(ResponseListener handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        handler.onResponse(option.id, index, true, values);
    }

    // Entry points for the click listeners.
    public static void onSubmitClicked(PromptModal modal, ResponseListener handler, Integer index) {
        modal.submit(handler, index);
    }

    public static void onCloseClicked(PromptModal modal, ResponseListener handler, Integer index) {
        modal.skip(handler, index);
    }
}
