/*
 * Bridges maps, MapWrapper and OptionalValue. A present pair yields a one-entry mapping, an absent
 * one yields an empty mapping, and keyed lookups are wrapped through fromNullable.
 */
package o

import app.Absent
import app.OptionalValue as Maybe
import app.Present

fun <K, A> Map<K, A>.asMapping(): MapWrapper<K, A> = MapWrapper(this)

fun <K, A> Maybe<KeyValuePair<K, A>>.fromResult(): MapWrapper<K, A>  =
    when (val r = this) {
        is Present -> singleEntryMap(r.value).asMapping()
        is Absent -> emptyMap<K, A>().asMapping()
    }

/**
 * On duplicate keys, toMap keeps the last entry's value.
 */
fun <K, A> List<Map.Entry<K, A>>.fromEntries(): MapWrapper<K, A> =
    map {
        it.key to it.value
    }.toMap().asMapping()

fun <K, A> Map<K, A>.getOption(key: K): Maybe<A> =
    Maybe.fromNullable(this[key])

fun <K, A> MapWrapper<K, A>.withOption(key: K, updated: A): MapWrapper<K, A>  =
    (this + (key to updated)).asMapping()
