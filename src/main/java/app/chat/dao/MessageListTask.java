/*
 * Performs one list write against the ChatDatabase given at construction and picks the adapter by
 * mode. The list and the mode are fixed when the object is built, so every call repeats the same
 * write.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;

import collections.IdList;
import Ac.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class MessageListTask implements Callable {
    public final int mode;
    public final ChatDatabase database;
    public final List messages;

    public MessageListTask(ChatDatabase chatDatabase, List list, int mode) {
        this.mode = mode;
        this.database = chatDatabase;
        this.messages = list;
    }

    // Mode 0 inserts the list and returns the insert result, any other mode updates it;
    // either write runs inside a database transaction.
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                RoomDatabase roomDatabase = this.database.database;
                roomDatabase.c();
                IdList ids;
                try {
                    // If insertAll throws, the next line is skipped but the call in finally still
                    // runs, and the exception reaches the caller. The ids are returned only after
                    // finally completes.
                    ids = this.database.messageDao.insertAll(this.messages);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return ids;
            }
            default: {
                RoomDatabase roomDatabase = this.database.database;
                roomDatabase.c();
                try {
                    this.database.draftDao.updateAll(this.messages);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                // The update branch has no result of its own, so it returns the shared
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
