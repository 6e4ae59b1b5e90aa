package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date as the server takes a birth date: yyyy-MM-dd. */
fun Date.formatLikeIOs(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
