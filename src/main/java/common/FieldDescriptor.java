/*
 * Value pairing a field name with annotations keyed by their annotation type. Builder gathers
 * annotations in a mutable map, and build copies it into an unmodifiable map or uses the empty map
 * when none were added; of gives a descriptor with no annotations. Equality and hashing combine
 * the name with that map.
 */
package common;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Describes a field by its name and the annotations attached to it as properties. */
public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Field name. */
    public String name() {
        return name;
    }

    /** Method that returns an associated property with this field. */
    @SuppressWarnings("unchecked")
    public <T extends Annotation> T annotation(Class<T> annotation) {
        // Returns null when no annotation of that type was added; the unchecked cast holds because
        // addAnnotation keys each annotation by its own annotationType.
        return (T) properties.get(annotation);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public static Builder builder(String fieldName) {
        return new Builder(fieldName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // A descriptor from of and one from a builder with no annotations, both named the same,
        // are equal, since both hold empty maps.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the annotation values, not their type keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

    public static final class Builder {
        private Map<Class<?>, Object> properties = null;
        private final String fieldName;

        Builder(String fieldName) {
            this.fieldName = fieldName;
        }

        public <T extends Annotation> Builder addAnnotation(T annotation) {
            // The map is created on first use, so a builder with no annotations builds with the
            // shared empty map.
            if (properties == null) {
                properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first.
            properties.put(annotation.annotationType(), annotation);
            return this;
        }

        public FieldDescriptor build() {
            Map<Class<?>, Object> map = properties == null
                    ? Collections.<Class<?>, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(properties));
            return new FieldDescriptor(fieldName, map);
        }
    }
}
