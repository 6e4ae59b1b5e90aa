package app.home.tasks

import app.usecase.DispatcherHolder
import homedata.ScreenRepository
import app.usecase.SuspendUseCase

class HomeDataAction(
    private val homeDataProvider: ScreenRepository
) : SuspendUseCase<DispatcherHolder, Any?>(5) {

    /**
     * The result is untyped, so callers must cast whatever the data source fetches.
     */
    override suspend fun execute(dispatcherHolder: DispatcherHolder): Any? {
        return homeDataProvider.dataSource.fetch()
    }
}
