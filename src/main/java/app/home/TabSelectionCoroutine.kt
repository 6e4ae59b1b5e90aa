/*
 * Saves the tab's key under "tab_type", then marks that tab shown.
 */
package app.home

import app.config.HomeTab

suspend fun HomeViewModel.tabSelectionCoroutine(item: HomeTab) {
    handle["tab_type"] = item.key
    setTabAsShownUseCase(item)
}
