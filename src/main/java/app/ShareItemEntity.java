/*
 * Immutable share-menu entry holding an int icon, a title and a share type of class c, with
 * value-based equals, hashCode and toString.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.storylypresenter.share.c;

public final class ShareItemEntity {
    public final int icon;
    public final String title;
    public final c storyShareType;

    public ShareItemEntity(int icon, String title, c storyShareType) {
        // Null title or share type is rejected with Kotlin's null-parameter exception, which is
        // why hashCode can call both without checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(storyShareType, "storyShareType");
        this.icon = icon;
        this.title = title;
        this.storyShareType = storyShareType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareItemEntity)) {
            return false;
        }
        ShareItemEntity other = (ShareItemEntity) obj;
        if (this.icon != other.icon) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.title, (Object) other.title)) {
            return false;
        }
        if (this.storyShareType != other.storyShareType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: an icon of 0 reduces to title.hashCode()*31 plus the
        // share type's hash.
        return (((this.icon * 31) + this.title.hashCode()) * 31) + this.storyShareType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShareItemEntity(icon=").append(this.icon).append(", title=").append(this.title).append(", storyShareType=");
        builder.append(this.storyShareType);
        builder.append(')');
        return builder.toString();
    }
}
