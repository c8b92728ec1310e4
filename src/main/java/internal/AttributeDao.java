package internal;

import java.util.List;

import o.Attribute;

/** Access to Plotline's attributes table (implemented by o.AttributesDao). */
public interface AttributeDao {
    void insert(Attribute... attributes);

    void updateValue(String attributeName, String attributesValue);

    Attribute getByName(String name);

    List<Attribute> getByNames(List<String> names);
}
