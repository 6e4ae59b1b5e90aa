package companions

/** A screen class's static companion, told apart by kind; it holds nothing else. */
class ScreenCompanion(val kind: Int)
