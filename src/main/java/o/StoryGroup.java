/*
 * Immutable value holder for a story group: its id, title, icons, cover, position, flags, stories,
 * type, user, style and name. The constructor rejects nulls for the id, title, icon URL, stories
 * and type, and the other object fields may be null. equals, hashCode and toString all cover every
 * field, so two groups built from equal values compare equal and hash alike; name has no getter
 * and is read only by those three methods.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.MomentsUser;
import com.fentavio.storyly.Story;
import com.fentavio.storyly.StoryGroupType;
import com.fentavio.storyly.StoryStyle;

import java.util.List;
import java.util.Map;

public final class StoryGroup {
   private final String uniqueId;
   private final String title;
   private final String iconUrl;
   private final Map<String, String> thematicIconUrls;
   private final String coverUrl;
   private final int index;
   private final boolean seen;
   /**
    * Stored by reference as passed, so changing that list afterwards changes the results of equals
    * and hashCode.
    */
   private final List<Story> stories;
   private final boolean pinned;
   private final StoryGroupType type;
   private final MomentsUser momentsUser;
   private final StoryStyle style;
   private final String name;
   private final boolean nudge;

   public StoryGroup(String uniqueId, String title, String iconUrl, Map<String, String> thematicIconUrls, String coverUrl, int index, boolean seen, List<Story> stories, boolean pinned, StoryGroupType type, MomentsUser momentsUser, StoryStyle style, String name, boolean nudge) {
      // Each check throws NullPointerException naming the argument, before any field is assigned.
      Intrinsics.checkNotNull(uniqueId, "uniqueId");
      Intrinsics.checkNotNull(title, "title");
      Intrinsics.checkNotNull(iconUrl, "iconUrl");
      Intrinsics.checkNotNull(stories, "stories");
      Intrinsics.checkNotNull(type, "type");
      this.uniqueId = uniqueId;
      this.title = title;
      this.iconUrl = iconUrl;
      this.thematicIconUrls = thematicIconUrls;
      this.coverUrl = coverUrl;
      this.index = index;
      this.seen = seen;
      this.stories = stories;
      this.pinned = pinned;
      this.type = type;
      this.momentsUser = momentsUser;
      this.style = style;
      this.name = name;
      this.nudge = nudge;
   }

   public String getCoverUrl() {
      return this.coverUrl;
   }

   public boolean isSeen() {
      return this.seen;
   }

   public Map<String, String> getThematicIconUrls() {
      return this.thematicIconUrls;
   }

   public String getTitle() {
      return this.title;
   }

   public String getUniqueId() {
      return this.uniqueId;
   }

   public StoryGroupType getType() {
      return this.type;
   }

   public String getIconUrl() {
      return this.iconUrl;
   }

   public MomentsUser getMomentsUser() {
      return this.momentsUser;
   }

   public List<Story> getStories() {
      // Returns the stored list itself, so a caller can change the group's contents through it.
      return this.stories;
   }

   public StoryStyle getStyle() {
      return this.style;
   }

   public boolean getPinned() {
      return this.pinned;
   }

   public int getIndex() {
      return this.index;
   }

   public boolean isNudge() {
      return this.nudge;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoryGroup)) {
         return false;
      } else {
         StoryGroup md = (StoryGroup)other;
         // Fields are compared in declaration order and the first difference returns false.
         // areEqual treats two nulls as equal, so the nullable fields need no extra checks. index,
         // seen, pinned, nudge and type use == or !=, so type matches only by reference.
         if (!Intrinsics.areEqual(this.uniqueId, md.uniqueId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, md.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.iconUrl, md.iconUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.thematicIconUrls, md.thematicIconUrls)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coverUrl, md.coverUrl)) {
            return false;
         } else if (this.index != md.index) {
            return false;
         } else if (this.seen != md.seen) {
            return false;
         } else if (!Intrinsics.areEqual(this.stories, md.stories)) {
            return false;
         } else if (this.pinned != md.pinned) {
            return false;
         } else if (this.type != md.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.momentsUser, md.momentsUser)) {
            return false;
         } else if (!Intrinsics.areEqual(this.style, md.style)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, md.name)) {
            return false;
         } else {
            return this.nudge == md.nudge;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from uniqueId's hash and folds each later field in as result * 31 + hash, in
      // declaration order. For example, uniqueId a (97) and title b (98) give 97 * 31 + 98 = 3105
      // before the icon URL is added. The checked fields are hashed directly, relying on the
      // constructor's null checks.
      int result = this.uniqueId.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.iconUrl.hashCode();
      // Nullable fields add 0 when null, and booleans add 1 for true or 0 for false.
      result = result * 31 + (this.thematicIconUrls == null ? 0 : this.thematicIconUrls.hashCode());
      result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
      // index is added as is, and any overflow wraps as int arithmetic.
      result = result * 31 + this.index;
      result = result * 31 + (this.seen ? 1 : 0);
      result = result * 31 + this.stories.hashCode();
      result = result * 31 + (this.pinned ? 1 : 0);
      result = result * 31 + this.type.hashCode();
      result = result * 31 + (this.momentsUser == null ? 0 : this.momentsUser.hashCode());
      result = result * 31 + (this.style == null ? 0 : this.style.hashCode());
      result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
      return result * 31 + (this.nudge ? 1 : 0);
   }

   @Override
   public String toString() {
      // Lists every field as name=value in declaration order inside StoryGroup(...), with nulls
      // printed as null.
      return "StoryGroup(uniqueId=" + this.uniqueId + ", title=" + this.title + ", iconUrl=" + this.iconUrl + ", thematicIconUrls=" + this.thematicIconUrls + ", coverUrl=" + this.coverUrl + ", index=" + this.index + ", seen=" + this.seen + ", stories=" + this.stories + ", pinned=" + this.pinned + ", type=" + this.type + ", momentsUser=" + this.momentsUser + ", style=" + this.style + ", name=" + this.name + ", nudge=" + this.nudge + ')';
   }
}
