/*
 * Applies one chat-database schema change per Room migration, chosen by the step number given at
 * construction rather than by the version pair. Room calls migrate when it upgrades from
 * startVersion to endVersion. Steps that change the constraints or columns of chat_messages
 * rebuild the table: they create chat_messages_tmp with the target definition, copy every row into
 * it, drop the old table and rename the copy.
 */
package app.chat.type;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ChatMigration extends Migration {
    // selects which schema change this migration applies
    public final int step;

    /**
     * The version pair goes to Room's Migration and step is kept separately. Values 0 to 3 pick a
     * fixed case, and any other value falls to the default case, including the 4 used for version
     * 5 to 6.
     */
    public ChatMigration(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch(this.step) {
            case 0: {
                // SQLite's ALTER TABLE cannot change column constraints, so the table is rebuilt.
                // Because the foreign key is DEFERRABLE INITIALLY DEFERRED, each chat_id is
                // checked against chats only at commit.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages_tmp` (`id` TEXT NOT NULL, `message_id` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `out` INTEGER NOT NULL, `read` INTEGER NOT NULL, `date` INTEGER NOT NULL, " + "`type` TEXT NOT NULL, `state` TEXT NOT NULL, `error` TEXT, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                // Both column lists are named explicitly, so the copy does not depend on the old
                // table's column order. A row that breaks a NOT NULL column makes execSQL throw
                // and stops the migration.
                db.execSQL("INSERT INTO chat_messages_tmp (`id`, `message_id`, `chat_id`, `out`, `read`, `date`, `type`, `state`, `error`, `text`) SELECT `id`, `message_id`, `chat_id`, `out`, `read`, `date`" + ", `type`, `state`, `error`, `text` FROM `chat_messages`");
                // The drop must come after the copy, or the messages would be lost before the
                // rename puts the copy in place.
                db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
                db.execSQL("ALTER TABLE chat_messages_tmp RENAME TO `chat_messages`");
                break;
            }
            case 1: {
                // Only adds a table keyed by chat id, holding at most one unsent text per chat
                // that is deleted along with its chat; existing rows are not touched.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_unsent_message` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `chats`(`id`)" + " ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                break;
            }
            case 2: {
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages_tmp` (`id` TEXT NOT NULL, `message_id` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `out` INTEGER NOT NULL, `read` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` TEXT NOT NULL, `error` TEXT, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                db.execSQL("INSERT INTO chat_messages_tmp (`id`, `message_id`, `chat_id`, `out`, `read`, `date`, `type`, `state`, `error`, `text`) SELECT `id`, `message_id`, `chat_id`, `out`, `read`, `date`, `type`, `state`, `error`, `text` FROM `chat_messages`");
                db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
                db.execSQL("ALTER TABLE chat_messages_tmp RENAME TO `chat_messages`");
                break;
            }
            case 3: {
                // Indexes chat_id so a chat's messages can be found without a full scan. IF NOT
                // EXISTS makes the statement harmless when the index is already there.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_chat_id` ON `chat_messages` (`chat_id`)");
                break;
            }
            default: {
                // Adding the column first gives every existing row hidden = 0, so the copy below
                // can fill the NOT NULL hidden column of the new table.
                db.execSQL("ALTER TABLE `chat_messages` ADD COLUMN `hidden` INTEGER DEFAULT 0");
                // This definition leaves out the DEFAULT, so hidden ends up NOT NULL with no
                // default, which is the form onValidateSchema expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages_tmp` (`id` TEXT NOT NULL, `message_id` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `out` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `read` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` TEXT NOT NULL, `error` TEXT, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                db.execSQL("INSERT INTO chat_messages_tmp (`id`, `message_id`, `chat_id`, `out`, `hidden`, `read`, `date`, `type`, `state`, `error`, `text`) SELECT `id`, `message_id`, `chat_id`, `out`, " + "`hidden`, `read`, `date`, `type`, `state`, `error`, `text` FROM `chat_messages`");
                db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
                db.execSQL("ALTER TABLE chat_messages_tmp RENAME TO `chat_messages`");
                // Dropping chat_messages also dropped its chat_id index, so the index is created
                // again on the renamed table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_chat_id` ON `chat_messages` (`chat_id`)");
            }
        }
    }
}
