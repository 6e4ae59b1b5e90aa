package debug

/** Receives each line written to the tracker log, with its time prefix. */
interface LogListener {
    fun writeLogEntry(line: String)
}
