package app.chat.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import chat.model.LocalChatMessage;

import java.util.concurrent.Callable;

/**
 * Writes one message, with mode chosen at construction. Both paths return Unit.INSTANCE, whatever
 * the write produced.
 */
public final class MessageSaveTask implements Callable {
    public final int mode;
    public final ChatDatabase database;
    public final LocalChatMessage message;

    public MessageSaveTask(ChatDatabase chatDatabase, LocalChatMessage localChatMessage, int mode) {
        this.mode = mode;
        this.database = chatDatabase;
        this.message = localChatMessage;
    }

    // Mode 0 writes through the insert adapter, any other mode through the update adapter;
    // either write runs inside a database transaction.
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                RoomDatabase roomDatabase = this.database.database;
                roomDatabase.beginTransaction();
                try {
                    // If insert throws, the success mark is skipped, endTransaction in finally still runs, and the
                    // exception reaches the caller.
                    this.database.messageDao.insert(this.message);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // This is only reached after endTransaction has run, so the caller sees completion only after
                // the write's block has finished.
                return Unit.INSTANCE;
            }
            default: {
                RoomDatabase roomDatabase = this.database.database;
                roomDatabase.beginTransaction();
                try {
                    this.database.draftDao.update(this.message);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
