/*
 * Declares a list of string items with a string mapping, an emptiness test and a check against a
 * list.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;

public interface TagStore {

    boolean isEmpty();

    boolean hasAll(ArrayList<String> arrayList);

    HashMap<String, String> getMapping();

    ArrayList<String> getItems();
}
