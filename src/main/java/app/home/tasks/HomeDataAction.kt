package app.home.tasks

import app.usecase.DispatcherHolder
import repository.ScreenRepository
import app.usecase.SuspendUseCase

class HomeDataAction(
    private val homeDataProvider: ScreenRepository
) : SuspendUseCase<DispatcherHolder, Boolean>(5) {

    /**
     * Whether the terms of use must be shown, as the data source reports it.
     */
    override suspend fun execute(dispatcherHolder: DispatcherHolder): Boolean {
        return homeDataProvider.dataSource.isTermsOfUseRequired()
    }
}
