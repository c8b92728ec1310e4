package o;

import java.util.List;

/**
 * NameValueStore describes a store of name/value pairs.
 */
public interface NameValueStore {
    List<NameValuePair> findAll(List<String> names);

    NameValuePair find(String name);

    void insert(NameValuePair... records);

    void link(String name, String value);
}
