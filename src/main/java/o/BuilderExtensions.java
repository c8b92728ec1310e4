package o;

public final class BuilderExtensions {
    /**
     * The builder action runs on a new child builder first; its result is stored under key only
     * after the action returns.
     */
    public static final Element putObject(ObjectBuilder builder, String key, Invokable<? super ObjectBuilder, VoidResult> builderAction) {
        ObjectBuilder child = new ObjectBuilder();
        builderAction.invoke(child);
        return builder.put(key, (Element) child.build());
    }

    /**
     * Same as putObject, but collects array elements instead.
     */
    public static final Element putConfig(ObjectBuilder builder, String key, Invokable<? super ArrayBuilder, VoidResult> builderAction) {
        ArrayBuilder arrayBuilder = new ArrayBuilder();
        builderAction.invoke(arrayBuilder);
        return builder.put(key, (Element) arrayBuilder.build());
    }

    /**
     * Each helper wraps the value with Primitives.of and returns the result of put or add
     * unchanged.
     */
    public static final Element putBoolean(ObjectBuilder builder, String key, Boolean bool) {
        return builder.put(key, (Element) Primitives.of(bool));
    }

    public static final Element putValue(ObjectBuilder builder, String key, Number number) {
        return builder.put(key, (Element) Primitives.of(number));
    }

    public static final Element putValue(ObjectBuilder builder, String key, String value) {
        return builder.put(key, (Element) Primitives.of(value));
    }

    public static final boolean setValue(ArrayBuilder arrayBuilder, Number number) {
        return arrayBuilder.add((Element) Primitives.of(number));
    }

    public static final boolean setValue(ArrayBuilder arrayBuilder, String value) {
        return arrayBuilder.add((Element) Primitives.of(value));
    }
}
