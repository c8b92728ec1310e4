/*
 * Immutable holder for a notification card's texts, links, icon, message and priority; every field
 * is public, final and set once.
 */
package o;

class NotificationCard {
    public final String buttonText;
    public final String deepLink;
    public final String footer;
    public final String iconUrl;
    public final CardMessage message;
    public final int priority;
    public final String subtitle;
    public final String title;
    public final String url;

    /**
     * The type argument is stored in message; no argument is checked, so any string field may hold
     * null.
     */
    public NotificationCard(String title, String subtitle, String buttonText, String footer, CardMessage type, String iconUrl, String url, String deepLink, int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.footer = footer;
        this.message = type;
        this.iconUrl = iconUrl;
        this.url = url;
        this.deepLink = deepLink;
        this.priority = priority;
    }
}
