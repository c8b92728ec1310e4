package o;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Types;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utilities for the Data library.
 */
public class DataUtil {

    // Default values per type; the boxed ones are fresh instances, not the shared cached ones
    public static final Boolean defaultBoolean = new Boolean(true);
    public static final String defaultString = new String();
    public static final Character defaultCharacter = new Character('\0');
    public static final Byte defaultByte = new Byte((byte) 0);
    public static final Short defaultShort = new Short((short) 0);
    public static final Integer defaultInteger = new Integer(0);
    public static final Float defaultFloat = new Float(0.0f);
    public static final Long defaultLong = new Long(0L);
    public static final Double defaultDouble = new Double(0.0d);
    public static final BigInteger defaultBigInteger = new BigInteger("0");
    public static final BigDecimal defaultBigDecimal = new BigDecimal("0");
    public static final DateTime defaultDateTime = new DateTime(0l);

    // Default value mapping
    private static final ConcurrentHashMap<Class<?>, Object> DEFAULT_VALUES
            = new ConcurrentHashMap<Class<?>, Object>();

    static {
        // Each class maps to its own fresh default instance, so a lookup returns that exact object
        // and an identity check against the matching constant succeeds.
        DEFAULT_VALUES.put(Boolean.class, defaultBoolean);
        DEFAULT_VALUES.put(String.class, defaultString);
        DEFAULT_VALUES.put(Character.class, defaultCharacter);
        DEFAULT_VALUES.put(Byte.class, defaultByte);
        DEFAULT_VALUES.put(Short.class, defaultShort);
        DEFAULT_VALUES.put(Integer.class, defaultInteger);
        DEFAULT_VALUES.put(Float.class, defaultFloat);
        DEFAULT_VALUES.put(Long.class, defaultLong);
        DEFAULT_VALUES.put(Double.class, defaultDouble);
        DEFAULT_VALUES.put(BigInteger.class, defaultBigInteger);
        DEFAULT_VALUES.put(BigDecimal.class, defaultBigDecimal);
        DEFAULT_VALUES.put(DateTime.class, defaultDateTime);
    }


    /**
     * Creates a deep copy of the given value. Null and value types are returned as they are.
     * {@link GenericData} instances are copied through their own copy method. For arrays a new
     * array with the same component type and length is created, for {@link IndexedMap} instances
     * their own copy, for other objects a new instance of the same class; the contents are then
     * deep-copied into it recursively. Lists made by Arrays.asList get a deep copy of their
     * elements wrapped in a new Arrays.asList list.
     *
     * @param value object to be copied
     * @return a deep copy of the value
     */
    public static <T> T deepCopy(T value) {
        // Value types are immutable, so returning the same instance is as good as a copy. Null is
        // returned unchanged.
        if (value == null || isValueType(value.getClass())) {
            return value;
        }
        if (value instanceof GenericData) {
            // GenericData supplies its own copy, and its fields are not walked here.
            return (T) ((GenericData) value).clone();
        }
        Class<?> inputClass = value.getClass();
        Object copy;
        if (inputClass.isArray()) {
            copy = Array.newInstance(
                    inputClass.getComponentType(), Array.getLength(value));
        } else if (value instanceof IndexedMap) {
            copy = ((IndexedMap<?, ?>) value).copy();
        } else if ("java.util.Arrays$ArrayList".equals(
                inputClass.getName())) {

            List<Object> arr = (List<Object>) value;
            Object[] objs = arr.toArray();
            // This copies in place. toArray returns a fresh array, so each slot is replaced by a
            // deep copy without touching the source list.
            copyInto(objs, objs);
            return (T) Arrays.asList(objs);
        } else {
            // Other classes get a fresh instance, which copyInto fills below.
            copy = Types.newInstance(inputClass);
        }
        copyInto(value, copy);
        return (T) copy;
    }

