package chat

/** The chat screen's creator: user id, the screen it is opened from, the result key. */
typealias ChatCreator = app.core.CursorMapper
