/*
 * Collects Gson settings and adapter factories through chained calls and turns them into a Gson
 * instance in create. The registration methods sort each adapter object by the interfaces it
 * implements into instance creators, direct factories or hierarchy factories. create orders these
 * so newer registrations precede older ones and direct factories precede hierarchy ones, then
 * appends any date adapters. The factory lists are copied in create, so later registrations do not
 * alter the list handed to an earlier Gson.
 */
package o;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilderHelper {

    private Excluder excluder = Excluder.DEFAULT;
    private LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    private NamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    /**
     * Keyed by type, so registering a second instance factory for the same type replaces the
     * first; the map itself is passed to Gson in create.
     */
    private final Map<Type, InstanceFactory<?>> instanceCreators = new HashMap<>();
    /**
     * Direct factories in registration order; create reverses a copy so the last one registered is
     * placed first.
     */
    private final List<AdapterFactory> factories = new ArrayList<>();
    /** tree-style hierarchy factories. These come after factories. */
    private final List<AdapterFactory> hierarchyFactories = new ArrayList<>();
    private boolean serializeNulls = false;
    private String datePattern;
    private int dateStyle = DateFormat.DEFAULT;
    private int timeStyle = DateFormat.DEFAULT;
    private boolean complexMapKeySerialization = false;
    private boolean generateNonExecutableJson = false;
    private boolean escapeHtmlChars = true;
    private boolean prettyPrinting = false;
    private boolean lenient = false;
    private boolean serializeSpecialFloatingPointValues = false;
    /**
     * Defaults: numbers read into Object become Double, numbers read into Number become
     * LazilyParsedNumber; only the first has a setter here.
     */
    private NumberStrategy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
    private NumberStrategy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;

    public GsonBuilderHelper setObjectToNumberStrategy(NumberStrategy objectToNumberStrategy) {
        this.objectToNumberStrategy = objectToNumberStrategy;
        return this;
    }

    public GsonBuilderHelper setLenient() {
        this.lenient = true;
        return this;
    }

    /**
     * A null or blank pattern leaves date handling to the style fields in addDefaultDateAdapters.
     */
    public GsonBuilderHelper setDatePattern(String pattern) {
        this.datePattern = pattern;
        return this;
    }

    public GsonBuilderHelper registerTypeAdapter(Type type, Object typeAdapter) {
        // The object must implement at least one adapter interface; it may implement several, and
        // each match below registers it separately, so one object can serve as both instance
        // factory and serializer.
        boolean isTypeAdapter =
                typeAdapter instanceof ValueSerializer
                || typeAdapter instanceof ValueDeserializer
                || typeAdapter instanceof InstanceFactory
                || typeAdapter instanceof ValueAdapter;
        Preconditions.checkArgument(isTypeAdapter);

        if (typeAdapter instanceof InstanceFactory) {
            instanceCreators.put(type, (InstanceFactory<?>) typeAdapter);
        }
        // A serializer, a deserializer or an object that is both becomes a single tree-based
        // factory for this type key.
        if (typeAdapter instanceof ValueSerializer || typeAdapter instanceof ValueDeserializer) {
            TypeKey typeToken = TypeKey.get(type);
            factories.add(TreeTypeAdapter.values(typeToken, typeAdapter));
        }
        if (typeAdapter instanceof ValueAdapter) {
            factories.add(TypeAdapters.newFactory(TypeKey.get(type), (ValueAdapter) typeAdapter));
        }
        return this;
    }

    public GsonBuilderHelper addFactory(AdapterFactory factory) {
        factories.add(factory);
        return this;
    }

    /**
     * Registers a type adapter for the given type and all of its subtypes.
     */
    public GsonBuilderHelper registerTypeHierarchyAdapter(Class<?> baseType, Object typeAdapter) {
        // Instance factories are not accepted here, unlike registerTypeAdapter.
        boolean isTypeAdapter =
                typeAdapter instanceof ValueSerializer
                || typeAdapter instanceof ValueDeserializer
                || typeAdapter instanceof ValueAdapter;
        Preconditions.checkArgument(isTypeAdapter);

        if (typeAdapter instanceof ValueDeserializer || typeAdapter instanceof ValueSerializer) {
            // Serializer and deserializer hierarchy factories go to the separate list that create
            // places after every direct factory.
            hierarchyFactories.add(TreeTypeAdapter.newTypeHierarchyFactory(baseType, typeAdapter));
        }
        if (typeAdapter instanceof ValueAdapter) {
            // A ValueAdapter for a hierarchy goes into the direct list instead, so it is ordered
            // among the direct factories by registration time.
            factories.add(TypeAdapters.$values(baseType, (ValueAdapter) typeAdapter));
        }
        return this;
    }

    public Gson create() {
        // The three extra slots leave room for the date, timestamp and second date-type factory
        // that addDefaultDateAdapters can append.
        List<AdapterFactory> factories = new ArrayList<>(this.factories.size() + this.hierarchyFactories.size() + 3);

        factories.addAll(this.factories);
        // Reverse so the most recently registered factories come first
        Collections.reverse(factories);

        // Reversing copies leaves the builder's own lists in registration order, so each call to
        // create reverses them the same way.
        List<AdapterFactory> hierarchyFactories = new ArrayList<>(this.hierarchyFactories);

        Collections.reverse(hierarchyFactories);
        // Example: direct A then B and hierarchy H1 then H2 give the order B, A, H2, H1, followed
        // by any date factories.
        factories.addAll(hierarchyFactories);

        addDefaultDateAdapters(datePattern, dateStyle, timeStyle, factories);

        return new Gson(excluder,
                        fieldNamingPolicy,
                        instanceCreators,
                        serializeNulls,
                        complexMapKeySerialization,
                        generateNonExecutableJson,
                        escapeHtmlChars,
                        prettyPrinting,
                        lenient,
                        serializeSpecialFloatingPointValues,
                        longSerializationPolicy,
                        factories,
                        objectToNumberStrategy,
                        numberToNumberStrategy );
    }

    /**
     * Appends nothing unless a non-blank pattern or two non-default styles are set.
     */
    private static void addDefaultDateAdapters(String datePattern,
                                               int dateStyle,
                                               int timeStyle,
                                               List<AdapterFactory> factories) {
        boolean sqlTypesSupported = SqlTypes.SUPPORTED;
        AdapterFactory dateAdapterFactory;
        AdapterFactory timeAdapterFactory = null;
        AdapterFactory sqlTimestampAdapterFactory = null;

        // A pattern takes precedence over styles; one made only of whitespace counts as absent
        // after trim.
        if (datePattern != null && !datePattern.trim().isEmpty()) {
            dateAdapterFactory = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(datePattern);

            if (sqlTypesSupported) {
                sqlTimestampAdapterFactory = SqlTypes.TIMESTAMP_TYPE.createAdapterFactory(datePattern);
                timeAdapterFactory = SqlTypes.DATE_TYPE.createAdapterFactory(datePattern);
            }
        } else if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
            // Reached only when both styles differ from DateFormat.DEFAULT; if just one is set,
            // the method returns without adding any date adapter.
            dateAdapterFactory = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(dateStyle, timeStyle);

            if (sqlTypesSupported) {
                sqlTimestampAdapterFactory = SqlTypes.TIMESTAMP_TYPE.createAdapterFactory(dateStyle,
                                                                                timeStyle);
                timeAdapterFactory = SqlTypes.DATE_TYPE.createAdapterFactory(dateStyle,
                                                                             timeStyle);
            }
        } else {
            return;
        }

        factories.add(dateAdapterFactory);

        // The two SQL factories are added only when SqlTypes.SUPPORTED is true, after the plain
        // date factory, so the list never receives the nulls they start with.
        if (sqlTypesSupported) {
            factories.add(sqlTimestampAdapterFactory);
            factories.add(timeAdapterFactory);
        }
    }
}
