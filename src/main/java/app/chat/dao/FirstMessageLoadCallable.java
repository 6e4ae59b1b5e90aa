/*
 * Runs a prepared Room query once and maps at most its first row to a LocalChatMessage, or returns
 * null when there are no rows. Columns are found by name. Each stored value is turned back into
 * its field type, partly through helpers reached from the ChatDatabase. Once the cursor is open,
 * it is closed and the query released whether mapping returns or throws.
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

public final class FirstMessageLoadCallable implements Callable {
    public final ChatDatabase database;
    public final RoomSQLiteQuery query;

    public FirstMessageLoadCallable(ChatDatabase database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        long messageId;
        String direction = null;
        // The cursor is opened before the try, so if opening throws, neither close nor release in
        // the finally block runs.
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
            // Only the first row is read and any further rows are ignored. An empty result leaves
            // localChatMessage null, and that null is returned.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                messageId = cursor.getLong(messageIdIndex);
                String chatId = cursor.getString(chatIdIndex);
                // Flags are stored as integers, so any non-zero value such as 2 reads as true and
                // only 0 reads as false.
                boolean out = cursor.getInt(outIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean read = cursor.getInt(readIndex) != 0;
                long dateMillis = cursor.getLong(dateIndex);
                // The getClass result is discarded. The Date is built straight from the stored
                // long as milliseconds since the epoch.
                this.database.cache.getClass();
                Date date = new Date(dateMillis);
                String typeValue = cursor.getString(typeIndex);
                this.database.typeConverter.getClass();
                // Type text goes through the static ReportingHelper.fromData, and state text goes
                // through the static ChatTypeFinder.find. The converter instances are not used for
                // either conversion.
                MessageType type = ReportingHelper.fromData(typeValue);
                String stateValue = cursor.getString(stateIndex);
                this.database.stateConverter.getClass();
                StateKind state = ChatTypeFinder.find(stateValue);
                // error is the only column checked for SQL NULL. A NULL leaves direction null, and
                // any other value is copied into it.
                if (!cursor.isNull(errorIndex)) {
                    direction = cursor.getString(errorIndex);
                }
                String text = cursor.getString(textIndex);
                localChatMessage = new LocalChatMessage(id, messageId, chatId, out, hidden, read, date, type, state, direction, text);
            }
            return localChatMessage;
        } finally {
            // This runs after the return value has been computed and also when mapping throws.
            cursor.close();
            this.query.release();
        }
    }
}
