package chat.di

/** The chat screen's graph holder, as the fragment's wiring names it. */
typealias ChatViewModelSupplier = app.viewmodel2.ChatGraphFactory
