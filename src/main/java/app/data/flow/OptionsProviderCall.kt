package app.data.flow

import app.search.model.ListItem
import app.usecase.DispatcherHolder
import either.ApiResponse
import either.Left
import either.Right
import kotlin.coroutines.cancellation.CancellationException

/** Calls the safety list's provider as a use case: Right with its entries, or Left with what it threw. */
@Suppress("UNCHECKED_CAST")
suspend operator fun OptionsProvider.invoke(params: DispatcherHolder): ApiResponse<List<ListItem>, Throwable> = try {
    Right(invoke(null, params) as List<ListItem>)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Left(e)
}
