// Stand-in for Plotline's single-choice option row (Plotline SDK core, not served): an optional
// icon and the option text; a tap reports the option id.
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ViewUtils;

public class SingleChoiceOption extends LinearLayout {

    public interface OnOptionSelected {
        void onSelected(String optionId);
    }

    public SingleChoiceOption(Context context, String optionId, String optionText, String iconUrl, int iconSize, OnOptionSelected listener) {
        super(context);
        setOrientation(HORIZONTAL);
        if (iconUrl != null && !iconUrl.isEmpty()) {
            ImageView icon = new ImageView(context);
            int size = (int) ViewUtils.dpToPx(iconSize);
            addView(icon, new LayoutParams(size, size));
            ViewUtils.loadImage(iconUrl, context, icon);
        }
        TextView text = new TextView(context);
        text.setText(optionText);
        addView(text);
        setOnClickListener(v -> listener.onSelected(optionId));
    }
}
