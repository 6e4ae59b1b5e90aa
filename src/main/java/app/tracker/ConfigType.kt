package app.tracker

/** Marks an Int that holds the tracker's backend type: 1 production, 2 development, 3 none (TrackerApiFactory gives NoOpTrackerApi). */
@Retention(AnnotationRetention.SOURCE)
annotation class ConfigType
