/*
 * Holds the text, bounds, colours, sizes, alpha values and typefaces of a two-text target, with
 * fluent setters that return the same instance. Colours and sizes each have a direct value and a
 * resource id, and the resolve methods prefer the resource id unless it is -1. bind fills these
 * fields from a TextTargetData. Two items supply the first and second text and their styling, and
 * the content style supplies background and text colours. Typefaces arrive through FontLoader
 * callbacks and are applied only when non-null.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import o.FragmentManager;

public class TextTarget {

  public Rect bounds;
  public TextTargetData stoppedInfo;

  public CharSequence firstText = "";
  public CharSequence secondText = "";

  public float lineSpacing = 0.96f;
  public int minHeight = 44;

  /**
   * -1 means no resource; the resolve methods then fall back to the matching direct colour or size
   * field.
   */
  public int backgroundColorRes = -1;
  public int firstTextColorRes = -1;
  public int secondTextColorRes = -1;
  public int subtitleColorRes = -1;
  public int iconColorRes = -1;

  /**
   * Direct colours stay null until set, and resolveColor returns that null when the resource id is
   * -1.
   */
  public Integer backgroundColor = null;
  public Integer firstTextColor = null;
  public Integer secondTextColor = null;
  public Integer subtitleColor = null;
  public Integer iconColor = null;

  public int textSizeRes = -1;
  public int iconSizeRes = -1;

  /**
   * When the matching resource id is -1, these are passed to resolveDimension as its dp argument,
   * not used as pixels directly.
   */
  public int textSizePx = 20;
  public int iconSize = 18;

  public boolean bold = false;

  public boolean autoSize = true;

  public float shadowAlpha = .54f;
  public float alpha = 1f;

  public Typeface firstTypeface;
  public Typeface secondTypeface;

  /**
   * Values outside 0 to 1 are ignored and the previous alpha stays.
   */
  public TextTarget setAlpha(float a){
    if(a < 0 || a > 1){
      return this;
    }
    this.alpha = a;
    return this;
  }

  /**
   * Used as the FontLoader callback target; a null typeface leaves the current one unchanged.
   */
  private void applyFirstTypeface(Typeface tf){
    if(tf != null){
      setFirstTypeface(tf);
    }
  }

  private void applySecondTypeface(Typeface tf){
    if(tf != null){
      setSecondTypeface(tf);
    }
  }

  public Integer resolveFirstTextColor(Context context) {
    return resolveColor(context, firstTextColor, firstTextColorRes);
  }
  public Integer resolveSecondTextColor(Context context) {
    return resolveColor(context, secondTextColor, secondTextColorRes);
  }
  public Integer resolveSubtitleColor(Context context) {
    return resolveColor(context, subtitleColor, subtitleColorRes);
  }

  public Integer resolveIconColor(Context context) {
    return resolveColor(context, iconColor, iconColorRes);
  }

  public Integer resolveBackgroundColor(Context context) {
    return resolveColor(context, backgroundColor, backgroundColorRes);
  }

  public int resolveTextSize(Context context) {
    return resolveDimension(context, textSizePx, textSizeRes);
  }

  public int resolveIconSize(Context context) {
    return resolveDimension(context, iconSize, iconSizeRes);
  }

  /**
   * The resource id wins over the direct value. Example: colorRes -1 and colorInt null return
   * null, so callers must handle an unset colour.
   */
  public static Integer resolveColor(Context context, Integer colorInt, int colorRes) {
    if (colorRes != -1) {
      return ContextCompat.getColor(context, colorRes);
    }
    return colorInt;
  }

  /**
   * Example: with textSizeRes -1, resolveTextSize converts the default 20 through
   * DimensionUtil.toPixels; otherwise the resource's pixel size is returned.
   */
  public static int resolveDimension(Context context, int dp, int dimenRes) {
    if (dimenRes != -1) {
      return context.getResources().getDimensionPixelSize(dimenRes);
    }
    return DimensionUtil.toPixels(context, dp);
  }

  public static TextTarget create(Rect bounds, CharSequence firstText,
      CharSequence secondText) {
    return new TextTarget(bounds, firstText, secondText);
  }

  /**
   * A null firstText leaves both texts at their empty defaults, even when secondText is non-null.
   */
  public TextTarget(CharSequence firstText,
      CharSequence secondText) {
    if (firstText == null) {
      return;
    }
    this.firstText = firstText;
    this.secondText = secondText;
  }


  /**
   * A null bounds becomes an empty rect, so bounds is never null after this constructor, unlike
   * with the two-argument one.
   */
  public TextTarget(Rect bounds, CharSequence firstText,
      CharSequence secondText) {
    this(firstText, secondText);
    if (bounds == null) {
      this.bounds = new Rect(0, 0, 0, 0);
      return;
    }
    this.bounds = bounds;
  }

  public TextTarget setSubtitleColor(int subtitleColor){
    this.subtitleColor = subtitleColor;
    return this;
  }

  /**
   * Negative sizes are ignored, but zero is accepted.
   */
  public TextTarget setTextSizePx(int textSizePx) {
    if(textSizePx < 0){
      return this;
    }
    this.textSizePx = textSizePx;
    return this;
  }


  public TextTarget setIconSize(int iconSize) {
    if(iconSize < 0){
      return this;
    }
    this.iconSize = iconSize;
    return this;
  }

  public TextTarget setMinHeight(int minHeight) {
    this.minHeight = minHeight;
    return this;
  }


  public TextTarget setIconColor(int iconColor) {
    this.iconColor = iconColor;
    return this;
  }

  public TextTarget setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  public TextTarget setFirstTextColor(int firstTextColor) {
    this.firstTextColor = firstTextColor;
    return this;
  }

  public TextTarget setFirstTypeface(Typeface firstTextTypeface) {
    if(firstTextTypeface == null){
      return this;
    }
    this.firstTypeface = firstTextTypeface;
    return this;
  }

  public TextTarget setSecondTypeface(Typeface secondTextTypeface) {
    if(secondTextTypeface == null){
      return this;
    }
    this.secondTypeface = secondTextTypeface;
    return this;
  }

  public TextTarget setShadowAlpha(float shadowAlpha){
    if(shadowAlpha < 0 || shadowAlpha > 1){
      return this;
    }
    this.shadowAlpha = shadowAlpha;
    return this;
  }

  /**
   * Returns a new empty rect when bounds is null, without storing it.
   */
  public Rect getBounds() {
    return bounds == null ? new Rect(0, 0, 0, 0) : bounds;
  }

  /**
   * Runs the callback at once on the caller's thread.
   */
  public void runAction(Runnable callback){
    callback.run();
  }

  /**
   * Stores infoWindow even when it is null, replacing any earlier data.
   */
  public TextTarget bind(TextTargetData infoWindow, Activity activity) {
    stoppedInfo = infoWindow;

    // The items are read only when there are exactly two. With any other count, only the style
    // colours below apply.
    if(stoppedInfo != null && stoppedInfo.content.items.size() == 2){

      FragmentManager firstTextField = stoppedInfo.content.items.get(0);
      if(firstTextField.HaptikSDK$e.equals("TEXT")){
        this.firstText = TextFormatter.format(firstTextField.HaptikSDK$b.value, firstTextField.HaptikSDK$c);
        // The first item's colour goes to the subtitle colour, not to firstTextColor.
        if(StringChecks.hasValue(firstTextField.HaptikSDK$b.color)){
          this.setSubtitleColor(Color.parseColor(firstTextField.HaptikSDK$b.color));
        }
        // a #AARRGGBB color carries its alpha in the first byte
        if(StringChecks.hasValue(firstTextField.HaptikSDK$b.color)
            &&  firstTextField.HaptikSDK$b.color.length() == 9
            && firstTextField.HaptikSDK$b.color.startsWith("#")){
          // Example: "#80FF0000" gives substring "80", which is 128, and 128 / 255 ≈ 0.502 becomes
          // the alpha.
          this.setAlpha(Integer.parseInt(firstTextField.HaptikSDK$b.color.substring(1,3),16) * 1f / 255);
        }
        // A fontSize of 0 means unset. Negative values reach setTextSizePx, which ignores them.
        if(firstTextField.HaptikSDK$b.fontSize != 0){
          this.setTextSizePx(firstTextField.HaptikSDK$b.fontSize);
        }
        FontSpec firstTextFont = new FontSpec(firstTextField.HaptikSDK$b);
        if(firstTextFont.hasFont()) {
          // The callback keeps a reference to this target and applies the typeface when FontLoader
          // delivers it.
          TextTarget attached = this;
          FontLoader.load(activity, firstTextFont, tf -> attached.applyFirstTypeface(tf));
        }
      }

      FragmentManager secondTextField = stoppedInfo.content.items.get(1);
      // The second item styles differently: its colour becomes iconColor, its alpha byte becomes
      // shadowAlpha, and its fontSize becomes iconSize.
      if(secondTextField.HaptikSDK$e.equals("TEXT")) {
        this.secondText = TextFormatter.format(secondTextField.HaptikSDK$b.value, secondTextField.HaptikSDK$c);

        if(StringChecks.hasValue(secondTextField.HaptikSDK$b.color)){
          this.setIconColor(Color.parseColor(secondTextField.HaptikSDK$b.color));
        }
        if(StringChecks.hasValue(secondTextField.HaptikSDK$b.color)
            &&  secondTextField.HaptikSDK$b.color.length() == 9
            && secondTextField.HaptikSDK$b.color.startsWith("#")){
          this.setShadowAlpha(Integer.parseInt(secondTextField.HaptikSDK$b.color.substring(1,3),16) * 1f / 255);

        }
        if(secondTextField.HaptikSDK$b.fontSize != 0){
          this.setIconSize(secondTextField.HaptikSDK$b.fontSize);
        }

        FontSpec secondTextFont = new FontSpec(secondTextField.HaptikSDK$b);

        if(secondTextFont.hasFont()) {
          TextTarget attached = this;
          FontLoader.load(activity, secondTextFont, tf -> attached.applySecondTypeface(tf));
        }
      }
    }


    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
    // propagates out of bind. textColor sets firstTextColor, after any item colours.
    if(stoppedInfo != null && StringChecks.hasValue(stoppedInfo.content.style.backgroundColor)){
      this.setBackgroundColor(Color.parseColor(stoppedInfo.content.style.backgroundColor));
    }
    if(stoppedInfo != null && StringChecks.hasValue(stoppedInfo.content.style.textColor)){
      this.setFirstTextColor(Color.parseColor(stoppedInfo.content.style.textColor));
    }

    return this;
  }

  /**
   * Static entry to the private null-ignoring typeface setter.
   */
  public static void applySecondTypeface(TextTarget target, Typeface tf) {
    target.applySecondTypeface(tf);
  }

  public TextTarget self() {
    return this;
  }
}
