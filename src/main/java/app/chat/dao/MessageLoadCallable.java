/*
 * Runs a prepared Room query once and builds a LocalChatMessage from the first row found, or
 * returns null if there is none. Each column index is looked up by name. Stored integers, text and
 * milliseconds are then converted back into booleans, enums and a Date. The cursor and the query
 * are released in a finally block once the cursor has been opened.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.chat.type.ChatTypeFinder;
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.StateKind;
import app.config.MessageType;
import chat.model.LocalChatMessage;
import app.support.ReportingHelper;

import java.util.Date;
import java.util.concurrent.Callable;

public final class MessageLoadCallable implements Callable {
    public final ChatDatabase database;
    public final RoomSQLiteQuery query;

    public MessageLoadCallable(ChatDatabase database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        long messageId;
        String direction = null;
        // Opening happens outside the try, so a failure here skips both close and release.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false);
        try {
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
            LocalChatMessage localChatMessage = null;
            // If moveToFirst fails because there are no rows, nothing is mapped and null is
            // returned. Rows after the first are never visited.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                messageId = cursor.getLong(messageIdIndex);
                String chatId = cursor.getString(chatIdIndex);
                // Any non-zero stored integer, for example 5, reads as true, and only 0 reads as
                // false.
                boolean out = cursor.getInt(outIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean read = cursor.getInt(readIndex) != 0;
                long dateMillis = cursor.getLong(dateIndex);
                // This getClass result is not used. The Date comes directly from the stored
                // milliseconds.
                this.database.cache.getClass();
                Date date = new Date(dateMillis);
                String typeValue = cursor.getString(typeIndex);
                this.database.typeConverter.getClass();
                // Conversion calls the static ReportingHelper.fromData and ChatTypeFinder.find, so
                // the converter fields take no part in producing these values.
                MessageType type = ReportingHelper.fromData(typeValue);
                String stateValue = cursor.getString(stateIndex);
                this.database.stateConverter.getClass();
                StateKind state = ChatTypeFinder.find(stateValue);
                // Only error is tested for SQL NULL, and direction keeps its initial null in that
                // case. The other text columns are read without a check.
                if (!cursor.isNull(errorIndex)) {
                    direction = cursor.getString(errorIndex);
                }
                String text = cursor.getString(textIndex);
                localChatMessage = new LocalChatMessage(id, messageId, chatId, out, hidden, read, date, type, state, direction, text);
            }
            return localChatMessage;
        } finally {
            // Close and release happen on a normal return and also when mapping throws.
            cursor.close();
            this.query.release();
        }
    }
}
