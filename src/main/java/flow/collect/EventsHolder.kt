package flow.collect

/** The parameter of PhotoLoadUseCase: whether the profile page is observed as cached. */
class EventsHolder(val fromCache: Boolean)
