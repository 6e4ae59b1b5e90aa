/*
 * Runs the terms-of-use check and, if it yields true (fallback false), navigates to the terms
 * screen.
 */
package app.home

import app.usecase.DispatcherHolder
import either.asEndOrDefault

internal suspend fun HomeViewModel.termsOfUseCoroutine() {
    val result = isNeedToShowTermsOfUseUseCase(DispatcherHolder)
    val isNeedToShowTerms = result.asEndOrDefault(false)
    if (isNeedToShowTerms) router.navigate(homeScreensProvider.termsOfUseScreen())
}
