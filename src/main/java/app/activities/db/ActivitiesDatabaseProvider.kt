/*
 * Lazily builds the user activities Room database, shared by every provider instance through the
 * companion. The context comes from the wrapped provider, and a schema change drops the old data
 * instead of migrating it.
 */
package app.activities.db

import android.content.Context
import androidx.room.Room
import com.evrevel.love.dating.meet.friends.user.activities.manager.internal.data.local.UserActivitiesDatabase
import javax.inject.Provider

/** Kind 18: the user activities database on the context its provider gives, one per process. */
class ActivitiesDatabaseProvider(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {

    override fun get(): Any {
        return when (kind) {
            // Double-checked locking: the outer read skips the lock once built, and the inner read
            // stops two racing threads from each building a database.
            18 -> instance ?: synchronized(lock) {
                // Only the application context is kept.
                instance ?: Room.databaseBuilder(
                    (provider.get() as Context).applicationContext,
                    UserActivitiesDatabase::class.java,
                    "user_activities.db"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
            else -> throw IllegalArgumentException("No activities database binding $kind")
        }
    }

    companion object {
        /**
         * Volatile so that a thread reading outside the lock sees a fully built database.
         */
        @Volatile
        private var instance: UserActivitiesDatabase? = null

        private val lock = Any()
    }
}
