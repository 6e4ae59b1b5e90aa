package app.time

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date
import kotlin.time.Duration.Companion.seconds

// Emits the start date, then a date one second later every second.
suspend fun collectPeriodically(collector: FlowCollector<Date>, startDate: Date) {
    var dat: Date = startDate
    collector.emit(dat)
    while (true) {
        dat = Date(dat.time + 1.seconds.inWholeMilliseconds)
        delay(1.seconds)
        collector.emit(dat)
    }
}
