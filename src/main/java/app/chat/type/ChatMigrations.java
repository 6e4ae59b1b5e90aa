/*
 * Holds one shared ChatMigration for each consecutive version step from 1 to 6, all created once
 * when the class is initialized.
 */
package app.chat.type;

public abstract class ChatMigrations {
    public static final ChatMigration migration1To2;
    public static final ChatMigration migration2To3;
    public static final ChatMigration migration3To4;
    public static final ChatMigration migration4To5;
    public static final ChatMigration migration5To6;

    static {
        // Each third argument selects a case in ChatMigration.migrate. The last one passes 4,
        // which reaches the default case.
        migration1To2 = new ChatMigration(1, 2, 0);
        migration2To3 = new ChatMigration(2, 3, 1);
        migration3To4 = new ChatMigration(3, 4, 2);
        migration4To5 = new ChatMigration(4, 5, 3);
        migration5To6 = new ChatMigration(5, 6, 4);
    }
}
