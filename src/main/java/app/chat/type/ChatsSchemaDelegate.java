/*
 * Tells Room's open helper how to create, drop, open and check the chat database at schema version
 * 6. createAllTables writes the final schema directly, matching what the migrations build step by
 * step, and stores an identity hash in room_master_table. On open it attaches the database, turns
 * on foreign keys and starts invalidation tracking before the callbacks' onOpen runs.
 * onValidateSchema compares the live tables with hard-coded TableInfo descriptions and reports the
 * first table that differs.
 */
package app.chat.type;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ChatsSchemaDelegate extends RoomOpenHelper.Delegate {
    public final ChatsDatabase_Impl chatsDatabase;

    public ChatsSchemaDelegate(ChatsDatabase_Impl chatsDatabase_Impl) {
        // 6 is the schema version this delegate describes, and it is where the last migration, 5
        // to 6, ends.
        super(6);
        this.chatsDatabase = chatsDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // interlocutor_id and interlocutor_avatar_id are the only nullable columns in chats, which
        // matches notNull false for them in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `favourite` INTEGER NOT NULL, `interlocutor_id` INTEGER, `interlocutor_name` TEXT NOT NULL, `interlocutor_avatar_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `message_id` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `out` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `read` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` TEXT NOT NULL, `error` TEXT, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_chat_id` ON `chat_messages` (`chat_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_unsent_message` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because the id is fixed, INSERT OR REPLACE overwrites the stored hash on a rerun instead
        // of failing on the existing key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5683c7b877c2ef14cc013f62edb2aca')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is left in place here, and createAllTables replaces its row rather
        // than failing on it.
        db.execSQL("DROP TABLE IF EXISTS `chats`");
        db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        db.execSQL("DROP TABLE IF EXISTS `chat_unsent_message`");
        List callbacks = this.chatsDatabase.getCallbacks();
        if(callbacks != null) {
            for(RoomDatabase.Callback callback: (List<RoomDatabase.Callback>) callbacks) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List callbacks = this.chatsDatabase.getCallbacks();
        if(callbacks != null) {
            for(RoomDatabase.Callback callback: (List<RoomDatabase.Callback>) callbacks) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        this.chatsDatabase.attachDatabase(db);
        db.execSQL("PRAGMA foreign_keys = ON");
        this.chatsDatabase.initInvalidationTracker(db);
        List callbacks = this.chatsDatabase.getCallbacks();
        if(callbacks != null) {
            for(RoomDatabase.Callback callback: (List<RoomDatabase.Callback>) callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations run; none of the tables created here
        // are FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The Column arguments are the name, the SQL type, NOT NULL, the primary-key position (1
        // for the single key column, 0 otherwise), the default value and where the definition came
        // from.
        HashMap chatsColumns = new HashMap(5);
        chatsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        chatsColumns.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        chatsColumns.put("interlocutor_id", new TableInfo.Column("interlocutor_id", "INTEGER", false, 0, null, 1));
        chatsColumns.put("interlocutor_name", new TableInfo.Column("interlocutor_name", "TEXT", true, 0, null, 1));
        chatsColumns.put("interlocutor_avatar_id", new TableInfo.Column("interlocutor_avatar_id", "TEXT", false, 0, null, 1));
        // chats has no foreign keys or indices, so both expected sets are empty and TableInfo.read
        // must find the same.
        TableInfo expectedChats = new TableInfo("chats", chatsColumns, new HashSet(0), new HashSet(0));
        TableInfo existingChats = TableInfo.read(db, "chats");
        // On a mismatch, validation stops at this table and returns a message with both
        // descriptions, so the tables after it are not checked.
        if(!expectedChats.equals(existingChats)) {
            return new RoomOpenHelper.ValidationResult(false, "chats(com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.local.LocalChat).\n Expected:\n" + expectedChats + "\n Found:\n" + existingChats);
        }
        HashMap messageColumns = new HashMap(11);
        messageColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        messageColumns.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, 1));
        messageColumns.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, null, 1));
        messageColumns.put("out", new TableInfo.Column("out", "INTEGER", true, 0, null, 1));
        // The NOT NULL hidden column with no default is what the rebuild in the default migration
        // case produces, not the bare ADD COLUMN with DEFAULT 0.
        messageColumns.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        messageColumns.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        messageColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        messageColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        messageColumns.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        messageColumns.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
        messageColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        HashSet messageForeignKeys = new HashSet(1);
        // The arguments are the parent table, ON DELETE, ON UPDATE, the local columns and the
        // parent columns, matching CASCADE and NO ACTION in the CREATE statements.
        messageForeignKeys.add(new TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION", Arrays.asList("chat_id"), Arrays.asList("id")));
        // This is a non-unique ascending index on chat_id, the same one that step 3 and the
        // default migration case create.
        TableInfo.Index chatIdIndex = new TableInfo.Index("index_chat_messages_chat_id", false, Arrays.asList("chat_id"), Arrays.asList("ASC"));
        HashSet messageIndices = new HashSet(1);
        messageIndices.add(chatIdIndex);
        TableInfo expectedMessages = new TableInfo("chat_messages", messageColumns, messageForeignKeys, messageIndices);
        TableInfo existingMessages = TableInfo.read(db, "chat_messages");
        if(!expectedMessages.equals(existingMessages)) {
            return new RoomOpenHelper.ValidationResult(false, "chat_messages(com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.local.LocalChatMessage).\n Expected:\n" + expectedMessages + "\n Found:\n" + existingMessages);
        }
        HashMap unsentColumns = new HashMap(2);
        unsentColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        unsentColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        HashSet unsentForeignKeys = new HashSet(1);
        // Here the primary key id is also the foreign key, so each chat has at most one unsent
        // text and it is deleted along with the chat.
        unsentForeignKeys.add(new TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        TableInfo expectedUnsent = new TableInfo("chat_unsent_message", unsentColumns, unsentForeignKeys, new HashSet(0));
        TableInfo existingUnsent = TableInfo.read(db, "chat_unsent_message");
        if(!expectedUnsent.equals(existingUnsent)) {
            return new RoomOpenHelper.ValidationResult(false, "chat_unsent_message(com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.local.LocalChatUnsentMessage).\n Expected:\n" + expectedUnsent + "\n Found:\n" + existingUnsent);
        }
        // Reached only when all three tables match; room_master_table is not checked here.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
