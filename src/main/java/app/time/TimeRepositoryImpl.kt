/*
 * Keeps a ticking clock from the last date set, and the running tick loop is cancelled whenever a
 * new value comes through the flow. The latest tick is held in a state flow that getLatestDate
 * reads.
 */
package app.time

import app.home.tasks.IndexedFlow
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import sync.TimeRepository

class TimeRepositoryImpl(scope: CoroutineScope) : TimeRepository {

    val latestDate = MutableStateFlow<Date?>(null)

    val dateFlow: StateFlow<Date?> = IndexedFlow(latestDate, 11)
        .transformLatest { date -> collectPeriodically(this, date as Date) }
        .stateIn(scope, SharingStarted.Lazily, null)

    override suspend fun getLatestDate(): Date? {
        return dateFlow.value
    }

    override fun setDate(date: Date) {
        latestDate.value = date
    }
}
