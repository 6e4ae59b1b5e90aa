package app.tracking

/** The chat screen's tracker; the fragment makes one per attach and keeps it for its lifetime. */
class ChatTracker
