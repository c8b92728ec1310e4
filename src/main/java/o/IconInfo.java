/*
 * Holds an icon's resource id, position, title and description, all fixed at construction, plus a
 * bitmap that can be replaced afterwards.
 */
package o;

import android.graphics.Bitmap;

public class IconInfo {
    private final int resId;
    private final int position;
    private final String title;
    private final String description;
    /**
     * The only mutable field: it stays null until setIcon is called, so callers of getIcon must
     * handle null.
     */
    private Bitmap icon;

    public IconInfo(int resId, int position, String title, String description) {
        this.resId = resId;
        this.position = position;
        this.title = title;
        this.description = description;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }
}
