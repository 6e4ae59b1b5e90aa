package utils

import app.flow.BaseViewModel
import either.ApiResponse
import either.Left

/** A failed call shows its error on the view model's error state; a successful one changes nothing. */
fun BaseViewModel.handleResult(result: ApiResponse<*, Throwable>) {
    if (result is Left) {
        currentState.value = result.a
    }
}
