/*
 * Holds components taken from a provider at construction and builds fresh helper objects on
 * demand, each wired to those shared components and to the stored settings. Most create methods go
 * through createAddToRow, which passes the factory's sessionId and its single pendingItems list,
 * so configure should run before they are used and every adder shares the one list that
 * drainPendingItems empties. release drops the provider, session, settings and list and clears two
 * global registries. The override and feature flag maps are static, so every instance reads and
 * writes the same ones.
 */
package sdk;

import com.conviva.api.SystemSettings;
import com.conviva.session.SessionFactory;
import com.conviva.utils.Config;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ComponentFactory {
    private ComponentProvider rows;
    private ObjectVariable objectVariable;
    private ErrorVariable errorVariable;
    private ExtraVariable extraVariable;
    private BarrierSource barrierSource;
    private RowCleanup cleanup;
    private Row row;
    private Synonym synonym;
    private SystemSettings settings;
    private Centering centering;
    private String sessionId = null;
    private List<String> pendingItems = new LinkedList<String>();

    private Map<String, Object> extras = null;
    /**
     * Static, so a call to setOverrideFlags or setFeatureFlags on the class affects the getters of
     * every instance; both stay null until first set with a non-empty map.
     */
    private static Map<String, Boolean> overrideFlags;
    private static Map<String, Boolean> featureFlags;

    @Deprecated
    public ComponentFactory(ComponentProvider provider, SystemSettings systemSettings) {
        rows = provider;
        extraVariable = rows.getExtraVariable();
        objectVariable = rows.getObjectVariable();
        barrierSource = rows.getBarrierSource();
        errorVariable = rows.getErrorVariable();
        row = rows.getRow();
        cleanup = rows.getCleanup();
        synonym = rows.getSynonym();
        // A null settings argument is replaced by a default SystemSettings, so getInitSettings
        // returns non-null until release.
        settings = systemSettings != null ? systemSettings : new SystemSettings();
    }

    /**
     * Both values are read later, by createAddToRow and createSetType; objects created before this
     * call receive null for them.
     */
    public void configure(String sessionId, Centering mHandler) {
        this.sessionId = sessionId;
        centering = mHandler;
    }

    /**
     * 支持设置额外数据
     *
     * @param extras 要设置的额外数据
     */
    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    /**
     * 释放所有内部资源
     */
    public void release() {
        // The provider is released once and nulled, so a second release skips it.
        if (rows != null) {
            rows.release();
            rows = null;
        }
        sessionId = null;
        settings = null;
        if (pendingItems != null) {
            pendingItems.clear();
            // After this drainPendingItems cannot run, because it needs the list, and new adders
            // receive a null list.
            pendingItems = null;
        }
        GoalRegistry.clear();
        Minimizer.clear();
    }

    public RowAdder createAddToRow() {
        // Each call builds a new RowAdder but hands it the same pendingItems list and the settings
        // current at that moment.
        return new RowAdder(cleanup, extraVariable, getInitSettings(), pendingItems, sessionId);
    }

    public SessionFactory createSessionFactory(Centering handler, Config appInfo) {
        return new SessionFactory(handler, appInfo, this);
    }

    public TypeSetter createSetType() {
        // Two RowAdders are built here, one directly and one inside createUniqueName.
        return new TypeSetter(createAddToRow(), createUniqueName(), centering);
    }

    public SolverVariable createSolverVariable() {
        return new SolverVariable(createSolverVariableValues());
    }

    public UniqueNameProvider createUniqueName() {
        return new UniqueNameProvider(createAddToRow(), barrierSource, getInitSettings());
    }

    public NullCheck createIsNull() {
        return new NullCheck(createAddToRow(), createSetType(), getInitSettings());
    }

    public HashMapAdder createAddToHashMap() {
        return new HashMapAdder(extraVariable);
    }

    public SolverVariableValues createSolverVariableValues() {
        // Builds a chain: a RowAdder, plus createIsNull, which itself builds another adder and a
        // TypeSetter.
        return new SolverVariableValues(createAddToRow(), objectVariable, createIsNull());
    }

    public NameSetter createSetName() {
        return new NameSetter(createAddToRow(), errorVariable, createSolverVariable(),
                getInitSettings());
    }

    public Config createConfig() {
        return new Config(createAddToRow(), createSetName(), newMetricsFiller());
    }

    public StrengthsFormatter createStrengthsToString() {
        return new StrengthsFormatter(createAddToRow(), row, createIsNull(),
                extras);
    }

    public Row getRow() {
        return row;
    }

    public PoolChecker newPoolChecker() {
        return new PoolChecker();
    }

    public Synonym getSynonym() {
        return synonym;
    }

    public MetricsFiller newMetricsFiller() {
        return new SystemInformationMetrics();
    }

    /**
     * 返回缓存的条目并清空缓存
     *
     * @return 缓存条目的副本
     */
    public List<String> drainPendingItems() {
        // Copies the list, then clears it, so the caller keeps a snapshot: with pending items "a"
        // and "b", it returns [a, b] and the list is left empty.
        List<String> latestItems = (List<String>) ((LinkedList<String>) pendingItems).clone();
        pendingItems.clear();

        return latestItems;
    }

    public SystemSettings getInitSettings() {
        return settings;
    }


    /**
     * 设置覆盖开关
     *
     * @param _overrideConfigs 用于覆盖的特性列表
     */
    public static void setOverrideFlags(Map<String, Boolean> _overrideConfigs) {
        // A null or empty map is ignored, so the stored flags cannot be cleared this way.
        if (null == _overrideConfigs || 0 == _overrideConfigs.size()) {
            return;
        }
        if (null == overrideFlags) {
            // Copies the argument, so later changes to the caller's map do not reach the stored
            // flags.
            overrideFlags = new HashMap<>(_overrideConfigs);
        } else {
            // Replaces the contents in place, so maps already returned by getOverrideFlags see the
            // new values.
            overrideFlags.clear();
            overrideFlags.putAll(_overrideConfigs);
        }
    }


    /**
     * 获取内部存储的覆盖开关
     */
    public Map<String, Boolean> getOverrideFlags() {
        // Returns the live static map itself, or null if no flags were ever set.
        return overrideFlags;
    }

    /**
     * 设置特性开关
     */
    public static void setFeatureFlags(Map<String, Boolean> _flags) {
        if (null == _flags || 0 == _flags.size()) {
            return;
        }
        // Same rules as setOverrideFlags: the first non-empty map is copied, later ones replace
        // its contents.
        if (null == featureFlags) {
            featureFlags = new HashMap<>(_flags);
        } else {
            featureFlags.clear();
            featureFlags.putAll(_flags);
        }
    }

    /**
     * 获取内部缓存的特性开关
     */
    public Map<String, Boolean> getFeatureFlags() {
        return featureFlags;
    }

    public ObjectVariable getObjectVariable() {
        return objectVariable;
    }
}
