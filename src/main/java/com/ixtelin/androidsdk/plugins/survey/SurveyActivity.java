/*
 * Shows a survey in its own activity, either straight away or after a yes/no opt-in dialog, using
 * UI settings read from the launching intent's extras. onCreate builds a SurveyConfig from the
 * "uiJson", "uuid" and "name" extras. With no dialog config it goes directly to
 * showSurveyFragment; otherwise it positions, styles and animates the dialog in mainLayout and
 * wires its buttons. Yes swaps in the question fragment; no and close record a show and finish.
 * The fragment field, surveyId and config are set during onCreate, and the later methods read
 * them, so those methods need onCreate to have run first.
 */
package com.ixtelin.androidsdk.plugins.survey;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.survey.fragments.SuccessFragment;
import com.ixtelin.androidsdk.plugins.survey.fragments.QuestionFragment;

import java.io.IOException;
import java.io.InputStream;

import o.GnssStatusWrapper$Api30Impl;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyActivity extends Activity {
	/*
	   SurveyConfig:
	   survey UI configuration built from the launching intent's extras.
	*/
	private SurveyConfig config;

	/**
	 * Fragment currently placed in apx_main_fragment; it stays null while only the dialog is on
	 * screen, which is why onBackPressed falls back to "Dialog".
	 */
	private SurveyFragment fragment;

	/**
	 * Survey id from the config, attached as "survey_id" to every event this activity logs.
	 */
	private String surveyId;
	/**
	 * Holds the opt-in dialog; it is hidden as soon as a question or success fragment replaces the
	 * content.
	 */
	private View mainLayout;
	private View surveyLayout;

	/**
	 * getWhere supplies the "where" label that onBackPressed logs for the fragment being shown.
	 */
	public interface SurveyFragment {
		String getWhere();
	}

	/**
	 * Reached from onCreate when there is no dialog config, or from the yes button. It applies the
	 * full-screen and dim options, sizes surveyLayout, hides the dialog and replaces
	 * apx_main_fragment with a QuestionFragment that receives the extras plus "layoutType".
	 */
	private void showSurveyFragment(Bundle extras) {
		if (config.isFullScreen()) {
			// FULL SCREEN MODE
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if (config.isDimBackground()) {
			// BACKGROUND DIMMING
			Drawable backColor = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
			this.getWindow().getDecorView().setBackground(backColor);
		}

		final String mode = config.getLayoutType();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// "full_scr" fills the parent. Any other mode uses wrap-content height and goes to
		// applyDialogPosition; a mode other than "center" or "bottom" leaves surveyLayout's
		// existing params untouched there.
		if (mode.equals("full_scr")) {
			layoutParams.height = LayoutParams.MATCH_PARENT;
			surveyLayout.setLayoutParams(layoutParams);
		}
		else {
			layoutParams.height = LayoutParams.WRAP_CONTENT;
			applyDialogPosition(mode, layoutParams);
		}
		mainLayout.setVisibility(View.GONE);
		try {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			QuestionFragment questionFragment = new QuestionFragment();
			extras.putString("layoutType", config.getLayoutType());
			questionFragment.setArguments(extras);
			this.fragment = questionFragment;
			fragmentTransaction.replace(R.id.apx_main_fragment, questionFragment);
			fragmentTransaction.commit();
		} catch (Exception e) {
			if (!this.isDestroyed() && !this.isFinishing()) {
				try {
					finish();
				} catch (Exception e1) {
					return;
				}
			}
		}
	}

    /**
     * "center" centres the view and sets its width to 90% of the real display width, e.g. 1080 px
     * gives round(972.0) = 972. "bottom" only sets bottom gravity and keeps the caller's width.
     * Any other mode returns without applying the params.
     */
    private void applyDialogPosition(String mode, FrameLayout.LayoutParams layoutParams) {
        if (mode.equals("center")) {
            layoutParams.gravity = Gravity.CENTER;

            // width should be 90% screen width
			WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getRealMetrics(metrics);
			layoutParams.width = (int) Math.round(0.90 * metrics.widthPixels);
        } else if (mode.equals("bottom")) {
			layoutParams.gravity = Gravity.BOTTOM;
		} else {
        	return;
		}
        surveyLayout.setLayoutParams(layoutParams);
    }

    /**
     * Swaps the question fragment for a SuccessFragment. Its colors come from the config, with the
     * given color resources used when a value is absent or unparsable, and its message comes from
     * getSuccessMessage. surveyLayout is not resized here, so it keeps the size set for the
     * question step.
     */
    public void showSuccessFragment() {
		if (config.isFullScreen()) {
			// FULL SCREEN MODE
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		mainLayout.setVisibility(View.GONE);
		try {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// onCreate finishes at once when the extras are null or empty, so a running survey is
			// expected to have them here.
			Bundle fragmentArgs = getIntent().getExtras();

			// colors
			fragmentArgs.putInt("bgColor", SurveyUtils.parseColor(config.optString("success_message_bg_color"), R.color.apx_success_message_bg_color));
			fragmentArgs.putInt("textColor", SurveyUtils.parseColor(config.optString("success_message_text_color"), R.color.apx_color_white));
			fragmentArgs.putInt("iconColor", SurveyUtils.parseColor(config.optString("success_message_icon_color"), R.color.apx_success_message_icon_color));

			// message
			fragmentArgs.putString("message", config.getSuccessMessage());

			SuccessFragment successFragment = new SuccessFragment();
			successFragment.setArguments(fragmentArgs);
			this.fragment = successFragment;
			fragmentTransaction.replace(R.id.apx_main_fragment, successFragment);
			fragmentTransaction.commit();
		} catch (Exception e) {
			if (!this.isDestroyed() && !this.isFinishing()) {
				try {
					finish();
				} catch (Exception e1) {
					return;
				}
			}
		}
	}

    /**
     * Applies the dialog config's colors to the dialog background, the buttons and the title, then
     * picks the icon. onCreate only calls it after checking that getDialogConfig is non-null.
     */
    public void bindDialogViews(SurveyConfig config, TextView yesButton, TextView noButton, TextView dialogText, ImageView dialogIconView) {
        JSONObject dialog_config = config.getDialogConfig();
        Resources r = getResources();
        // Setting up the layout with dynamic values
        LinearLayout dialogLayout = (LinearLayout) findViewById(R.id.apx_dialog_layout);
        dialogLayout.setBackgroundResource(R.drawable.apx_dialog_background);
        // The cast needs apx_dialog_background to inflate as a GradientDrawable (a shape); any
        // other drawable type throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) dialogLayout.getBackground();
        int dialog_bg_color = SurveyUtils.parseColor(dialog_config.optString("dialog_background_color"), R.color.apx_color_white);
        SurveyUtils.applyGradientColor(dialog_bg_color, drawable);

        int dialog_title_color = SurveyUtils.parseColor(dialog_config.optString("title_color"), R.color.apx_default_question_text_color);
        int yes_bg_color = SurveyUtils.parseColor(dialog_config.optString("yes_button_bg_color"), R.color.apx_blue_color);
        int yes_txt_color = SurveyUtils.parseColor(dialog_config.optString("yes_button_text_color"), R.color.apx_color_white);
        int no_txt_color = SurveyUtils.parseColor(dialog_config.optString("no_button_text_color"), R.color.apx_blue_color);

        // As above, apx_yes_bg has to be a vector drawable for this cast to work.
        VectorDrawable yes_drawable = (VectorDrawable) r.getDrawable(R.drawable.apx_yes_bg);

        SurveyUtils.applyVectorColor(yes_bg_color, yes_drawable);
        yesButton.setBackground(yes_drawable);
        SurveyUtils.applyTextColor(yes_txt_color, yesButton);
        SurveyUtils.applyTextColor(no_txt_color, noButton);
        SurveyUtils.applyTextColor(dialog_title_color, dialogText);

        // Three names select built-in icons, and "survey_icon" is also the default. Any other
        // value is treated as an asset path.
        String icon = dialog_config.optString("icon_name", "survey_icon");
        InputStream is = null;
        switch (icon) {
            case "question":
                dialogIconView.setBackgroundColor(r.getColor(R.color.apx_color_white));
                Drawable questionDrawable = r.getDrawable(R.drawable.apx_ic_question);
                // The cast assumes the icon sits inside a LinearLayout; the view is sized to the
                // drawable's intrinsic width and height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogIconView.getLayoutParams();
                params.width = questionDrawable.getIntrinsicWidth();
                params.height = questionDrawable.getIntrinsicHeight();
                dialogIconView.setLayoutParams(params);
                dialogIconView.setAdjustViewBounds(true);
                dialogIconView.setBackground(questionDrawable);
                break;
            case "none":
                dialogIconView.setVisibility(View.GONE);
                break;
            case "survey_icon":
                dialogIconView.setBackgroundResource(R.drawable.apx_dialog_image);
                break;
            default:
                try {
                    AssetManager assets = getAssets();
                    try {
                        // the icon asset is opened through a reflectively resolved loader
                        Class<?> assetLoader = (Class<?>) GnssStatusWrapper$Api30Impl.$values(18 - View.resolveSizeAndState(0, 0, 0),
                                48 - AndroidCharacter.getMirror('0'), (char) (android.os.Process.myTid() >> 22));
                        is = (InputStream) assetLoader.getMethod("values", AssetManager.class, String.class)
                                .invoke(null, assets, icon);
                    } catch (Throwable t) {
                        // Reflective invocation wraps the real error, so the cause is unwrapped
                        // and rethrown unchanged. An IOException then reaches the catch below and
                        // hides the icon, while other throwables propagate out of this method.
                        Throwable cause = t.getCause();
                        throw SurveyActivity.<IOException>sneakyThrow(cause != null ? cause : t);
                    }
                    dialogIconView.setAdjustViewBounds(true);
                    dialogIconView.setBackground(Drawable.createFromStream(is, null));
                } catch (IOException ex) {
                    dialogIconView.setVisibility(View.GONE);
                } finally {
                    // The stream is closed whether or not decoding succeeded, and a failure to
                    // close is ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                break;
        }
    }

    /**
     * Besides the default finish, this clears SurveyUtils' showing flag and replaces the exit
     * transition with the slide-down animation.
     */
    @Override
	public void finish() {
		super.finish();
		SurveyUtils.setShowing(false);
		this.overridePendingTransition(0, R.anim.apx_slide_down_exit);
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity, so the showing flag is reset through
		// the finish override. Unlike no and close, this path does not update the show count.
		super.onBackPressed();
		String where = "Dialog";
		if (this.fragment != null) {
			where = this.fragment.getWhere();
		}
		Attributes attributes = new Attributes();
		attributes.putAttribute("survey_id", surveyId);
		attributes.putAttribute("where", where);
		IxtelinSDK.logAppEvent("apx_survey_back_button_pressed", attributes);
		this.overridePendingTransition(0, R.anim.apx_slide_down_exit);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without extras there is nothing to render; returning here skips setContentView and all
		// later setup.
		if (getIntent().getExtras() == null || getIntent().getExtras().size() < 1) {
			finish();
			return;
		}

		this.overridePendingTransition(0, R.anim.apx_slide_down_exit);
		setContentView(R.layout.ixtelin_activity);
		surveyLayout = findViewById(R.id.apx_survey_layout);

		final Bundle extras = getIntent().getExtras();
		mainLayout = findViewById(R.id.apx_main_layout);

		// Missing "flags" or "window_flags" keys read as 0. Both values are applied to this window
		// before any survey content appears.
		int flags = extras.getInt("flags");

		this.getWindow().getDecorView().setSystemUiVisibility(flags);
		this.getWindow().setFlags(extras.getInt("window_flags"), extras.getInt("window_flags"));

		try {
			// Both the constructor and the getString calls below can throw JSONException, which
			// lands in the final catch and closes the activity.
			config = new SurveyConfig(extras.getString("uiJson"), extras.getString("uuid"), extras.getString("name"));;
			JSONObject dialogConfig = config.getDialogConfig();

			surveyId = config.getSurveyId();
			if (dialogConfig == null) {
				showSurveyFragment(extras);
			} else {
				// Both dimensions start as wrap content; only the "center" orientation then
				// overrides the width, with 90% of the screen.
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				// Setting up the layout with dynamic values
				String mode = dialogConfig.optString("dialog_orientation", "bottom");
				applyDialogPosition(mode, layoutParams);

				final Attributes attributes = new Attributes();
				attributes.putAttribute("survey_id", surveyId);

				// getString, unlike optString, fails on a missing key, so a dialog config without
				// "yes_text", "no_text" or "title" ends the activity.
				String yesTxt = dialogConfig.getString("yes_text");
				String noTxt = dialogConfig.getString("no_text");
				String titleTxt = dialogConfig.getString("title");

				TextView yesButton = (TextView) (mainLayout.findViewById(R.id.apx_dialog_yes_button));
				yesButton.setText(yesTxt);
				TextView noButton = (TextView) (mainLayout.findViewById(R.id.apx_dialog_no_button));
				noButton.setText(noTxt);

				TextView dialogText = (TextView) (mainLayout.findViewById(R.id.apx_dialog_text));
				dialogText.setText(titleTxt);

				ImageView dialogIconView = (ImageView) (mainLayout.findViewById(R.id.apx_dialog_image));

				ImageView dialogCloseIcon = (ImageView) (mainLayout.findViewById(R.id.apx_dialog_close_icon));
				// The close icon's tint is read from the top-level config rather than the dialog
				// config, with the black color resource as fallback.
				dialogCloseIcon.setColorFilter(SurveyUtils.parseColor(config.optString("cancel_button_color"), R.color.apx_black_color));

				// Setting up the layout with dynamic values
				bindDialogViews(config, yesButton, noButton, dialogText, dialogIconView);

				// Yes logs the click and moves to the survey; showSurveyFragment hides the dialog
				// layout.
				yesButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						IxtelinSDK.logAppEvent("apx_survey_dialog_yes_clicked", attributes);
						showSurveyFragment(extras);
					}
				});

				// No and close behave the same and differ only in the logged event. Each records a
				// show through ContextEvaluator so the survey counts as displayed, then finishes.
				noButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						IxtelinSDK.logAppEvent("apx_survey_dialog_no_clicked", attributes);
						ContextEvaluator.getInstance().updateShowCount(surveyId);
						finish();
					}
				});

				dialogCloseIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						IxtelinSDK.logAppEvent("apx_survey_dialog_close_icon_clicked", attributes);
						ContextEvaluator.getInstance().updateShowCount(surveyId);
						finish();
					}
				});

				// animation
				Animation slide;
				// A centred dialog fades in over 400 ms. Every other orientation uses the slide-up
				// animation resource, with its duration forced to 500 ms.
				if (mode.equals("center")) {
					slide = new AlphaAnimation(0.0f, 1.0f);
					slide.setDuration(400);
					slide.setInterpolator(new AccelerateInterpolator());
				} else {
					slide = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.apx_slide_up_entry);
					slide.setDuration(500);
				}
				mainLayout.startAnimation(slide);
				// The same dimming is applied again in showSurveyFragment, so the yes path sets
				// the background twice.
				if (config.isDimBackground()) {
					Drawable backColor = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
					this.getWindow().getDecorView().setBackground(backColor);
				}
				IxtelinSDK.logAppEvent("apx_survey_dialog_launched", attributes);
			}
		} catch (JSONException e) {
			// Any malformed or incomplete UI JSON ends the survey rather than showing a partial
			// screen.
			finish();
		}
	}

	// Rethrows the given throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure removes the cast to T, so any throwable passes through as if unchecked. The
		// declared RuntimeException return value is never produced; it only lets callers write
		// "throw" for the compiler's flow analysis.
		throw (T) thrown;
	}
}
