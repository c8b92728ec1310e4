/*
 * Draws a badge, either a dot or a number, on a corner of an anchor view. Its settings live in a
 * BadgeState, and it paints a ShapeBackgroundDrawable with text through a TextDrawHelper. Setters
 * write to the state and then run an update step, which refreshes the paint color, alpha, text
 * width or bounds and then invalidates. Nothing is positioned until attachToView has stored an
 * anchor, because updateBounds returns early without a live context and anchor view; until then
 * badgeBounds stays empty and the intrinsic width and height are 0. The context, anchor view and
 * anchor layout are held through weak references, so every read must allow for a cleared
 * reference.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeState;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public class BadgeDrawable extends Drawable implements TextDrawHelper.Delegate {
    private static final int DEF_STYLE_ATTR = MaterialR.attr.badgeStyle;
    private static final int DEF_STYLE_RES = MaterialR.style.Widget_MaterialComponents_Badge;
    /**
     * Stays null until attachToView or wrapAnchorView stores a layout, so getAnchorLayout and
     * updateBounds both check for null before use.
     */
    private WeakReference<FrameLayout> anchorLayoutRef;
    private WeakReference<View> anchorViewRef;
    /**
     * badgeCenterY, badgeX, cornerRadius, badgeSize and textOffsetX are all written by
     * calculateBounds on each updateBounds and then fed to BadgeBoundsHelper and the shape.
     */
    private float badgeCenterY;
    private float badgeSize;
    private float badgeX;
    private final android.graphics.Rect badgeBounds;
    private float cornerRadius;
    /**
     * Set by updateMaxDigits from the state's digit count; numbers above it are shown in the
     * over-limit form by formatNumber and getText.
     */
    private int maxBadgeNumber;
    private final TextDrawHelper textDelegate;
    private float textOffsetX;
    private final BadgeState state;
    private final ShapeBackgroundDrawable shapeDrawable;
    private final WeakReference<Context> contextRef;

    public static BadgeDrawable create(Context context) {
        return new BadgeDrawable(context, 0, DEF_STYLE_ATTR, DEF_STYLE_RES, null);
    }

    BadgeState.State getState() {
        return this.state.onXdkEvent();
    }

    static BadgeDrawable create(Context context, BadgeState.State state) {
        return new BadgeDrawable(context, 0, DEF_STYLE_ATTR, DEF_STYLE_RES, state);
    }

    /**
     * The text paint and style are built before the state exists. This works because
     * setBadgeTextAppearance reaches updateBounds, which returns while anchorViewRef is still null
     * and so never reads the state.
     */
    private BadgeDrawable(Context context, int i, int i2, int i3, BadgeState.State state) {
        this.contextRef = new WeakReference<>(context);
        ThemeChecker.checkTheme(context);
        this.badgeBounds = new android.graphics.Rect();
        this.shapeDrawable = new ShapeBackgroundDrawable();
        this.textDelegate = new TextDrawHelper(this);
        // Centered alignment makes badgeX the horizontal middle of the number that drawText
        // paints.
        this.textDelegate.getTextPaint().setTextAlign(Paint.Align.CENTER);
        updateBadgeStyle(MaterialR.style.TextAppearance_MaterialComponents_Badge);
        this.state = new BadgeState(context, i, i2, i3, state);
        init();
    }

    /**
     * Runs every update step once so the paint, bounds and visibility match the freshly built
     * state; maxDigits comes first because formatNumber and the text width depend on
     * maxBadgeNumber.
     */
    private void init() {
        recalculateMaxDigits();
        invalidateText();
        updateTextAlpha();
        updateShapeColor();
        updateTextColor();
        updateAnchor();
        updateBounds();
        updateVisibility();
    }

    private void updateVisibility() {
        boolean z = this.state.HaptikWebView();
        setVisible(z, false);
        // When the badge is hidden in wrapper mode, the wrapper's parent is invalidated so that it
        // repaints; this needs the anchor layout to already have a ViewGroup parent.
        if (BadgeBoundsHelper.useAnchorWrapper && getAnchorLayout() != null && !z) {
            ((ViewGroup) getAnchorLayout().getParent()).invalidate();
        }
    }

    /**
     * In wrapper mode with no layout given, the anchor is wrapped in a new FrameLayout; otherwise
     * the given layout, which may be null, is stored. Outside wrapper mode the anchor's parent
     * stops clipping so the badge can extend past the anchor. Bounds are then recomputed against
     * the new anchor.
     */
    public void attachToView(View view, FrameLayout frameLayout) {
        this.anchorViewRef = new WeakReference<>(view);
        if (BadgeBoundsHelper.useAnchorWrapper && frameLayout == null) {
            wrapAnchorView(view);
        } else {
            this.anchorLayoutRef = new WeakReference<>(frameLayout);
        }
        if (!BadgeBoundsHelper.useAnchorWrapper) {
            setParentClipping(view);
        }
        updateBounds();
        invalidateSelf();
    }

    public FrameLayout getAnchorLayout() {
        WeakReference<FrameLayout> weakReference = this.anchorLayoutRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * Returns early when the parent is already a wrapper made here (matched by id) or is the
     * stored layout, so repeated attach calls do not nest wrappers.
     */
    private void wrapAnchorView(final View view) {
        final ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null && viewGroup.getId() == MaterialR.id.mtrl_anchor_parent) {
            return;
        }
        WeakReference<FrameLayout> weakReference = this.anchorLayoutRef;
        if (weakReference != null && weakReference.get() == viewGroup) {
            return;
        }
        setParentClipping(view);
        final FrameLayout frameLayout = new FrameLayout(view.getContext());
        frameLayout.setId(MaterialR.id.mtrl_anchor_parent);
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        // The wrapper takes over the anchor's layout params and current size, and the anchor is
        // reset to fill the wrapper (-1 is MATCH_PARENT), so the surrounding layout sees the same
        // footprint.
        frameLayout.setLayoutParams(view.getLayoutParams());
        frameLayout.setMinimumWidth(view.getWidth());
        frameLayout.setMinimumHeight(view.getHeight());
        // Re-inserting at the removed index keeps the sibling order in the parent.
        int indexOfChild = viewGroup.indexOfChild(view);
        viewGroup.removeViewAt(indexOfChild);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameLayout.addView(view);
        viewGroup.addView(frameLayout, indexOfChild);
        this.anchorLayoutRef = new WeakReference<>(frameLayout);
        // Calls attachToView again later, from the wrapper's message queue, with the wrapper
        // passed in. That call takes the store-layout branch and recomputes the bounds.
        frameLayout.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                BadgeDrawable.this.attachToView(view, frameLayout);
            }
        });
    }

    /**
     * Turns off clipping so the badge can draw past the view's edges; the view must already have a
     * ViewGroup parent.
     */
    private static void setParentClipping(View view) {
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.badgeBounds.width();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.badgeBounds.height();
    }

    public void setBackgroundColor(int i) {
        this.state.values(i);
        updateShapeColor();
    }

    private void updateShapeColor() {
        ColorStateList valueOf = ColorStateList.valueOf(this.state.InstrumentAction());
        if (this.shapeDrawable.getFillColor() != valueOf) {
            this.shapeDrawable.setFillColor(valueOf);
            invalidateSelf();
        }
    }

    public void setTextColor(int i) {
        // The check is against the paint's current color, so passing the same color again skips
        // the state write and the invalidate.
        if (this.textDelegate.getTextPaint().getColor() != i) {
            this.state.$values(i);
            updateTextColor();
        }
    }

    private void updateTextColor() {
        this.textDelegate.getTextPaint().setColor(this.state.HaptikSDK$a());
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public int getAlpha() {
        return this.state.values();
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        this.state.Instrument(i);
        updateTextAlpha();
    }

    /**
     * The text alpha follows the alpha stored in the state; the shape's alpha is not changed here.
     */
    private void updateTextAlpha() {
        this.textDelegate.getTextPaint().setAlpha(getAlpha());
        invalidateSelf();
    }

    public boolean hasNumber() {
        return this.state.getInitSettings();
    }

    /**
     * Returns 0 when the badge has no number, so calculateBounds takes its small-size branch for
     * dot badges.
     */
    public int getNumber() {
        if (hasNumber()) {
            return this.state.HaptikSDK$b();
        }
        return 0;
    }

    /**
     * Negative limits are clamped to 0 before the comparison, so the state is written and the text
     * re-measured only when the value actually changes.
     */
    public void setMaxNumber(int i) {
        int max = Math.max(0, i);
        if (this.state.HaptikSDK$b() != max) {
            this.state.toString(max);
            invalidateText();
        }
    }

    private void invalidateText() {
        this.textDelegate.setTextWidthDirty(true);
        updateBounds();
        invalidateSelf();
    }

    public int getNumberDigits() {
        return this.state.HaptikSDK$d();
    }

    private void recalculateMaxDigits() {
        updateMaxDigits();
        this.textDelegate.setTextWidthDirty(true);
        updateBounds();
        invalidateSelf();
    }

    public void setNumber(int i) {
        // A new value is stored only when it differs; updateAnchor then re-attaches to the current
        // anchor, which recomputes the bounds.
        if (this.state.$values() != i) {
            this.state.valueOf(i);
            updateAnchor();
        }
    }

    /**
     * Does nothing until attachToView has stored an anchor that is still alive. It passes the
     * stored layout, or null, back so that wrapper mode can wrap again if needed.
     */
    private void updateAnchor() {
        WeakReference<View> weakReference = this.anchorViewRef;
        if (weakReference != null && weakReference.get() != null) {
            View view = this.anchorViewRef.get();
            WeakReference<FrameLayout> weakReference2 = this.anchorLayoutRef;
            attachToView(view, weakReference2 != null ? weakReference2.get() : null);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // Draws nothing when the Drawable's own bounds are empty, the alpha is 0 or the badge is
        // hidden; otherwise it always paints the shape, and the text only when a number is set.
        if (getBounds().isEmpty() || getAlpha() == 0 || !isVisible()) {
            return;
        }
        this.shapeDrawable.draw(canvas);
        if (hasNumber()) {
            drawText(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        return false;
    }

    /**
     * TextDrawHelper calls back here, and the badge repaints.
     */
    @Override // o.TextDrawHelper.Delegate
    public void dispatchRecord() {
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean onStateChange(int[] iArr) {
        return super.onStateChange(iArr);
    }

    /**
     * Returns null when the badge is hidden, or for a numbered badge whose plural resource id is 0
     * or whose context is gone. Numbers up to maxBadgeNumber use the plural string; larger ones
     * use the over-limit string filled with the limit. For example, a limit of 99 and a number of
     * 150 give the over-limit text with 99. A badge without a number returns the state's text
     * unchanged.
     */
    public CharSequence getText() {
        Context context;
        if (!isVisible()) {
            return null;
        }
        if (hasNumber()) {
            if (this.state.ah$a() != 0 && (context = this.contextRef.get()) != null) {
                if (getNumber() <= this.maxBadgeNumber) {
                    return context.getResources().getQuantityString(this.state.ah$a(), getNumber(), Integer.valueOf(getNumber()));
                }
                return context.getString(this.state.ah$b(), Integer.valueOf(this.maxBadgeNumber));
            }
            return null;
        }
        return this.state.ag$a();
    }

    /**
     * Applies the same value as both the horizontal and the vertical offset, each of which
     * recomputes the bounds.
     */
    public void setBadgeHorizontalOffsets(int i) {
        setBadgeHorizontalOffset(i);
        setBadgeVerticalOffset(i);
    }

    public int getMaxCharacterCount() {
        return this.state.HaptikSDK$e();
    }

    public void setBadgeHorizontalOffset(int i) {
        this.state.ag$a(i);
        updateBounds();
    }

    public void setBadgeVerticalOffset(int i) {
        this.state.InstrumentAction(i);
        updateBounds();
    }

    public void setBadgeOffsets(int i) {
        setBadgeMaxCharacterCount(i);
        setBadgeVerticalOffsetRaw(i);
    }

    public void setBadgeMaxCharacterCount(int i) {
        this.state.HaptikSDK$a(i);
        updateBounds();
    }

    public void setBadgeVerticalOffsetRaw(int i) {
        this.state.ah$a(i);
        updateBounds();
    }

    private void updateBadgeStyle(int i) {
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        setBadgeTextAppearance(new TextStyle(context, i));
    }

    /**
     * The comparison is by reference, so a newly built TextStyle is always applied. Nothing
     * happens once the context has been collected.
     */
    private void setBadgeTextAppearance(TextStyle textStyle) {
        Context context;
        if (this.textDelegate.getTextAppearance() == textStyle || (context = this.contextRef.get()) == null) {
            return;
        }
        this.textDelegate.setTextAppearance(textStyle, context);
        updateBounds();
    }

    /**
     * Computes badgeBounds in the coordinates the badge draws in. The anchor's drawing rect is
     * shifted into the anchor layout's coordinates, or in wrapper mode the parent's, before
     * calculateBounds places the badge. Returns without change if the context or the anchor has
     * been collected.
     */
    private void updateBounds() {
        View view;
        Context context = this.contextRef.get();
        WeakReference<View> weakReference = this.anchorViewRef;
        if (weakReference != null) {
            view = weakReference.get();
        } else {
            view = null;
        }
        if (context != null && view != null) {
            // Keeps the previous bounds so the shape's bounds are reset only when they actually
            // change.
            android.graphics.Rect rect = new android.graphics.Rect();
            rect.set(this.badgeBounds);
            android.graphics.Rect rect2 = new android.graphics.Rect();
            view.getDrawingRect(rect2);
            WeakReference<FrameLayout> weakReference2 = this.anchorLayoutRef;
            ViewGroup viewGroup = null;
            if (weakReference2 != null) {
                viewGroup = weakReference2.get();
            }
            if (viewGroup != null || BadgeBoundsHelper.useAnchorWrapper) {
                if (viewGroup == null) {
                    viewGroup = (ViewGroup) view.getParent();
                }
                viewGroup.offsetDescendantRectToMyCoords(view, rect2);
            }
            calculateBounds(context, rect2, view);
            BadgeBoundsHelper.updateBadgeBounds(this.badgeBounds, this.badgeX, this.badgeCenterY, this.textOffsetX, this.cornerRadius);
            // The shape's corner radius comes from badgeSize, while cornerRadius goes to the
            // bounds helper above.
            this.shapeDrawable.setCornerRadius(this.badgeSize);
            if (!rect.equals(this.badgeBounds)) {
                this.shapeDrawable.setBounds(this.badgeBounds);
            }
        }
    }

    /**
     * Numbered and plain badges read different base offsets from the state, and state.Instrument()
     * is added to either one.
     */
    private int getHorizontalOffset() {
        return (hasNumber() ? this.state.getSignupData() : this.state.isLogoutPending()) + this.state.Instrument();
    }

    private int getVerticalOffset() {
        return (hasNumber() ? this.state.invoke() : this.state.HaptikSDK$e()) + this.state.valueOf();
    }

    private void calculateBounds(Context context, android.graphics.Rect rect, View view) {
        float f;
        int verticalOffset = getVerticalOffset();
        int i = this.state.$values();
        // anything other than bottom-start or bottom-end gravity is anchored to the top
        if (i != 8388691 && i != 8388693) {
            this.badgeCenterY = rect.top + verticalOffset;
        } else {
            this.badgeCenterY = rect.bottom - verticalOffset;
        }
        // Dots and single-digit numbers get a fixed size, with all three measures set equal to it.
        // Wider numbers keep the numbered size but set textOffsetX to half the measured text width
        // plus state.Instrument; for example, text 30 wide with 4 gives 19.
        if (getNumber() <= 9) {
            float f2 = this.state.values_5;
            if (hasNumber()) {
                f2 = this.state.$values;
            }
            this.badgeSize = f2;
            this.cornerRadius = f2;
            this.textOffsetX = f2;
        } else {
            this.badgeSize = this.state.$values;
            this.cornerRadius = this.state.$values;
            this.textOffsetX = (this.textDelegate.getTextWidth(formatNumber()) / 2.0f) + this.state.Instrument;
        }
        // Numbered badges use a different edge inset dimension from dot badges.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(hasNumber() ? MaterialR.dimen.mtrl_badge_text_horizontal_edge_offset : MaterialR.dimen.mtrl_badge_horizontal_edge_offset);
        int horizontalOffset = getHorizontalOffset();
        int i2 = this.state.$values();
        // anything other than top-start or bottom-start gravity is placed at the end edge
        if (i2 != 8388659 && i2 != 8388691) {
            // Direction 0 is left-to-right. For example, right 100, text offset 8, edge offset 4
            // and horizontal offset 2 give x = 100 + 8 - 4 - 2 = 102.
            if (androidx.core.view.ViewCompat.getLayoutDirection(view) == 0) {
                f = ((rect.right + this.textOffsetX) - dimensionPixelSize) - horizontalOffset;
            } else {
                // In right-to-left layout the end edge is on the left, so the same sum is
                // mirrored.
                f = ((rect.left - this.textOffsetX) + dimensionPixelSize) + horizontalOffset;
            }
        } else if (androidx.core.view.ViewCompat.getLayoutDirection(view) == 0) {
            f = ((rect.left - this.textOffsetX) + dimensionPixelSize) + horizontalOffset;
        } else {
            f = ((rect.right + this.textOffsetX) - dimensionPixelSize) - horizontalOffset;
        }
        this.badgeX = f;
    }

    /**
     * The baseline sits half the text height below badgeCenterY so the glyphs are centered
     * vertically on it; rect.height() / 2 is integer division.
     */
    private void drawText(Canvas canvas) {
        android.graphics.Rect rect = new android.graphics.Rect();
        String formatNumber = formatNumber();
        this.textDelegate.getTextPaint().getTextBounds(formatNumber, 0, formatNumber.length(), rect);
        canvas.drawText(formatNumber, this.badgeX, this.badgeCenterY + (rect.height() / 2), this.textDelegate.getTextPaint());
    }

    /**
     * Within the limit, the number is formatted for the state's locale. Above it, the over-limit
     * resource string is formatted with maxBadgeNumber and "+". With no context, the result is
     * empty text.
     */
    private String formatNumber() {
        if (getNumber() <= this.maxBadgeNumber) {
            return NumberFormat.getInstance(this.state.HaptikSDK$c()).format(getNumber());
        }
        Context context = this.contextRef.get();
        if (context == null) {
            return "";
        }
        return String.format(this.state.HaptikSDK$c(), context.getString(MaterialR.string.mtrl_exceed_max_badge_number_suffix), Integer.valueOf(this.maxBadgeNumber), "+");
    }

    /**
     * Gives the largest number with one digit fewer than getNumberDigits: 4 digits gives 10^3 - 1
     * = 999, and 1 digit gives 10^0 - 1 = 0.
     */
    private void updateMaxDigits() {
        this.maxBadgeNumber = ((int) Math.pow(10.0d, getNumberDigits() - 1.0d)) - 1;
    }
}
