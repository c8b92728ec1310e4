// Stand-in for Plotline's multiple-choice option row (Plotline SDK core, not served): an optional
// icon and the option text; a tap toggles its selected state.
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ViewUtils;

public class MultiCorrectOption extends LinearLayout {
    private final String optionId;

    public MultiCorrectOption(Context context, String optionId, String optionText, String iconUrl, int iconSize) {
        super(context);
        this.optionId = optionId;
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
        setOnClickListener(v -> setSelected(!isSelected()));
    }

    public String getOptionId() {
        return optionId;
    }
}
