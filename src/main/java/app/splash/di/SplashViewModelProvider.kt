package app.splash.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.start.SplashModule
import javax.inject.Provider

/** The factory that makes the splash view model with its saved state. */
class SplashViewModelProvider(private val module: SplashModule) : Provider<ViewModelProvider.Factory> {

    override fun get(): ViewModelProvider.Factory = viewModelFactory {
        initializer { module.create(createSavedStateHandle()) }
    }
}
