package repository

/** The home screen's data: whether the terms of use must be shown comes from [dataSource]. */
class ScreenRepository(val dataSource: RemoteStore)
