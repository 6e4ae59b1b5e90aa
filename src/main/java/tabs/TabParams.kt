package tabs

/** Names a tab for the use cases that read or set its stored "shown" flag. */
interface TabParams {
    val tab: String
}
