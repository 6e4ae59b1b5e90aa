package app.chat.dao;

import app.analytics.repository.AnalyticsRepository;
import chat.model.LocalChatUnsentMessage;
import app.crashes.CrashFileFilter;
import app.crashes.CrashFiles;
import app.crashes.CrashReportController;
import app.crashes.FileStore;
import app.crashes.InstallRequestContinuation;
import app.metadata.loading.ChatModuleDeps;
import billing.DataCollectionToken;
import kotlin.Unit;
import events.LocalEvent;
import app.activity.UserActivitiesDao;
import storage.room.EventsDao;
import storage.room.UserActivityEntity;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs one of twelve operations chosen by kind. Values 0 to 10 have their own case, and any other
 * value, negative or above 10, falls through to the insert after the switch. owner and argument
 * must have the types the chosen case casts them to, or call throws ClassCastException.
 */
public final class DatabaseCallable
        implements Callable {
    public final Object argument;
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
                Cursor cursor = DBUtil.query(roomDatabase2, query, false, null);

                try {
                    // Returns the first column of the first row as a Long. It is null when there
                    // is no row or that value is SQL NULL.
                    boolean hasRow = cursor.moveToFirst();
                    Object result;
                    if (hasRow && !cursor.isNull(0)) {
                        result = cursor.getLong(0);
                    } else {
                        result = null;
                    }

                    return result;
                } finally {
                    // Closing and releasing happen whether or not reading throws. Cases 4 and 7
                    // follow the same rule.
                    cursor.close();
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
                    // Only the first row is read and further rows are ignored. An empty result
                    // gives null.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    LocalChatUnsentMessage message;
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
                    eventsDao.listInsertAdapter.insert((List) this.argument);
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
                    // The capacity is the row count, so the list does not grow while filling. Rows
                    // keep cursor order.
                    ArrayList events = new ArrayList(cursor.getCount());
                    boolean hasRow = cursor.moveToNext();

                    while (hasRow) {
                        int id = cursor.getInt(idIndex);
                        String eventName = cursor.getString(eventIndex);
                        long dateMillis = cursor.getLong(dateIndex);
                        // getClass only forces a null check on dateConverter. The date is built
                        // straight from the stored milliseconds, so 0 becomes the start of the
                        // epoch.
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
            case 8: {
                // Unboxing throws NullPointerException if argument is null.
                Boolean collectValue = (Boolean) this.argument;
                boolean collect = collectValue;
                AnalyticsRepository repository = (AnalyticsRepository) this.owner;
                Task task;
                // With collection off, files matching FILTER are deleted one by one, then
                // everything in the reports, pending and cached directories. Results of delete are
                // ignored, so files that fail to delete are skipped silently.
                if (!collect) {
                    // Level 2 is Log.VERBOSE. Level 3 below is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable) null);
                    }

                    CrashReportController controller = (CrashReportController) repository.controller;
                    CrashFileFilter filter = CrashReportController.FILTER;
                    Object path = controller.pathProvider.path;
                    File[] files = ((File) path).listFiles(filter);
                    List fileList = FileStore.toList(files);
                    Iterator iterator = fileList.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            CrashReportController cleanupController = (CrashReportController) repository.controller;
                            FileStore fileStore = ((CrashFiles) cleanupController.fileHolder.reportFiles).fileStore;
                            CrashFiles.deleteFiles(FileStore.toList(((File) fileStore.reportsDir).listFiles()));
                            CrashFiles.deleteFiles(FileStore.toList(((File) fileStore.pendingReportsDir).listFiles()));
                            CrashFiles.deleteFiles(FileStore.toList(((File) fileStore.cachedReportsDir).listFiles()));
                            // trySetResult does not throw if the source was already completed, so
                            // repeated disabling is harmless.
                            cleanupController.taskSource.trySetResult(null);
                            // The deletions run synchronously, so the returned task is already
                            // complete.
                            task = Tasks.forResult(null);
                            break;
                        }

                        Object next = iterator.next();
                        File file = (File) next;
                        file.delete();
                    }
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable) null);
                    }

                    boolean sendReports = collectValue;
                    DataCollectionToken token = ((CrashReportController) repository.controller).token;
                    if (sendReports) {
                        ((TaskCompletionSource) token.tokenSource).trySetResult(null);
                        Executor executor = (Executor) ((CrashReportController) repository.controller).executorHolder.executor;
                        AnalyticsRepository continuation = new AnalyticsRepository(3, this, executor);
                        Task successTask = ((Task) repository.pendingTask).onSuccessTask(executor, continuation);
                        task = successTask;
                    } else {
                        token.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }

                return task;
            }
            case 9: {
                CrashReportController controller = (CrashReportController) this.owner;
                // Stores the key given as argument with FALSE. This case always returns null.
                CrashReportController.setKey(controller, (String) this.argument, Boolean.FALSE);
                return null;
            }
            case 10:
                return InstallRequestContinuation.run((InstallRequestContinuation) this.owner,
                        (ChatModuleDeps) this.argument);
        }

        // Reached only when kind matched no case above.
        UserActivitiesDao eventCounter = (UserActivitiesDao) this.owner;
        RoomDatabase roomDatabase4 = eventCounter.database;
        roomDatabase4.beginTransaction();

        try {
            eventCounter.insertAdapter.insert((UserActivityEntity) this.argument);
            roomDatabase4.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase4.endTransaction();
        }
    }
}
