/*
 * Static helpers that return either a new zero-length SearchItem array or the items a given
 * SearchItemSource supplies.
 */
package o;

public final class SearchItems
{
    static {
        // Forces initialization of SearchItemSource.
        final SearchItemSource source = SearchItemSource.INSTANCE;
    }
    
    public static SearchItem[] emptyItems() {
        return new SearchItem[0];
    }
    
    public static SearchItem[] getItems(final SearchItemSource source) {
        return source.getItems();
    }
}
