package common

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Events EventBatcher had queued when it was paused, kept until they are loaded back. */
class EventDatabase(context: Context) : SQLiteOpenHelper(context, "event_batch.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE pending_events (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun insert(events: List<String>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            events.forEach { db.insert("pending_events", null, ContentValues().apply { put("event", it) }) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** (row id, event JSON), oldest first. */
    fun getEvents(): List<Pair<Long, String>> =
        readableDatabase.rawQuery("SELECT id, event FROM pending_events ORDER BY id", null).use { c ->
            buildList { while (c.moveToNext()) add(c.getLong(0) to c.getString(1)) }
        }

    fun deleteAll() {
        writableDatabase.delete("pending_events", null, null)
    }
}
