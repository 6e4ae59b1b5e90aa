package deeplink

/** The home tabs a deep link opens, matched by the link's host. */
enum class DeepLinkTab(val host: String) {
    SearchTab("search"),
    BrivoFenTab("brivofen"),
}
