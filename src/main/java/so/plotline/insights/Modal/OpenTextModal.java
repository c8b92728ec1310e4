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

import internal.ImageUtils;
import internal.OpenTextCloseListener;
import internal.OpenTextSubmitListener;
import internal.Question;
import internal.R;
import internal.ResponseListener;
import internal.ThemeUtils;

/**
 * One open-text question screen. It reports either the typed text or a skip to the handler, under
 * the question id and this index.
 */
public class OpenTextModal extends LinearLayout {
    public Question option;

    public OpenTextModal(final Context context, final Integer index, final List<Question> options, final ResponseListener handler, final Boolean isSingleQuestion) {
        super(context);
        // index must be a valid position in options. The same index is passed on with every
        // response from this screen.
        option = options.get(index);

        inflate(getContext(), R.layout.plotline_open_text_layout, this);

        LinearLayout mainLayout = findViewById(R.id.open_text_layout);
        mainLayout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND, R.color.plotline_background));

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new OpenTextCloseListener(this, handler, index));
        int theme = ThemeUtils.getColor(getContext(), ThemeUtils.DESCRIPTION, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, theme));

        ImageView image = findViewById(R.id.question_image);
        // The image is shown only for a non-empty URL. A width that converts to zero or less keeps
        // the layout's own width.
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
        // description must be non-null, because equals is called on it. An empty string hides the
        // view.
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

        // Dividing by size + 1 keeps the bar short of full on the last question. With 3 questions,
        // index 0 gives 25 and index 2 gives 75. Integer division truncates, so 2 questions give
        // 33 and 66.
        bar.setProgress((index + 1) * 100 / (options.size() + 1));

        TextView attrib = findViewById(R.id.plotline);
        attrib.setTextColor(theme);
        // isSingleQuestion is unboxed, so null throws. True hides the attribution text.
        if (isSingleQuestion) {
            attrib.setVisibility(View.GONE);
        }

        final EditText openText = findViewById(R.id.open_text);
        openText.setHint(option.textPlaceholder);
        int ob = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BORDER, R.color.plotline_option_border);
        int obg = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BACKGROUND, R.color.plotline_option_background);
        int ot = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_TEXT, R.color.plotline_option_text);
        openText.setBackground(ThemeUtils.getBorderedDrawable(getContext(), R.drawable.plotline_textbg, ob, 1, obg));
        openText.setHintTextColor(theme);
        openText.setTextColor(ot);

        TextView finishButton = findViewById(R.id.finish_button);
        int bgb = ThemeUtils.getColor(getContext(), ThemeUtils.BUTTON_BACKGROUND, R.color.plotline_button_background);
        finishButton.setBackground(ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_button_black, bgb));
        finishButton.setTextColor(ThemeUtils.getColor(getContext(), ThemeUtils.BUTTON_TEXT, R.color.plotline_button_text));
        finishButton.setText(option.buttonText);
        finishButton.setVisibility(View.VISIBLE);

        finishButton.setOnClickListener(new OpenTextSubmitListener(this, openText, handler, index));
    }

    /**
     * Sends exactly one value, the field's current text, with the skip flag false. The text may be
     * empty.
     */
    private void submitText(EditText et, ResponseListener handler, Integer index)
    {
        List<String> values = new ArrayList<>();
        values.add(et.getText().toString());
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
    public static void onSubmitClicked(OpenTextModal modal, EditText et, ResponseListener handler, Integer index) {
        modal.submitText(et, handler, index);
    }

    public static void onCloseClicked(OpenTextModal modal, ResponseListener handler, Integer index) {
        modal.skip(handler, index);
    }
}
