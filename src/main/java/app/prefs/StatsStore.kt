package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.preferences.observeAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every observe flow runs on Dispatchers.IO through flowOn, and emits the given default while the
 * key is unset.
 */
class StatsStore(val preferences: SharedPreferences) {
    fun observeLikedCount(): Flow<Int> = preferences.observeAsFlow<Int>("liked_count", 0)
        .flowOn(Dispatchers.IO)

    fun observeMutualCount(): Flow<Int> = preferences.observeAsFlow<Int>("mutual_count",
        0
    ).flowOn(Dispatchers.IO)

    fun observeVisitCount(): Flow<Int> = preferences.observeAsFlow<Int>("visit_count", 0)
        .flowOn(Dispatchers.IO)

    fun observeLookingForOnline(): Flow<Boolean> = preferences.observeAsFlow<Boolean>("looking_for_online",
        true
    ).flowOn(Dispatchers.IO)

    fun observeBrivoFenProgress(): Flow<Int> = preferences.observeAsFlow<Int>("hot_or_not_activity_progress",
        0
    ).flowOn(Dispatchers.IO)

    /**
     * Returns 0, never null, when media_sent is unset.
     */
    fun getMediaSent(): Int? = preferences.getInt("media_sent", 0)

    /**
     * commit = true writes synchronously, so the flag is stored before this returns.
     */
    fun markTwoMessagesSent() = preferences.edit(commit = true) { putBoolean("two_messages_sent", true) }

    /** Drops every stored value when the session ends; written synchronously like the flag above. */
    fun clear() = preferences.edit(commit = true) { clear() }

    /** Stores whether the search looks for online users only, read back by observeLookingForOnline. */
    fun setLookingForOnline(online: Boolean) = preferences.edit { putBoolean("looking_for_online", online) }

    /** Sets the counters that observeVisitCount, observeLikedCount and observeMutualCount read. */
    fun updateVisitCount(count: Int) = preferences.edit { putInt("visit_count", count) }

    fun updateLikedCount(count: Int) = preferences.edit { putInt("liked_count", count) }

    fun updateMutualCount(count: Int) = preferences.edit { putInt("mutual_count", count) }

    /** The same preferences, under the name the rating prompt reads its dates by. */
    val store: SharedPreferences get() = preferences
}
