/*
 * Holds a list of Handler items, passes each event to them in list order, and sums their weights
 * once, caching the result. Empty input collapses to the shared EMPTY instance. Equality and
 * hashing follow the list alone.
 */
package o;

public class Group {
  public static final Group EMPTY = new Group(ItemLists.empty());
  private final ItemList<Handler> items;
  /**
   * -1 means the total has not been computed yet; nothing in this class ever resets it.
   */
  private int cachedTotal = -1;

  public static Group of(ItemList<Handler> items) {
    return items.isEmpty() ? EMPTY : new Group(items);
  }

  public static Group from(ItemList.ListSource<Handler> source) {
    // A null source also yields EMPTY.
    return source == null ? EMPTY : of(source.items());
  }

  private Group(ItemList<Handler> items) {
    this.items = items;
  }

  public ItemList<Handler> items() {
    return items;
  }

  public void dispatch(Event event) {
    for (int i = 0; i < items.size(); i++) items.get(i).handle(event);
  }

  public int total() {
    if (cachedTotal == -1) cachedTotal = computeTotal();
    return cachedTotal;
  }

  private int computeTotal() {
    int total = 0;
    // The sum is an int, so very large weights wrap around on overflow.
    for (int i = 0; i < items.size(); i++) total += items.get(i).weight();
    return total;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Group)) return false;
    Group subs = (Group) obj;
    return items.equals(subs.items);
  }

  @Override
  public int hashCode() {
    return items.hashCode();
  }

  @Override
  public String toString() {
    return items.toString();
  }
}
