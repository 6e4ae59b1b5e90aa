package app.chat.dao;

import androidx.room.RoomDatabase;

import chats.ChatStatement;
import chats.ExtraStatement;
import app.chat.type.ChatTypeFinder;
import data.ActivityDao;
import app.support.ReportingHelper;

/**
 * All adapters share the one RoomDatabase passed in.
 */
public final class ChatDatabase {
    public final ActivityDao cache = new ActivityDao(27);
    public final RoomDatabase database;
    public final ChatMessageUpdateAdapter draftDao;
    public final ExtraStatement extraDao;
    public final ReportingHelper typeConverter = new ReportingHelper();
    public final ChatTypeFinder stateConverter = new ChatTypeFinder();
    public final ChatMessageInsertAdapter messageDao;

    public ChatDatabase(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // messageDao receives this before draftDao and extraDao are assigned, so its constructor
        // must not read those fields.
        this.messageDao = new ChatMessageInsertAdapter(this, this.database);
        new ChatStatement(this.database, 2);
        this.draftDao = new ChatMessageUpdateAdapter(this, this.database);
        this.extraDao = new ExtraStatement(this.database, 1);
    }
}
