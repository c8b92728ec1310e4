/*
 * Shows a thank-you screen with the given text and a check icon tinted in the title color, then
 * after 1500 ms reports completion through modalCallback.update with the key "thankyou", the
 * index, a true flag and a null list rather than an empty one.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.TagUpdater;
import o.ResourceIds;
import sdk.ThemeColors;

public class ThankYouView extends LinearLayout {

    /**
     * index is passed unchanged to the delayed callback; hideBranding is unboxed, so a null value
     * throws.
     */
    public ThankYouView(final Context context, final Integer index, String thankyouText, final TagUpdater modalCallback, Boolean hideBranding) {
        super(context);

        //Inflate Layout
        inflate(getContext(), ResourceIds.Layouts.plotline_thank_you_layout, this);
        LinearLayout li = findViewById(ResourceIds.Ids.thank_you_layout);
        int background_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.backgroundColor, ResourceIds.Colors.plotline_background);
        li.setBackgroundColor(background_color);

        //Textview and imageview
        TextView tytxt = findViewById(ResourceIds.Ids.thank_you_screen_text);
        int title_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.titleColor, ResourceIds.Colors.plotline_title);
        tytxt.setTextColor(title_color);
        tytxt.setText(thankyouText);

        ImageView tyimgv = findViewById(ResourceIds.Ids.thank_you_imgv);
        tyimgv.setImageDrawable(ThemeColors.tintDrawable(getContext(), 
            ResourceIds.Drawables.plotline_ic_check, title_color));

        //Branding
        TextView plotline = findViewById(ResourceIds.Ids.plotline);
        int description_color = ThemeColors.parseColorOrDefault(getContext(), ThemeColors.descriptionColor, ResourceIds.Colors.plotline_description);
        plotline.setTextColor(description_color);
        if(hideBranding){plotline.setVisibility(GONE);}

        // Delay callback
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        modalCallback.update("thankyou", index, true, null);
                    }
                },
                1500);

    }

}
