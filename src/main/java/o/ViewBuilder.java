/*
 * Turns a tree of FlowNode descriptions into an Android view hierarchy and supports it with walks
 * over the same tree. createView is the entry point: it wraps the context in a theme and hands the
 * root node to buildView. buildView switches on each node's type and recurses into children; a
 * null from any child makes the enclosing container, grid or carousel return null too, so one
 * unbuildable node drops its whole branch. Sizes, margins and paddings arrive in dp and are
 * converted with ViewUtils.dpToPx, with -1 meaning match parent. Separate recursive collectors
 * gather placeholder keys, media URLs, fonts and video nodes, and the dispatch helpers forward
 * user actions to a listener that may be null.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import common.ViewUtils;

import sdk.FontLoader;
import sdk.FontSpec;

import so.plotline.insights.FlowViews.VideoFlowView;
import so.plotline.insights.FlowViews.WebView.JsWebView;

public class ViewBuilder {

    /**
     * Forwards the seven event fields unchanged, doing nothing when no listener is registered, so
     * callers need no null check of their own.
     */
    public static void sendEvent(FlowEvents.MessageEventListener listener, String flowId, String type, String value, String name, String data, Boolean dismiss, Boolean complete) {
        if (listener != null) {
            listener.onEvent(flowId, type, value, name, data, dismiss, complete);
        }
    }

    /**
     * Substitutes user variables only when ViewUtils finds placeholder keys in the string;
     * otherwise the input is returned as is, including a null input. The TEXT and BUTTON builders
     * treat a null result as a reason to drop the node.
     */
    public static String resolveText(String s, FlowContext viewContext) {
        if (ViewUtils.extractUserKeys(s).size() > 0) {
            return ViewUtils.replaceUserPlaceholders(s, viewContext.variables);
        } else {
            return s;
        }
    }

    /**
     * Collects video nodes depth-first in pre-order, parent before children. A VIDEO node counts
     * only when both its videoSettings and content are non-null; the walk still descends into
     * children of nodes that do not qualify.
     */
    public static List<FlowNode> findVideoNodes(FlowNode node) {
        List<FlowNode> result = new ArrayList<>();
        if (node.type.equals("VIDEO") && node.videoSettings != null && node.content != null) {
            result.add(node);
        }
        for (FlowNode child : node.children) {
            result.addAll(findVideoNodes(child));
        }
        return result;
    }

    /**
     * Depth-first search of a built view tree that returns the first VideoFlowView met in child
     * order, or null when there is none or the view is null.
     */
    public static VideoFlowView findVideoFlowView(View v) {
        if (v == null) return null;
        if (v instanceof VideoFlowView) return (VideoFlowView) v;
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                VideoFlowView found = findVideoFlowView(vg.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Builds one view for a node and, for container types, its subtree; returns null for unknown
     * types, unsupported or hidden videos, null text, and any failed child. isCarouselItem only
     * changes which LayoutParams class a CONTAINER receives.
     */
    public static View buildView(Context ctx, FlowNode modalFlowNode, FlowContext viewContext, FlowEvents.MessageEventListener listener, boolean isCarouselItem) {
        NodeStyle styling = modalFlowNode.style;
        switch (modalFlowNode.type) {
            case "CONTAINER":
                final MaterialCardView outerContainer = new MaterialCardView(ctx);
                final LinearLayout innerContainer = new LinearLayout(ctx);
                final LinearLayout.LayoutParams innerContainerStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ViewGroup.LayoutParams outerContainerStyles;

                // A carousel item or video overlay sits in a FrameLayout-based parent, so it gets
                // FrameLayout params without weight; everywhere else the card sits in a
                // LinearLayout and its weight applies.
                if (!isCarouselItem) {
                    outerContainerStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                } else {
                    outerContainerStyles = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }

                // The padding array is ordered top, right, bottom, left, while setPadding takes
                // left, top, right, bottom; hence indices 3, 0, 1, 2. For example, [8, 4, 8, 4]
                // gives 4 dp left, 8 top, 4 right, 8 bottom.
                innerContainer.setPadding((int) ViewUtils.dpToPx(modalFlowNode.padding[3]),
                        (int) ViewUtils.dpToPx(modalFlowNode.padding[0]),
                        (int) ViewUtils.dpToPx(modalFlowNode.padding[1]),
                        (int) ViewUtils.dpToPx(modalFlowNode.padding[2]));
                innerContainer.setLayoutParams(innerContainerStyles);
                innerContainer.setOrientation(toOrientation(modalFlowNode.orientation));
                innerContainer.setGravity(toGravity(modalFlowNode.alignment));
                // Children are built with isCarouselItem false because they are placed in the
                // inner LinearLayout; a single null child aborts the whole container.
                for (FlowNode childNode : modalFlowNode.children) {
                    final View generatedView = buildView(ctx, childNode, viewContext, listener, false);
                    if (generatedView == null) {
                        return null;
                    }
                    innerContainer.addView(generatedView);
                }
                // Must follow setLayoutParams, since applySize writes into getLayoutParams. The
                // inner layout gets the dp size, and the outer card only follows the -1
                // match-parent cases below, so a fixed width leaves the card wrapping its content.
                applySize(innerContainer, modalFlowNode.width, modalFlowNode.height);
                if (modalFlowNode.width == -1) {
                    outerContainerStyles.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                if (modalFlowNode.height == -1) {
                    outerContainerStyles.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                if (StyleUtils.isValidColor(styling.backgroundColor)) {
                    innerContainer.setBackgroundColor(Color.parseColor(styling.backgroundColor));
                }

                outerContainer.setLayoutParams(outerContainerStyles);
                // The card itself stays transparent so that the background color set on the inner
                // layout shows, clipped by the card's corner radius and framed by its stroke.
                outerContainer.setCardBackgroundColor(ctx.getResources().getColor(android.R.color.transparent));
                // Margins reach the card only when its params are LinearLayout params; carousel
                // items with FrameLayout params keep no margins.
                applyMargins(outerContainerStyles, modalFlowNode);
                outerContainer.addView(innerContainer);
                if (styling.cornerRadius != null) {
                    outerContainer.setRadius(ViewUtils.dpToPx(styling.cornerRadius));
                }
                if (styling.borderWidth != null) {
                    outerContainer.setStrokeWidth((int) ViewUtils.dpToPx(styling.borderWidth));
                }
                if (StyleUtils.isValidColor(styling.borderColor)) {
                    outerContainer.setStrokeColor(Color.parseColor(styling.borderColor));
                }
                // Zero elevation keeps the card flat, without the default card shadow.
                outerContainer.setCardElevation(0);


                // The close button is added only to the root node of the flow and only when the
                // context asks for it, so nested containers never get one.
                if (viewContext != null && viewContext.showCloseButton && viewContext.root == modalFlowNode) {
                    // attach close button
                    final ImageView imageView = new ImageView(ctx);
                    imageView.setImageResource(ResourceIds.Drawables.plotline_ic_close);
                    if (StyleUtils.isValidColor(viewContext.closeButtonColor)) {
                        // A valid color replaces the plain icon set above with a tinted copy of
                        // the same drawable; an invalid or empty color keeps the untinted icon.
                        imageView.setImageDrawable(StyleUtils.tintedDrawable(ctx, ResourceIds.Drawables.plotline_ic_close, Color.parseColor(viewContext.closeButtonColor)));
                    }
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    final MaterialCardView closeContainer = new MaterialCardView(ctx);
                    closeContainer.setBackgroundColor(ctx.getResources().getColor(android.R.color.transparent));
                    closeContainer.setRadius(360);
                    // The square side is the icon size plus padding on both sides; closeSize 24
                    // and closePadding 6 give a 36 dp button whose 6 dp content padding leaves 24
                    // dp for the icon.
                    final FrameLayout.LayoutParams closeContainerStyles = new FrameLayout.LayoutParams((int) ViewUtils.dpToPx(viewContext.closeSize + (2 * viewContext.closePadding)), (int) ViewUtils.dpToPx(viewContext.closeSize + (2 * viewContext.closePadding)));
                    closeContainer.setContentPadding((int) ViewUtils.dpToPx(viewContext.closePadding), (int) ViewUtils.dpToPx(viewContext.closePadding), (int) ViewUtils.dpToPx(viewContext.closePadding), (int) ViewUtils.dpToPx(viewContext.closePadding));
                    // The card is a FrameLayout, so END gravity pins the button to the top end
                    // corner above the container content added earlier.
                    closeContainerStyles.gravity = Gravity.END;
                    closeContainer.setElevation(0);
                    closeContainer.setLayoutParams(closeContainerStyles);
                    closeContainer.addView(imageView);
                    closeContainer.setOnClickListener(new CloseClickListener(listener, viewContext));
                    outerContainer.addView(closeContainer);
                }

                // A whole container becomes clickable only in widget display mode and only when
                // both the action and its target are non-empty strings.
                if (viewContext.displayType.equals("WIDGET") && !modalFlowNode.action.action.isEmpty() && !modalFlowNode.action.target.isEmpty()) {
                    outerContainer.setOnClickListener(new WidgetClickListener(listener, viewContext, modalFlowNode));
                }

                return outerContainer;

            case "BUTTON":
                final MaterialTextView buttonWrapper = new MaterialTextView(ctx);
                final LinearLayout.LayoutParams initialButtonStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                buttonWrapper.setLayoutParams(initialButtonStyles);

                // applySize runs after setLayoutParams because it edits the params in place; the
                // same order is kept in every branch below.
                applySize(buttonWrapper, modalFlowNode.width, modalFlowNode.height);
                final String buttonText = resolveText(modalFlowNode.content, viewContext);
                if (buttonText == null) {
                    return null;
                }

                styleText(ctx, modalFlowNode, styling, buttonWrapper, buttonText);

                applyPaddingAndMargin(buttonWrapper, initialButtonStyles, modalFlowNode);
                initialButtonStyles.gravity = toGravity(modalFlowNode.alignment);

                // Nodes without an action still react to taps, through the fallback listener that
                // receives only the listener and the flow context.
                if (modalFlowNode.action != null) {
                    buttonWrapper.setOnClickListener(new FlowButtonClickListener(listener, viewContext, modalFlowNode));
                } else {
                    buttonWrapper.setOnClickListener(new ButtonFallbackClickListener(listener, viewContext));
                }
                return buttonWrapper;

            case "IMAGE":
                final ImageView image = new ImageView(ctx);
                final LinearLayout.LayoutParams imageStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                // Gravity on the params positions the image inside its LinearLayout parent; it is
                // set before the params are attached, and later edits still reach the same object.
                imageStyles.gravity = toGravity(modalFlowNode.alignment);
                image.setLayoutParams(imageStyles);

                applyPaddingAndMargin(image, imageStyles, modalFlowNode);
                applySize(image, modalFlowNode.width, modalFlowNode.height);
                // FIT_XY stretches the bitmap to the view bounds, ignoring aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_XY);

                // When either dimension is left at 0, adjustViewBounds lets the view size that
                // side from the image's aspect ratio, so with width -1 and height 0 the height
                // follows the picture.
                if (modalFlowNode.width == 0 || modalFlowNode.height == 0) {
                    image.setAdjustViewBounds(true);
                }

                if (StyleUtils.isValidColor(styling.backgroundColor)) {
                    image.setBackgroundColor(Color.parseColor(styling.backgroundColor));
                }
                // The image is loaded through ViewUtils from the URL in content; the view is
                // returned before loading finishes.
                ViewUtils.loadImage(modalFlowNode.content, ctx, image);
                image.setOnClickListener(new ImageClickListener(listener, viewContext, modalFlowNode));
                return image;

            case "VIDEO":
                // Devices at API level 23 or below get no video view, and because the null
                // propagates, any container holding a video is dropped there as well.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    return null;
                }

                final LinearLayout.LayoutParams videoStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                videoStyles.gravity = toGravity(modalFlowNode.alignment);

                // A hidden video returns null just like an unsupported one, which also removes its
                // enclosing containers.
                if (modalFlowNode.videoSettings.hidden) {
                    return null;
                }
                // The first child, if any, is laid out on top of the video
                View imageNode = null;
                if (modalFlowNode.children.size() > 0) {
                    // The overlay is built with isCarouselItem true, so a CONTAINER child gets
                    // FrameLayout params, whose gravity is then taken from the child's own
                    // alignment to position it over the video.
                    imageNode = buildView(ctx, modalFlowNode.children.get(0), viewContext, listener, true);
                    if (imageNode == null) {
                        return null;
                    }
                    FrameLayout.LayoutParams styles = (FrameLayout.LayoutParams) imageNode.getLayoutParams();
                    styles.gravity = toGravity(modalFlowNode.children.get(0).alignment);
                }
                final View videoNode = new VideoFlowView(ctx, modalFlowNode, imageNode, viewContext);
                videoNode.setLayoutParams(videoStyles);
                applyPaddingAndMargin(videoNode, videoStyles, modalFlowNode);
                applySize(videoNode, modalFlowNode.width, modalFlowNode.height);
                return videoNode;

            case "WEBVIEW":
                // The JsWebView gets its own lambda that repeats the listener null check, so
                // JavaScript-side events are dropped when no listener exists.
                final View webView = new JsWebView(ctx, modalFlowNode, (flowId, type, value, name, data, dismiss, complete) -> {
                    if (listener != null) {
                        listener.onEvent(flowId, type, value, name, data, dismiss, complete);
                    }
                });
                // A fully transparent color lets the flow's background show behind the page until
                // content draws.
                webView.setBackgroundColor(0x00000000);
                final LinearLayout.LayoutParams webViewStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                webView.setLayoutParams(webViewStyles);
                applySize(webView, modalFlowNode.width, modalFlowNode.height);
                applyPaddingAndMargin(webView, webViewStyles, modalFlowNode);
                webViewStyles.gravity = toGravity(modalFlowNode.alignment);
                return webView;

            case "TEXT":
                final MaterialTextView text = new MaterialTextView(ctx);
                final LinearLayout.LayoutParams textStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                text.setLayoutParams(textStyles);
                applySize(text, modalFlowNode.width, modalFlowNode.height);

                // Placeholders are resolved before styling so that the HTML wrapping in styleText
                // is applied to the final text.
                final String textText = resolveText(modalFlowNode.content, viewContext);
                if (textText == null) {
                    return null;
                }

                styleText(ctx, modalFlowNode, styling, text, textText);
                applyPaddingAndMargin(text, textStyles, modalFlowNode);
                return text;

            case "CAROUSEL":
                final ArrayList<View> items = new ArrayList<>();
                final int length = modalFlowNode.children.size();
                // All children are built first; the carousel receives the finished views and is
                // not created at all if any one fails.
                for (int i = 0; i < length; i++) {
                    final View child = buildView(ctx, modalFlowNode.children.get(i), viewContext, listener, false);
                    if (child == null) {
                        return null;
                    } else {
                        items.add(child);
                    }
                }
                final so.plotline.insights.FlowViews.Carousel.CarouselView carousel = new so.plotline.insights.FlowViews.Carousel.CarouselView(ctx, modalFlowNode, items);
                final LinearLayout.LayoutParams carouselStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                carousel.setLayoutParams(carouselStyles);
                applyPaddingAndMargin(carousel, carouselStyles, modalFlowNode);
                applySize(carousel, modalFlowNode.width, modalFlowNode.height);
                return carousel;

            // Same sizing and loading rules as IMAGE, with corners cut through the shape model
            // instead of a card; this branch sets no click listener.
            case "SHAPEABLEIMAGE":
                final ShapeableImageView shapeableImage = new ShapeableImageView(ctx);
                final LinearLayout.LayoutParams shapeableImageStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, modalFlowNode.weight);
                shapeableImageStyles.gravity = toGravity(modalFlowNode.alignment);
                shapeableImage.setLayoutParams(shapeableImageStyles);

                applyPaddingAndMargin(shapeableImage, shapeableImageStyles, modalFlowNode);
                applySize(shapeableImage, modalFlowNode.width, modalFlowNode.height);
                if (styling.cornerRadius != null) {
                    // withCornerSize applies one pixel radius to all four corners of the existing
                    // shape model.
                    ShapeAppearanceModel appearanceModel = shapeableImage.getShapeAppearanceModel().withCornerSize(
                            ViewUtils.dpToPx(styling.cornerRadius));
                    shapeableImage.setShapeAppearanceModel(appearanceModel);
                }
                if (StyleUtils.isValidColor(styling.backgroundColor)) {
                    shapeableImage.setBackgroundColor(Color.parseColor(styling.backgroundColor));
                }
                shapeableImage.setScaleType(ImageView.ScaleType.FIT_XY);

                if (modalFlowNode.width == 0 || modalFlowNode.height == 0) {
                    shapeableImage.setAdjustViewBounds(true);
                }
                ViewUtils.loadImage(modalFlowNode.content, ctx, shapeableImage);
                return shapeableImage;

            case "GRID":
                final LinearLayout gridLayout = new LinearLayout(ctx);
                gridLayout.setOrientation(LinearLayout.VERTICAL);
                gridLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                GridSettings gridStyles = modalFlowNode.gridSettings;
                // The grid is built only when rows and columns are positive and there are at least
                // rows times columns children; any children beyond that product are ignored, and
                // otherwise the node returns null.
                if (gridStyles.rows > 0 && gridStyles.columns > 0 && modalFlowNode.children.size() >= gridStyles.columns * gridStyles.rows) {
                    for (int i = 0; i < gridStyles.rows; i++) {
                        LinearLayout gridRow = new LinearLayout(ctx);
                        gridRow.setOrientation(LinearLayout.HORIZONTAL);
                        gridRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        for (int j = 0; j < gridStyles.columns; j++) {
                            // Children are read row-major: with 3 columns, row 1 column 2 uses
                            // index 1 * 3 + 2 = 5.
                            FlowNode child = modalFlowNode.children.get(i * gridStyles.columns + j);

                            // Zero width with weight 1 makes every cell in a row share the row
                            // width equally.
                            LinearLayout.LayoutParams viewStyles = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                            View generatedView = buildView(ctx, child, viewContext, listener, false);
                            if (generatedView == null) {
                                return null;
                            }
                            // A child container's first child, its inner layout, is stretched to
                            // fill the card so that every cell fills its share of the row.
                            if (generatedView instanceof ViewGroup && ((ViewGroup) generatedView).getChildCount() > 0) {
                                ((ViewGroup) generatedView).getChildAt(0).setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            }
                            // Spacing is added only between cells: the first column gets no left
                            // margin and the first row no top margin, so 3 columns with 8 dp
                            // spacing give two 8 dp gaps.
                            viewStyles.setMargins(j == 0 ? 0 : (int) ViewUtils.dpToPx(gridStyles.columnSpacing), i == 0 ? 0 : (int) ViewUtils.dpToPx(gridStyles.rowSpacing), 0, 0);
                            // This replaces whatever params buildView set on the child, including
                            // its own margins and size.
                            generatedView.setLayoutParams(viewStyles);
                            gridRow.addView(generatedView);
                        }
                        gridLayout.addView(gridRow);
                    }
                } else {
                    return null;
                }

                gridLayout.setPadding((int) ViewUtils.dpToPx(modalFlowNode.padding[3]),
                        (int) ViewUtils.dpToPx(modalFlowNode.padding[0]),
                        (int) ViewUtils.dpToPx(modalFlowNode.padding[1]),
                        (int) ViewUtils.dpToPx(modalFlowNode.padding[2]));

                // The card wrapper mirrors the CONTAINER branch: a transparent card around the
                // padded grid, taking match parent or margins from the node.
                final MaterialCardView gridWrapper = new MaterialCardView(ctx);
                final LinearLayout.LayoutParams gridWrapperStyles = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                if (StyleUtils.isValidColor(styling.backgroundColor)) {
                    gridLayout.setBackgroundColor(Color.parseColor(styling.backgroundColor));
                }
                gridWrapper.setLayoutParams(gridWrapperStyles);
                gridWrapper.setCardBackgroundColor(ctx.getResources().getColor(android.R.color.transparent));

                applySize(gridLayout, modalFlowNode.width, modalFlowNode.height);
                if (modalFlowNode.width == -1) {
                    gridWrapperStyles.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (modalFlowNode.height == -1) {
                    gridWrapperStyles.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                applyMargins(gridWrapperStyles, modalFlowNode);
                gridWrapper.addView(gridLayout);
                gridWrapper.setCardElevation(0);
                return gridWrapper;

            default:
                // Ignore unknown view type
                return null;
        }
    }

    /**
     * Despite the name, returns the placeholder keys found in the content of TEXT and BUTTON
     * nodes, in pre-order across the whole subtree; duplicates are kept.
     */
    public static List<String> collectStyles(FlowNode node) {
        List<String> stylesItems = new ArrayList<>();

        if (node.type.equals("TEXT") || node.type.equals("BUTTON")) {
            stylesItems.addAll(ViewUtils.extractUserKeys(node.content));
        }

        for (FlowNode child : node.children) {
            stylesItems.addAll(collectStyles(child));
        }

        return stylesItems;
    }

    /**
     * Gathers media URLs in pre-order: an IMAGE or SHAPEABLEIMAGE adds its content even when null
     * or empty, while a VIDEO adds each non-empty URL from its settings in the order source,
     * poster, preview, fallback, play, pause.
     */
    public static List<String> collectMediaUrls(FlowNode node) {
        List<String> mediaUrls = new ArrayList<>();

        if (node.type.equals("IMAGE") || node.type.equals("SHAPEABLEIMAGE")) {
            mediaUrls.add(node.content);
        }
        if (node.type.equals("VIDEO") && node.videoSettings != null) {
            if (node.videoSettings.sourceUrl != null && !node.videoSettings.sourceUrl.isEmpty()) {
                mediaUrls.add(node.videoSettings.sourceUrl);
            }
            if (node.videoSettings.posterUrl != null && !node.videoSettings.posterUrl.isEmpty()) {
                mediaUrls.add(node.videoSettings.posterUrl);
            }
            if (node.videoSettings.previewUrl != null && !node.videoSettings.previewUrl.isEmpty()) {
                mediaUrls.add(node.videoSettings.previewUrl);
            }
            if (node.videoSettings.fallbackUrl != null && !node.videoSettings.fallbackUrl.isEmpty()) {
                mediaUrls.add(node.videoSettings.fallbackUrl);
            }
            // playUrl and pauseUrl must be non-null here, because isEmpty is called on
            // them directly.
            if (!node.videoSettings.playUrl.isEmpty()) {
                mediaUrls.add(node.videoSettings.playUrl);
            }
            if (!node.videoSettings.pauseUrl.isEmpty()) {
                mediaUrls.add(node.videoSettings.pauseUrl);
            }
        }

        for (FlowNode child : node.children) {
            mediaUrls.addAll(collectMediaUrls(child));
        }

        return mediaUrls;
    }

    /**
     * Collects a FontSpec for every node whose style names a font. A node with null style returns
     * an empty list at once, so its children are not visited.
     */
    public static List<FontSpec> collectEffects(FlowNode node) {
        List<FontSpec> fonts = new ArrayList<>();
        if (node.style == null) {
            return fonts;
        }
        FontSpec textStyling = new FontSpec(node.style);
        if (textStyling.hasFont()) {
            fonts.add(textStyling);
        }
        for (FlowNode child : node.children) {
            fonts.addAll(collectEffects(child));
        }

        return fonts;
    }

    /**
     * Any value other than HORIZONTAL, including an unknown one, yields vertical; a null value
     * makes the string switch throw NullPointerException.
     */
    public static int toOrientation(String value) {
        switch (value) {
            case "HORIZONTAL":
                return LinearLayout.HORIZONTAL;

            case "VERTICAL":
            default:
                return LinearLayout.VERTICAL;
        }
    }

    /**
     * Maps alignment names to Gravity constants, with unknown names giving NO_GRAVITY; like
     * toOrientation it throws on null.
     */
    public static int toGravity(String value) {
        switch (value) {
            case "START":
                return Gravity.START;
            case "TOP":
                return Gravity.TOP;
            case "BOTTOM":
                return Gravity.BOTTOM;
            case "END":
                return Gravity.END;

            case "CENTER":
                return Gravity.CENTER;

            default:
                return Gravity.NO_GRAVITY;
        }
    }

    /**
     * Only LinearLayout params accept margins here; other params, such as a carousel item's
     * FrameLayout params, are left unchanged. Arrays follow the same top, right, bottom, left
     * order as padding.
     */
    public static void applyMargins(ViewGroup.LayoutParams styles, FlowNode node) {
        if (styles instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) styles).setMargins((int) ViewUtils.dpToPx(node.margin[3]),
                    (int) ViewUtils.dpToPx(node.margin[0]),
                    (int) ViewUtils.dpToPx(node.margin[1]),
                    (int) ViewUtils.dpToPx(node.margin[2]));
        }
    }

    /**
     * Sets both margins on the params and padding on the view, converting each dp value and
     * reordering from top, right, bottom, left to Android's left-first order.
     */
    public static void applyPaddingAndMargin(View view, LinearLayout.LayoutParams styles, FlowNode node) {
        styles.setMargins((int) ViewUtils.dpToPx(node.margin[3]),
                (int) ViewUtils.dpToPx(node.margin[0]),
                (int) ViewUtils.dpToPx(node.margin[1]),
                (int) ViewUtils.dpToPx(node.margin[2]));
        view.setPadding((int) ViewUtils.dpToPx(node.padding[3]),
                (int) ViewUtils.dpToPx(node.padding[0]),
                (int) ViewUtils.dpToPx(node.padding[1]),
                (int) ViewUtils.dpToPx(node.padding[2]));
    }

    /**
     * Positive values are dp and are converted to pixels; -1 means MATCH_PARENT; 0 and other
     * negatives leave the size the params already had, WRAP_CONTENT in every builder. The view
     * must already have layout params.
     */
    public static void applySize(View view, int width, int height) {
        if (width > 0) {
            view.getLayoutParams().width = (int) ViewUtils.dpToPx(width);
        }
        if (height > 0) {
            view.getLayoutParams().height = (int) ViewUtils.dpToPx(height);
        }
        if (width == -1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == -1) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Used as the asynchronous font callback; a null typeface keeps the default font instead of
     * clearing it.
     */
    public static void applyTypeface(MaterialTextView textView, Typeface typeface) {
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * The rounded background drawable is applied only when background color, border color, border
     * width and corner radius are all present; if any is missing, no background is set by this
     * method.
     */
    public static void styleText(Context ctx, FlowNode node, NodeStyle styling, MaterialTextView textView, String textText) {
        if (StyleUtils.isValidColor(styling.backgroundColor) && styling.borderWidth != null && styling.cornerRadius != null && StyleUtils.isValidColor(styling.borderColor)) {
            textView.setBackground(StyleUtils.roundedDrawable(ctx, ResourceIds.Drawables.plotline_corner_radius, styling.cornerRadius, Color.parseColor(styling.backgroundColor), styling.borderWidth, Color.parseColor(styling.borderColor)));
        }
        if (styling.fontSize != null) {
            // Font size is read as scaled pixels, so it follows the user's text size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styling.fontSize);
        }
        if (StyleUtils.isValidColor(styling.textColor)) {
            textView.setTextColor(Color.parseColor(styling.textColor));
        }
        if (styling.letterSpacing != null) {
            textView.setLetterSpacing(styling.letterSpacing);
        }
        // Turns off the all-caps transform that a button-like theme might apply, so the text keeps
        // its authored case.
        textView.setAllCaps(false);
        textView.setGravity(toGravity(node.alignment));
        // Text is set through HTML so the style list becomes spans; a font, if any, arrives later
        // through FontLoader and replaces the typeface when loaded.
        setStyledText(styling.textStyles, textView, textText);
        FontSpec textStyling = new FontSpec(styling);
        if (textStyling.hasFont()) {
            final Context appCtx = ctx;
            FontLoader.loadTypeface(appCtx, textStyling, (typeface) -> applyTypeface(textView, typeface));
        }
    }

    public static void setStyledText(List<String> styles, MaterialTextView text, String html) {
        text.setText(buildStyledHtml(styles, html));
    }

    /**
     * Each recognised style name, BOLD, ITALIC, UNDERLINE or STRIKETHROUGH, contributes an opening
     * tag before the text and a closing tag after it, and the joined string is parsed into styled
     * spans by Html.fromHtml. An empty list leaves the text unwrapped, though it is still parsed
     * as HTML.
     */
    public static CharSequence buildStyledHtml(List<String> styles, String html) {
        StringBuilder start = new StringBuilder();
        StringBuilder end = new StringBuilder();
        for (int i = 0; i < styles.size(); i++) {
            if (styles.contains("BOLD")) {
                start.append("<b>");
                end.append("</b>");
            }
            if (styles.contains("ITALIC")) {
                start.append("<i>");
                end.append("</i>");
            }
            if (styles.contains("UNDERLINE")) {
                start.append("<u>");
                end.append("</u>");
            }
            if (styles.contains("STRIKETHROUGH")) {
                start.append("<s>");
                end.append("</s>");
            }
        }
        return Html.fromHtml(start + html + end);
    }

    /**
     * Reports a node's action with content as the event type, the action as value, target as name
     * and platform as data, and dismiss false, so the flow stays open.
     */
    public static void dispatchFragmentEvent(FlowEvents.MessageEventListener listener, FlowContext viewContext, FlowNode node) {
        if (listener != null) {
            listener.onEvent(viewContext.flowId, node.content, node.action.action, node.action.target, node.action.platform, false, false);
        }
    }

    /**
     * Same fields as dispatchFragmentEvent but with dismiss true and complete false.
     */
    public static void dispatchVideoEvent(FlowEvents.MessageEventListener listener, FlowContext viewContext, FlowNode node) {
        if (listener != null) {
            listener.onEvent(viewContext.flowId, node.content, node.action.action, node.action.target, node.action.platform, true, false);
        }
    }

    public static void notifyVideoEvent(FlowEvents.MessageEventListener listener, FlowContext viewContext, FlowNode node) {
        if (listener != null) {
            listener.onEvent(viewContext.flowId, node.content, node.action.action, node.action.target, node.action.platform, true, false);
        }
    }

    /**
     * Carries only the flow id, asking to dismiss without marking the flow complete.
     */
    public static void dispatchSimpleEvent(FlowEvents.MessageEventListener listener, FlowContext viewContext) {
        if (listener != null) {
            listener.onEvent(viewContext.flowId, null, null, null, null, true, false);
        }
    }

    /**
     * Carries only the flow id with both dismiss and complete true, marking the flow finished.
     */
    public static void dispatchEndEvent(FlowEvents.MessageEventListener listener, FlowContext viewContext) {
        if (listener != null) {
            listener.onEvent(viewContext.flowId, null, null, null, null, true, true);
        }
    }

    public static View createView(Context ctx, FlowContext viewContext, FlowEvents.MessageEventListener listener) {
        // internal.Id.current is set to this flow's id before any view is built.
        internal.Id.current = viewContext.flowId;
        // The theme wrapper makes every Material widget built below resolve its attributes from
        // this style rather than the caller's theme; building always starts at viewContext.root.
        return buildView(new ContextThemeWrapper(ctx, ResourceIds.Styles.plotline_modal),
                viewContext.root, viewContext, listener, false);
    }
}