    /**
     * Deep-copies the elements, entries or fields of one object into another object of the
     * same class.
     *
     * @param from copy from this object
     * @param to copy to this object
     */
    public static void copyInto(Object from, Object to) {
        Class<?> fromClass = from.getClass();
        Class<?> toClass = to.getClass();
        // The classes must match exactly, not just be assignable, because fields and elements are
        // read from one and written to the other.
        Preconditions.checkArgument(fromClass == toClass);
        if (fromClass.isArray()) {
            // Arrays cannot grow, so both must already have the same length.
            Preconditions.checkArgument(Array.getLength(from) == Array.getLength(to));
            int index = 0;
            for (Object fromElement : Types.iterableOf(from)) {
                Array.set(to, index++, deepCopy(fromElement));
            }
        } else if (Collection.class.isAssignableFrom(fromClass)) {
            Collection<?> fromCollection = (Collection<?>) from;
            if (ArrayList.class.isAssignableFrom(fromClass)) {
                ((ArrayList<?>) to).ensureCapacity(fromCollection.size());
            }
            // Elements are appended and anything already in the target stays, so pass an empty
            // collection for an exact copy.
            Collection<Object> toCollection = (Collection<Object>) to;
            for (Object fromElement : fromCollection) {
                toCollection.add(deepCopy(fromElement));
            }
        } else {
            boolean isGenericData = GenericData.class.isAssignableFrom(fromClass);
            // A GenericData that is also a Map is copied field by field below, not as a map.
            if (!isGenericData && Map.class.isAssignableFrom(fromClass)) {
                if (IndexedMap.class.isAssignableFrom(fromClass)) {
                    IndexedMap<Object, Object> toParam = (IndexedMap<Object, Object>) to;
                    IndexedMap<Object, Object> fromParam = (IndexedMap<Object, Object>) from;
                    int fromSize = fromParam.size();
                    for (int i = 0; i < fromSize; i++) {
                        // Values are set by position. The target must hold the same keys in the
                        // same order, with at least fromSize entries.
                        toParam.setValueAt(i, deepCopy(fromParam.valueAt(i)));
                    }
                } else {
                    Map<Object, Object> toMap = (Map<Object, Object>) to;
                    for (Map.Entry<Object, Object> fromEntry : ((Map<Object, Object>) from)
                            .entrySet()) {
                        // Keys are shared with the source, and only values are deep-copied.
                        toMap.put(fromEntry.getKey(), deepCopy(fromEntry.getValue()));
                    }
                }
            } else {
                ClassInfo classInfo;
                if (isGenericData) {
                    GenericData genericData = (GenericData) from;
                    classInfo = genericData.getClassInfo();
                } else {
                    classInfo = ClassInfo.of(fromClass);
                }
                for (String fieldName : classInfo.getNames()) {
                    FieldInfo field = classInfo.getFieldInfo(fieldName);
                    // Final fields cannot be set and keep what the constructor gave them. For
                    // GenericData, primitive fields are skipped as well.
                    if (field.isFinal()
                            || (isGenericData && field.isPrimitive())) {
                        continue;
                    }

                    Object fieldValue = field.getValue(from);
                    // Null fields are not written, so the target keeps its own value for them.
                    if (fieldValue != null) {
                        field.setValue(to, deepCopy(fieldValue));
                    }
                }
            }
        }
    }

    /**
     * Determines whether type is a value type.
     */
    public static boolean isValueType(Type type) {
        // A wildcard is judged by the type TypeUtil.getBound returns for it.
        if (type instanceof WildcardType) {
            type = Types.getBound((WildcardType) type);
        }
        if (!(type instanceof Class<?>)) {
            // Parameterized types, type variables and generic array types never count as value
            // types.
            return false;
        }
        Class<?> clazz = (Class<?>) type;
        return clazz.isPrimitive()
                || clazz == Character.class
                || clazz == String.class
                || clazz == Integer.class
                || clazz == Long.class
                || clazz == Short.class
                || clazz == Byte.class
                || clazz == Float.class
                || clazz == Double.class
                || clazz == BigInteger.class
                || clazz == BigDecimal.class
                || clazz == DateTime.class
                || clazz == Boolean.class;
    }
}
