package app.flow3

import app.params.DateRangeParams
import app.usecase.UseCase
import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow
import tracking.UserActivity
import java.util.Date

/**
 * The user's activities on this device (profiles seen, messages sent): saves them through the
 * save use case and reads them back through the query use case.
 */
class Scheduler(
    private val saveActivity: UseCase<UserActivity, Unit>,
    private val activitiesQuery: FlowUseCase<DateRangeParams, List<UserActivity>>,
) {

    /** Saves one activity; a failed save is dropped, so the caller's action goes on. */
    suspend fun trackActivity(activity: UserActivity) {
        saveActivity(activity)
    }

    /** The activities from date on, again whenever the stored activities change. */
    fun observeActivities(date: Date): Flow<List<UserActivity>> = activitiesQuery(DateRangeParams(date, null))
}
