/*
 * Wraps a section date as a key that sorts ascending by that long value. Two keys compare equal,
 * and hash equal, exactly when their dates match, so the key fits both sorted and hashed maps.
 */
package com.app.dream11.chat.models;

public final class ChatMessageSectionKey implements Comparable<ChatMessageSectionKey> {
   private final long sectionDate;

   public ChatMessageSectionKey(long sectionDate) {
      this.sectionDate = sectionDate;
   }

   public final long getSectionDate() {
      return this.sectionDate;
   }

   @Override
   public int compareTo(ChatMessageSectionKey other) {
      // An explicit comparison avoids the overflow that subtracting two longs and casting the
      // result to int could cause.
      return this.sectionDate > other.sectionDate ? 1 : (this.sectionDate < other.sectionDate ? -1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ChatMessageSectionKey && ((ChatMessageSectionKey)other).sectionDate == this.sectionDate;
   }

   @Override
   public int hashCode() {
      return Long.valueOf(this.sectionDate).hashCode();
   }
}
