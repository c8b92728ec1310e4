/*
 * Keeps a hash table's entries in insertion order by threading a doubly linked list through a long
 * array parallel to the base table's slots. Each long packs the previous slot index in its high 32
 * bits and the next one in its low 32 bits, and -2 marks a list end. Insertion appends at the
 * tail, removal unlinks a slot and relinks the entry moved in from the last slot, and iteration
 * walks from head through getNext.
 */
package o;

import java.util.Arrays;

public class LinkedHashTable<K> extends HashTableBase<K> {
   private transient int head;
   LinkedHashTable() {
      this(3);
   }


   /**
    * Filled with -1L, so unused slots read -1 for both links.
    */
   transient long[] entries;
   private transient int tail;

   public LinkedHashTable(final int expectedSize) {
      this(expectedSize, 1.0f);
   }

   LinkedHashTable(final int expectedSize, final float fp) {
      super(expectedSize, fp);
   }

   @Override
   void init(final int n, final float fp) {
      super.init(n, fp);
      this.head = -2;
      this.tail = -2;
      final long[] entries = new long[n];
      this.entries = entries;
      Arrays.fill(entries, -1L);
   }

   @Override
   int firstIndex() {
      final int head = this.head;
      int index = -1;
      // -2 means the list is empty; callers get -1 instead.
      if (head != -2) {
         index = head;
      }
      return index;
   }

   @Override
   int getNext(final int n) {
      final int nextRaw = this.getNextRaw(n);
      int index = -1;
      if (nextRaw != -2) {
         index = nextRaw;
      }
      return index;
   }

   @Override
   int remapIndex(final int n, final int n2) {
      int index = n;
      // An index equal to size names the old last slot, whose entry now sits at n2, so the index
      // is redirected there.
      if (n == this.size()) {
         index = n2;
      }
      return index;
   }

   private int getPrevRaw(final int n) {
      return (int)(this.entries[n] >>> 32);
   }

   private int getNextRaw(final int n) {
      return (int)this.entries[n];
   }

   private void setNextRaw(final int n, final int n2) {
      final long[] entries = this.entries;
      // Keeps the prev half and masks n2 to 32 bits, so a negative value such as -2 does not
      // sign-extend into it.
      entries[n] = (entries[n] & 0xFFFFFFFF00000000L | (long)n2 & 0xFFFFFFFFL);
   }

   private void setPrevRaw(final int n, final int n2) {
      final long[] entries = this.entries;
      entries[n] = ((long)n2 << 32 | (entries[n] & 0xFFFFFFFFL));
   }

   /**
    * Links a before b; -2 on either side updates head or tail instead of a slot.
    */
   private void setLinks(final int a, final int b) {
      if (a == -2) {
         this.head = b;
      }
      else {
         this.setNextRaw(a, b);
      }
      if (b == -2) {
         this.tail = a;
      }
      else {
         this.setPrevRaw(b, a);
      }
   }

   @Override
   void insertEntry(final int n, final K k, final int n2, final int n3) {
      super.insertEntry(n, k, n2, n3);
      this.setLinks(this.tail, n);
      this.setLinks(n, -2);
   }

   @Override
   void removeAt(final int n) {
      final int n2 = this.size() - 1;
      // With order 0,1,2, removeAt(0) sets head to 1, then links slot 2's neighbours (1 and the
      // end) to slot 0. The result is order 1,0, where slot 0 now holds the entry from slot 2.
      this.setLinks(this.getPrevRaw(n), this.getNextRaw(n));
      if (n < n2) {
         this.setLinks(this.getPrevRaw(n2), n);
         this.setLinks(n, this.getNextRaw(n2));
      }
      // The relinking above uses the size from before removal, so it runs before super.removeAt.
      super.removeAt(n);
   }

   @Override
   void resize(final int n) {
      super.resize(n);
      final long[] entries = this.entries;
      final int length = entries.length;
      final long[] entries2 = Arrays.copyOf(entries, n);
      this.entries = entries2;
      // Only slots past the old length are set to -1L, so existing links survive the copy.
      Arrays.fill(entries2, length, n, -1L);
   }

   @Override
   public void clear() {
      super.clear();
      this.tail = -2;
      this.head = -2;
   }
}
