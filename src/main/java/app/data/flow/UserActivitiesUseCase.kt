/*
 * Streams the scheduler's activities newer than now minus a fixed duration; the cutoff is taken
 * when createFlow runs, not on each collection.
 */
package app.data.flow

import app.flow3.Scheduler
import app.image.Duration
import app.image.minusDuration
import billing.FlowUseCase
import app.usecase.NoParams
import kotlinx.coroutines.flow.Flow
import java.util.Date

class UserActivitiesUseCase(val userActivitiesManager: Scheduler) : FlowUseCase<NoParams, Any>() {
    override fun createFlow(params: NoParams): Flow<Any> {
        val date = Date().minusDuration(Duration(5, 3))
        return userActivitiesManager.observeActivities(date)
    }
}
