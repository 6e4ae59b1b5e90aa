package chat.di

/** The component bindings the chat graph reads, picked by index (see SwitchingProvider). */
typealias ChatDependencyProvider = app.viewmodel2.SwitchingProvider
