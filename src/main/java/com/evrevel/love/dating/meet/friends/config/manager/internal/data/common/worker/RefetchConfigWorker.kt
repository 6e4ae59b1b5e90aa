/*
 * Runs a config sync job as a WorkManager coroutine worker. The constructor builds the
 * ConfigSyncJob by hand from the application component, a provider wrapped in DoubleCheck and a
 * listener set. doWork then runs the job once per attempt and reports success, or asks WorkManager
 * to retry if the job throws.
 */
package com.evrevel.love.dating.meet.friends.config.manager.internal.data.common.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import di.AppComponent
import di.AppComponent2
import app.config.sync.ConfigSyncJob
import dagger.internal.DoubleCheck
import app.AppFactory
import app.di.DependencyProvider as WorkManagerFactory
import app.viewmodel2.SwitchingProvider
import app.remoteconfig.RemoteConfigDefaults
import app.data.ActivityDao
import app.usecase.execute
import either.asEnd

class RefetchConfigWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    /**
     * Assigned in init, so it is set before WorkManager can call doWork.
     */
    lateinit var fetchConfigUseCase: ConfigSyncJob
    init {
        // Resolve the use case's dependencies from the application component.
        val appComponent = AppFactory[applicationContext] as AppComponent
        val activityDao = ActivityDao(5)
        val switchingProvider = SwitchingProvider(appComponent, 11)
        // DoubleCheck caches the first get() result; here the provider is local and get() is
        // called only once.
        val workManagerProvider = DoubleCheck.provider(WorkManagerFactory(activityDao, switchingProvider))
        val listenerSet = (appComponent as AppComponent2).eventListener()
        
        // Construction of the worker fails if the component returned null for the listener set.
        Preconditions.checkNotNullFromComponent(listenerSet)
        // The cast throws ClassCastException if the provider yields anything other than a
        // WorkManager.
        val workManager = workManagerProvider.get() as WorkManager
        val keyEncoder = RemoteConfigDefaults.create(activityDao)
        fetchConfigUseCase = ConfigSyncJob(listenerSet, workManager, keyEncoder)
    }

    override suspend fun doWork(): Result {
        try {
            val remoteConfig = fetchConfigUseCase.execute(true)
            remoteConfig.asEnd()
            return Result.success()
        } catch (e: Exception) {
            return Result.retry()
        }
    }
}
