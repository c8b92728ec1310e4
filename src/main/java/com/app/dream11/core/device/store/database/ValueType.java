package com.app.dream11.core.device.store.database;

/**
 * Written for its callers o/MmkvKeyValueStore (the "d11-app" MMKV store) and
 * common/AppPreferenceStore: the kind of value a preference read asks for. Their exhaustive
 * `when` over it names these five kinds and no other.
 */
public enum ValueType {
    BOOLEAN,
    INT,
    FLOAT,
    STRING,
    LONG
}
