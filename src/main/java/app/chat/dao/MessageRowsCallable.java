/*
 * Runs a query against the chat database and turns each result row into a LocalChatMessage,
 * returning them in cursor order in an ArrayList. Column positions are resolved once. Each row
 * then maps three integer flags to booleans, the millis to a Date, and the type and state text
 * through static helpers. The cursor is closed on every exit, but the query is released only from
 * finalize, so repeated calls reuse it.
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

public final class MessageRowsCallable
        implements Callable {
    public final ChatDatabase database;
    public final RoomSQLiteQuery query;

    public MessageRowsCallable(ChatDatabase chatDatabase, RoomSQLiteQuery roomSQLiteQuery) {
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
            // Looked up once before the loop and reused for each row.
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
            // Presized to the row count; with no rows the loop body never runs and an empty list
            // is returned.
            ArrayList messages = new ArrayList(cursor.getCount());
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
                // Any nonzero value reads as true: a stored 1 or 2 both give true, and only 0
                // gives false. hidden and read follow the same rule.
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
                // getClass only forces a NullPointerException when cache is null; the millis
                // become a Date directly, e.g. 1000 gives one second after the epoch.
                chatDatabase.cache.getClass();
                date = new Date(dateMillis);
                typeValue = cursor.getString(typeIndex);
                // typeConverter and stateConverter are likewise only null-checked; the conversions
                // go through the static ReportingHelper.fromData and ChatTypeFinder.find.
                chatDatabase.typeConverter.getClass();
                type = ReportingHelper.fromData(typeValue);
                stateValue = cursor.getString(stateIndex);
                chatDatabase.stateConverter.getClass();
                state = ChatTypeFinder.find(stateValue);
                // error is the only column tested with isNull before it is read.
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
        // Runs only when the garbage collector reclaims this object, at no fixed time, so the
        // query stays out of Room's pool until then.
        query.release();
    }
}
