/*
 * Routes app calls to three injected back ends: string and long key-value access goes to the
 * database from databaseInjector, store-scoped sync, query, update and delete go to the DAO of
 * that Store's accumulator, and requests go to networkClient. Every field is lateinit, so
 * injection must fill them before any method runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.dream.sports.pluggermodule.base

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import o.ConfigProvider
import o.DBEntity
import o.DatabaseInjector
import o.NetworkClient
import o.Networkable
import o.Request
import o.Store

class CoreClient {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var databaseInjector: DatabaseInjector

    @Inject
    lateinit var networkClient: NetworkClient

    @Inject
    lateinit var gson: Gson


    /**
     * When getDatabase() yields null, the put and remove methods do nothing and the getters fall
     * back to an empty string or 0.
     */
    fun putString(mapKey: String, mapValues: String) {
        databaseInjector.getDatabase()?.putString(mapKey, mapValues)
    }

    fun getString(mapKey: String): String {
        return databaseInjector.getDatabase()?.getString(mapKey) ?: ""
    }

    fun getLong(mapKey: String): Long {
        return databaseInjector.getDatabase()?.getLong(mapKey) ?: 0
    }

    fun putLong(mapKey: String, value: Long) {
        databaseInjector.getDatabase()?.putLong(mapKey, value)
    }

    fun remove(mapKey: String) {
        databaseInjector.getDatabase()?.remove(mapKey)
    }


    suspend fun sync(store: Store, list: List<DBEntity>) {
        databaseInjector.getAccumulator(store).getDao().sync(list)
    }

    @Suppress("UNCHECKED_CAST")
    fun fetch(
        store: Store,
        where: String,
        mutableList: ArrayList<String>
    ): Any {
        val accumulatorOrderList = databaseInjector.getAccumulator(store)
            .getDao()
            .query(where, mutableList)
        // An empty query result is replaced by a new empty mutable list of DBEntity; a non-empty
        // one is returned exactly as the DAO gave it.
        return if (accumulatorOrderList.isEmpty()) mutableListOf<DBEntity>() else accumulatorOrderList
    }

    suspend fun update(store: Store, list: ArrayList<String>, where: String, value: Int): Int {
        return databaseInjector.getAccumulator(store).getDao().update(list, where, value)
    }

    suspend fun delete(store: Store, list: ArrayList<String>, where: String): Int {
        return databaseInjector.getAccumulator(store).getDao().delete(list, where)
    }


    suspend fun execute(request: Request): Networkable<Any>? {
        return networkClient.execute(request)
    }

    /** Suspending mapper that flattens a list of lists into a single list. */
    private fun <T> flattenToList(): suspend (List<List<T>>) -> List<T> = { it.flatten() }
}
