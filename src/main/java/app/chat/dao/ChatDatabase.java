/*
 * Holds one Room database together with the adapters and value converters built on it. The
 * callables in this package read the database and the converters through this object.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;

import chats.ExtraStatement;
import app.chat.type.ChatTypeFinder;
import storage.room.DateConverter;
import app.support.ReportingHelper;

public final class ChatDatabase {
    // R8 had merged the date converter into a shared class (data.ActivityDao, kind 27).
    public final DateConverter cache = new DateConverter();
    public final RoomDatabase database;
    public final ChatMessageUpdateAdapter draftDao;
    public final ExtraStatement extraDao;
    public final ReportingHelper typeConverter = new ReportingHelper();
    public final ChatTypeFinder stateConverter = ChatTypeFinder.INSTANCE;
    public final ChatMessageInsertAdapter messageDao;

    public ChatDatabase(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Field initializers run before this body, so the three converter fields are already set
        // when this is passed to the adapters. draftDao and extraDao are still null at that
        // moment.
        this.messageDao = new ChatMessageInsertAdapter(this, this.database);
        new ExtraStatement(this.database, 2);
        this.draftDao = new ChatMessageUpdateAdapter(this, this.database);
        this.extraDao = new ExtraStatement(this.database, 1);
    }
}
