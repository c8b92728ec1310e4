package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.ModalCallback;
import o.R;
import o.ThemeColors;

/**
 * Closing screen showing the given text and a check icon tinted with the title colour. It reports
 * back on its own after a delay and needs no user input.
 */
public class ThankYouView extends LinearLayout {

    public ThankYouView(final Context context, final Integer index, String thankyouText, final ModalCallback modalCallback, Boolean hideBranding) {
        super(context);

        //Inflate Layout
        inflate(getContext(), R.Layouts.plotline_thank_you_layout, this);
        LinearLayout li = findViewById(R.Ids.thank_you_layout);
        int background_color = ThemeColors.resolveColor(getContext(), ThemeColors.backgroundColor, R.Attrs.plotline_background);
        li.setBackgroundColor(background_color);

        //Textview and imageview
        TextView tytxt = findViewById(R.Ids.thank_you_screen_text);
        int title_color = ThemeColors.resolveColor(getContext(), ThemeColors.titleColor, R.Attrs.plotline_title);
        tytxt.setTextColor(title_color);
        tytxt.setText(thankyouText);

        ImageView tyimgv = findViewById(R.Ids.thank_you_imgv);
        tyimgv.setImageDrawable(ThemeColors.resolveDrawable(getContext(), 
            R.Drawables.plotline_ic_check, title_color));

        //Branding
        TextView plotline = findViewById(R.Ids.plotline);
        int description_color = ThemeColors.resolveColor(getContext(), ThemeColors.descriptionColor, R.Attrs.plotline_description);
        plotline.setTextColor(description_color);
        if(hideBranding){plotline.setVisibility(GONE);}

        // Delay callback
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        modalCallback.onAction("thankyou", index, true, null);
                    }
                },
                1500);

    }

}
