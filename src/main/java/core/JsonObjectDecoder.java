/*
 * Decodes a structured value from one JSON object node by walking the descriptor's elements in
 * order, mapping each element to a key and reporting only those with a usable value. The decoder
 * keeps per-element state: nextElementIndex sets treatMissingAsNull, which nextIsNotNull then
 * reads, so nextElementIndex must be called before each element is read. Element keys come from
 * keyForElement, which honours naming strategies and alternative names. closeStructure finally
 * checks that the object holds no key outside the allowed set.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class JsonObjectDecoder extends JsonElementDecoder {
    /**
     * Set by applyForcedNull for the element just chosen by nextElementIndex, so nextIsNotNull can
     * report null for a key that is absent from the object.
     */
    private boolean treatMissingAsNull;
    /**
     * Index of the next descriptor element to examine; it advances past skipped elements too and
     * is never reset, so one decoder walks one object once.
     */
    private int position;
    private final JsonObjectValue value;
    /**
     * An extra key that closeStructure accepts even though no descriptor element names it; null
     * means no such key.
     */
    private final String discriminatorKey;
    /**
     * When openStructure is asked for exactly this descriptor, the decoder returns itself, so the
     * same object is read in place rather than as a nested value.
     */
    private final TypeDescriptor polymorphicDescriptor;

    @Override
    public JsonValue value() {
        return (JsonValue) objectValue();
    }

    public JsonObjectValue objectValue() {
        return this.value;
    }

    // Returns true when the element's present value is skipped so that its default is used instead.
    private final boolean coerceElement(TypeDescriptor descriptor, int index, String tag) {
        JsonFormat format = format();
        TypeDescriptor elementDescriptor = descriptor.elementAt(index);
        // A JSON null given to a non-nullable element is coerced, so the element falls back to its
        // default.
        if (!elementDescriptor.isNullableType() && (elementForTag(tag) instanceof JsonNullValue)) {
            return true;
        }
        // Past this point only enum elements can be coerced, and a nullable enum that holds null
        // keeps that null.
        if (!Intrinsics.areEqual(elementDescriptor.kind(), ElementKind.EnumKind.INSTANCE) || (elementDescriptor.isNullableType() && (elementForTag(tag) instanceof JsonNullValue))) {
            return false;
        }
        JsonValue element = elementForTag(tag);
        JsonPrimitiveValue primitive = element instanceof JsonPrimitiveValue ? (JsonPrimitiveValue) element : null;
        String content = null;
        if (primitive != null) {
            content = JsonValueHelpers.contentOrNull(primitive);
        }
        // Only a primitive with non-null content whose enum name lookup returns -3 is skipped;
        // non-primitives and primitives without content are kept.
        return content != null && NameResolution.indexOfName(elementDescriptor, format, content) == -3;
    }

    // Returns -1 once all elements of the descriptor have been visited.
    @Override
    public int nextElementIndex(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Example: elements a, b, c with object {a:1, c:2} and no forced nulls or coercion; the
        // first call returns 0, the second skips b and returns 2, and the third returns -1.
        while (this.position < descriptor.elementCount()) {
            int i = this.position;
            this.position = i + 1;
            String tag = tagOf(descriptor, i);
            int index = this.position - 1;
            // Cleared so a forced null from the previous element does not carry over to this one.
            this.treatMissingAsNull = false;
            // An element is returned when its key is present or it is a forced null, unless
            // coercion is enabled and coerceElement asks to skip it.
            if ((((Map) objectValue()).containsKey(tag) || applyForcedNull(descriptor, index)) && (!config.coerceValuesEnabled() || !coerceElement(descriptor, index, tag))) {
                return index;
            }
        }
        return -1;
    }

    // A missing element that is required and nullable is read as null unless explicit nulls are enabled.
    private final boolean applyForcedNull(TypeDescriptor descriptor, int index) {
        this.treatMissingAsNull = false;
        // Explicit nulls, an optional element with a default, or a non-nullable element all leave
        // a missing key simply missing.
        if (format().settings().explicitNullsEnabled() || descriptor.isOptionalAt(index) || !descriptor.elementAt(index).isNullableType()) {
            return false;
        }
        this.treatMissingAsNull = true;
        return true;
    }

    @Override
    public boolean nextIsNotNull() {
        // A forced-null element reports null here without consulting the tree.
        return !this.treatMissingAsNull && super.nextIsNotNull();
    }

    @Override
    protected String keyForElement(TypeDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        NamingStrategy strategy = NameResolution.namingStrategyFor(descriptor, format());
        String name = descriptor.elementNameAt(index);
        // With no naming strategy and alternative names disabled, the declared name is the only
        // possible key.
        if (strategy == null && !config.alternativeNamesEnabled()) {
            return name;
        }
        // Without a strategy, a key that matches the declared name wins over any alternative name.
        if (strategy == null && objectValue().keySet().contains(name)) {
            return name;
        }
        Map<String, Integer> nameIndexes = NameResolution.nameIndexMap(format(), descriptor);
        // Scans the object's keys in iteration order and takes the first key that the name-index
        // map assigns to this element's index; for example, an element userName at index 0 with
        // alternative name user_name and object {"user_name": "x"} resolves to user_name.
        Iterator it = ((Iterable) objectValue().keySet()).iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            Integer num = nameIndexes.get((String) match);
            if (num != null && num.intValue() == index) {
                break;
            }
        }
        String str = (String) match;
        if (str == null) {
            // With no matching key, a naming strategy yields the transformed name; otherwise the
            // declared name is used.
            if (strategy == null) {
                str = null;
            } else {
                str = strategy.transform(descriptor, name);
            }
        }
        if (str == null) {
            return name;
        }
        return str;
    }

    @Override
    protected JsonValue elementForTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return (JsonValue) Maps.getOrThrow((Map) objectValue(), tag);
    }

    @Override
    public StructureReader openStructure(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Compared by identity, not equality.
        if (descriptor == this.polymorphicDescriptor) {
            return (StructureReader) this;
        }
        return super.openStructure(descriptor);
    }

    @Override
    public void closeStructure(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // With unknown keys ignored, no check is done at all; polymorphic kinds on the next check
        // are exempt as well.
        if (config.ignoresUnknownKeys()) {
            return;
        }
        if (descriptor.kind() instanceof PolymorphicElementKind) {
            return;
        }
        NamingStrategy strategy = NameResolution.namingStrategyFor(descriptor, format());
        Set set;
        // Allowed keys are the declared names alone, the name-index map keys when a strategy
        // exists, or the declared names plus any cached alternative names.
        if (strategy == null && !config.alternativeNamesEnabled()) {
            set = EmojiKeySetFactory.namesOf(descriptor);
        } else if (strategy != null) {
            set = NameResolution.nameIndexMap(format(), descriptor).keySet();
        } else {
            Set names = EmojiKeySetFactory.namesOf(descriptor);
            Map alternativeNames = DescriptorCache.of(format()).get(descriptor, NameResolution.nameMapKey());
            Set alternativeKeys;
            if (alternativeNames != null) {
                alternativeKeys = alternativeNames.keySet();
            } else {
                alternativeKeys = null;
            }
            set = SetOps.union(names, (Iterable) (alternativeKeys == null ? SetOps.empty() : alternativeKeys));
        }
        // The first key that is neither allowed nor the discriminator key raises a decoding error
        // that includes the whole object's text.
        for (String key : objectValue().keySet()) {
            if (!set.contains(key) && !Intrinsics.areEqual((Object) key, (Object) this.discriminatorKey)) {
                throw DecodingErrors.unknownKey(key, objectValue().toString());
            }
        }
    }

    public JsonObjectDecoder(JsonFormat json, JsonObjectValue value, String discriminatorKey, TypeDescriptor polymorphicDescriptor) {
        super(json, (JsonValue) value, (byte) 0);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.discriminatorKey = discriminatorKey;
        this.polymorphicDescriptor = polymorphicDescriptor;
    }

    // Bits 4 and 8 of the mask replace the last two arguments with null.
    public JsonObjectDecoder(JsonFormat json, JsonObjectValue value, String discriminatorKey, TypeDescriptor polymorphicDescriptor, int defaultsMask) {
        this(json, value, (defaultsMask & 4) != 0 ? null : discriminatorKey, (defaultsMask & 8) != 0 ? null : polymorphicDescriptor);
    }
}
