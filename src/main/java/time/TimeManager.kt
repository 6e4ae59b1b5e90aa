package time

import java.util.Date

/** The clock that new chat messages are dated by. */
class TimeManager {

    /** The current time. */
    fun load(): Date = Date(System.currentTimeMillis())
}
