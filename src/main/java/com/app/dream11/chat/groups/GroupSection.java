/*
 * Describes one section of a group bottom sheet: an integer section type, a title, and the list of
 * item view models shown under it.
 */
package com.app.dream11.chat.groups;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSection {
  private final int sectionType;
  private final String title;
  private final ArrayList<GroupBottomSheetItemVM> list;

  public GroupSection(int sectionType, String title, ArrayList<GroupBottomSheetItemVM> list) {
    super();
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(list, "list");
    this.sectionType = sectionType;
    this.title = title;
    this.list = list;
  }

  public final ArrayList<GroupBottomSheetItemVM> getList() {
    return this.list;
  }

  public final int getSectionType() {
    return this.sectionType;
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public boolean equals(Object other) {
    // Equality compares only sectionType. Two sections with the same type but different titles or
    // items count as equal, for example when one is looked up in a list.
    return other instanceof GroupSection && ((GroupSection) other).sectionType == this.sectionType;
  }
}
