/*
 * Keeps the help-center questions in a state flow and loads them once on creation. A refresh runs
 * the provider inside launchScoped and unwraps its result. It wraps each entry as a QuestionItem
 * with false, then publishes the new list.
 */
package app.profile.helpcenter

import app.data.flow.ThemeOptionsProvider
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.safety.QuestionItem
import app.usecase.DispatcherHolder
import kotlinx.coroutines.flow.MutableStateFlow
import utils.unwrap
import router.parcel.Router

class HelpCenterViewModel(
    router: Router,
    analytics: EventListener,
    private val getQuestionDataUseCase: ThemeOptionsProvider
) : AnalyticsViewModel(router, analytics) {

    /**
     * Starts empty, so collectors see an empty list until the first load completes.
     */
    val questionsState = MutableStateFlow<List<QuestionItem>>(emptyList())

    init {
        refreshQuestions(false)
    }

    fun refreshQuestions(force: Boolean) {
        launchScoped {
            getQuestionDataUseCase(DispatcherHolder).unwrap().map { item ->
                QuestionItem(item, false)
            }.also {
                questionsState.value = it
            }
        }
    }
}
