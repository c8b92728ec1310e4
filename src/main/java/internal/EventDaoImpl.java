package internal;

import androidx.room.RoomDatabase;

/** Room implementation of EventDao over the events table. */
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase database;

    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
