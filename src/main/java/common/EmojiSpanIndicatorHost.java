/*
 * Joins the callback and state contracts, adding loader access and an indicator-color setter.
 */
package common;

public interface EmojiSpanIndicatorHost extends HostCallback, HostState {
    MetadataLoader getLoader();

    void setIndicatorColor(IndicatorColorSpec indicatorHost);
}
