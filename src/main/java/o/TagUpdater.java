/*
 * Declares one callback taking a name, a count, an enabled flag and a tag list.
 */
package o;

import java.util.List;

public interface TagUpdater {
    /**
     * The count and flag are boxed types, so they can be null.
     */
    public void update(String name, Integer count, Boolean enabled, List<String> tags);
}
