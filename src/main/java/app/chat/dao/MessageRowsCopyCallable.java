/*
 * Executes a chat-database query and builds one LocalChatMessage per row, kept in cursor order
 * inside an ArrayList. Column indices are found before iterating. Within each row, out, hidden and
 * read become booleans, date becomes a java.util.Date, and type and state are converted by static
 * helpers. A finally closes the cursor on every path, while the RoomSQLiteQuery is released only
 * by finalize, so call can run again on the same query.
 */
package app.chat.dao;

import chat.model.LocalChatMessage;
import app.chat.type.ChatTypeFinder;
import app.config.MessageType;
import app.support.ReportingHelper;
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.StateKind;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class MessageRowsCopyCallable
        implements Callable {
    public final ChatDatabase database;
    public final RoomSQLiteQuery query;

    public MessageRowsCopyCallable(ChatDatabase chatDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        database = chatDatabase;
        query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ChatDatabase chatDatabase = database;
        RoomDatabase roomDatabase = chatDatabase.database;
        RoomSQLiteQuery supportSQLiteQuery = query;
        Cursor cursor = DBUtil.query(roomDatabase, supportSQLiteQuery, false);
        try {
            // Index lookups happen once, ahead of the row loop.
            int idIndex = CursorUtil.b(cursor, "id");
            int messageIdIndex = CursorUtil.b(cursor, "message_id");
            int chatIdIndex = CursorUtil.b(cursor, "chat_id");
            int outIndex = CursorUtil.b(cursor, "out");
            int hiddenIndex = CursorUtil.b(cursor, "hidden");
            int readIndex = CursorUtil.b(cursor, "read");
            int dateIndex = CursorUtil.b(cursor, "date");
            int typeIndex = CursorUtil.b(cursor, "type");
            int stateIndex = CursorUtil.b(cursor, "state");
            int errorIndex = CursorUtil.b(cursor, "error");
            int textIndex = CursorUtil.b(cursor, "text");
            // Capacity matches getCount; an empty result skips the loop and yields an empty list,
            // never null.
            ArrayList messages = new ArrayList(cursor.getCount());
            // Starting before the first row, each moveToNext advances once until it returns false
            // past the last row.
            for (boolean hasRow = cursor.moveToNext(); hasRow; hasRow = cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                long messageId = cursor.getLong(messageIdIndex);
                String chatId = cursor.getString(chatIdIndex);
                boolean out;
                boolean hidden;
                boolean read;
                long dateMillis;
                Date date;
                String typeValue;
                MessageType type;
                String stateValue;
                StateKind state;
                String error;
                String text;
                // Nonzero means true, so a stored 3 becomes true and 0 becomes false; the next two
                // flags work the same way.
                if (cursor.getInt(outIndex) != 0) {
                    out = true;
                } else {
                    out = false;
                }
                if (cursor.getInt(hiddenIndex) != 0) {
                    hidden = true;
                } else {
                    hidden = false;
                }
                if (cursor.getInt(readIndex) != 0) {
                    read = true;
                } else {
                    read = false;
                }
                dateMillis = cursor.getLong(dateIndex);
                // This getClass call serves only as a null check on cache; new Date then takes the
                // millis as they are, so 60000 is one minute past the epoch.
                chatDatabase.cache.getClass();
                date = new Date(dateMillis);
                typeValue = cursor.getString(typeIndex);
                // As with cache, the converter objects here are only null-checked before the
                // static conversions run.
                chatDatabase.typeConverter.getClass();
                type = ReportingHelper.fromData(typeValue);
                stateValue = cursor.getString(stateIndex);
                chatDatabase.stateConverter.getClass();
                state = ChatTypeFinder.find(stateValue);
                // Only error is guarded by isNull, and a NULL there yields null.
                if (cursor.isNull(errorIndex)) {
                    error = null;
                } else {
                    error = cursor.getString(errorIndex);
                }
                text = cursor.getString(textIndex);
                LocalChatMessage localChatMessage = new LocalChatMessage(id, messageId, chatId, out, hidden, read, date, type, state, error, text);
                messages.add(localChatMessage);
            }
            return messages;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Invoked by the garbage collector at an unspecified time, if at all; until then the query
        // is not handed back to Room.
        query.release();
    }
}
