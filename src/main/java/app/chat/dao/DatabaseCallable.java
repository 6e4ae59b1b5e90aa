/*
 * Wraps one Room database operation as a Callable, with kind, owner and argument fixed at
 * construction. Writes run inside a transaction that is ended on every exit and return
 * Unit.INSTANCE. The query paths read a Long, a LocalChatUnsentMessage or a list of LocalEvent,
 * and then close their cursor and release their RoomSQLiteQuery in a finally.
 */
package app.chat.dao;

import chat.model.LocalChatUnsentMessage;
import kotlin.Unit;
import events.LocalEvent;
import app.activity.UserActivitiesDao;
import storage.room.EventsDao;
import storage.room.UserActivityEntity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of nine operations chosen by kind. Values 0 to 7 have their own case, and any other
 * value, negative or above 7, falls through to the insert after the switch. owner and argument
 * must have the types the chosen case casts them to, or call throws ClassCastException.
 */
public final class DatabaseCallable
        implements Callable {
    /**
     * Input for the chosen kind: a String bound to parameter 1 for kinds 0 and 3, a
     * RoomSQLiteQuery for 1, 4 and 7, an entity to insert for 2, 5 and the trailing insert, or a
     * List of events for 6.
     */
    public final Object argument;
    /**
     * Holder of the database and statements: ChatDatabase for kinds 0 and 1, UnsentMessageDao for
     * 2 to 4, EventsDao for 5 to 7, and UserActivitiesDao for any other kind.
     */
    public final Object owner;
    // selects which operation call() runs
    public final int kind;

    public DatabaseCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }


    @Override
    public final Object call() {
        // No case ends in break: each one returns or throws from inside its block, which is what
        // keeps kinds 0 to 7 from also running the insert after the switch.
        switch (this.kind) {
            case 0: {
                ChatDatabase chatDatabase = (ChatDatabase) this.owner;
                SharedSQLiteStatement extraStatement = chatDatabase.extraDao;
                RoomDatabase roomDatabase = chatDatabase.database;
                // The statement is obtained and bound before either try, so a failure here skips
                // both finally blocks. After that, extraStatement.release always receives the statement,
                // even when the inner steps throw.
                SupportSQLiteStatement statement = extraStatement.acquire();
                statement.bindString(1, (String) this.argument);
                try {
                    roomDatabase.beginTransaction();
                    // endTransaction runs on every path out of this try. setTransactionSuccessful is
                    // reached only if executeUpdateDelete returns without
                    // throwing.
                    try {
                        // The count of changed rows is ignored, so a key that matches no row still
                        // commits and returns Unit.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    extraStatement.release(statement);
                }
            }
            case 1: {
                RoomDatabase roomDatabase2 = ((ChatDatabase) this.owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                // The cursor is opened without a cancellation signal and must be closed below
                // whether or not reading succeeds.
                Cursor cursor = DBUtil.query(roomDatabase2, query, false, null);

                try {
                    boolean hasRow = cursor.moveToFirst();
                    Object result;
                    // An empty result and a NULL first column both give null; otherwise column 0
                    // is boxed as a Long, so one row holding 42 returns 42L.
                    if (hasRow && !cursor.isNull(0)) {
                        result = cursor.getLong(0);
                    } else {
                        result = null;
                    }

                    return result;
                } finally {
                    cursor.close();
                    // Runs after the cursor is closed and even when reading throws; release gives
                    // the query back to Room, so the argument is used up after one call.
                    query.release();
                }
            }
            case 2: {
                UnsentMessageDao unsentMessageDao = (UnsentMessageDao) this.owner;
                RoomDatabase roomDatabase = unsentMessageDao.database;
                // beginTransaction is called before the try, so if it throws, endTransaction is not run.
                roomDatabase.beginTransaction();

                try {
                    unsentMessageDao.insertAdapter.insert((LocalChatUnsentMessage) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 3: {
                UnsentMessageDao unsentMessageDao = (UnsentMessageDao) this.owner;
                SharedSQLiteStatement deleteStatement = unsentMessageDao.deleteStatement;
                RoomDatabase roomDatabase3 = unsentMessageDao.database;
                // Same ordering as case 0: the statement is always given back to deleteStatement.release
                // once it has been bound.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, (String) this.argument);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            }
            case 4: {
                RoomDatabase roomDatabase = ((UnsentMessageDao) this.owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);

                try {
                    // Both lookups throw if the query's result lacks a column of that name, before
                    // any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    LocalChatUnsentMessage message;
                    // Only the first row is mapped; extra rows are ignored and an empty result
                    // returns null.
                    if (cursor.moveToFirst()) {
                        String id;
                        id = cursor.getString(idIndex);
                        String text;
                        text = cursor.getString(textIndex);
                        message = new LocalChatUnsentMessage(id, text);
                    } else {
                        message = null;
                    }

                    return message;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 5: {
                EventsDao eventsDao = (EventsDao) this.owner;
                RoomDatabase roomDatabase = eventsDao.database;
                roomDatabase.beginTransaction();

                // Unlike the neighbouring cases, the result is held in unit and returned after
                // endTransaction, which gives the same outcome.
                Unit unit;
                try {
                    eventsDao.insertAdapter.insert((LocalEvent) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }

                return unit;
            }
            case 6: {
                EventsDao eventsDao = (EventsDao) this.owner;
                RoomDatabase roomDatabase = eventsDao.database;
                roomDatabase.beginTransaction();

                try {
                    // All elements go in under one transaction: if handleMultiple throws partway,
                    // setTransactionSuccessful is skipped and endTransaction rolls back every row
                    // from this list.
                    eventsDao.listInsertAdapter.handleMultiple((List) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 7: {
                EventsDao eventsDao = (EventsDao) this.owner;
                RoomDatabase roomDatabase = eventsDao.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);

                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Presized to the row count; a query with no rows returns this empty list
                    // rather than null.
                    ArrayList events = new ArrayList(cursor.getCount());
                    boolean hasRow = cursor.moveToNext();

                    while (hasRow) {
                        int id = cursor.getInt(idIndex);
                        String eventName = cursor.getString(eventIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        // The getClass call only throws NullPointerException when dateConverter is
                        // null; the stored millis become a Date directly, so 86400000 gives one
                        // day after the Unix epoch.
                        eventsDao.dateConverter.getClass();
                        Date date = new Date(dateMillis);
                        LocalEvent localEvent = new LocalEvent(id, eventName, date);
                        events.add(localEvent);
                        hasRow = cursor.moveToNext();
                    }

                    return events;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Cases 8 to 10 were crash-reporting SDK internals that R8 merged into this class; dropped.
        }

        UserActivitiesDao eventCounter = (UserActivitiesDao) this.owner;
        RoomDatabase roomDatabase4 = eventCounter.database;
        roomDatabase4.beginTransaction();

        try {
            // Only a normal return from insert reaches setTransactionSuccessful; otherwise
            // endTransaction discards the insert.
            eventCounter.insertAdapter.insert((UserActivityEntity) this.argument);
            roomDatabase4.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase4.endTransaction();
        }
    }
}
