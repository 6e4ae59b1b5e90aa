package app.home

import app.usecase.DispatcherHolder
import app.utils.getOrDefault
import app.utils.openScreen

internal suspend fun HomeViewModel.termsOfUseCoroutine() {
    val result = isNeedToShowTermsOfUseUseCase(DispatcherHolder)
    // A failed check counts as false, so the terms screen stays hidden.
    val isNeedToShowTerms = getOrDefault(result, false)
    if (isNeedToShowTerms) openScreen(router, homeScreensProvider.termsOfUseScreen())
}
