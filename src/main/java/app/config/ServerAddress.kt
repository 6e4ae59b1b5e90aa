package app.config

/**
 * Where the app's servers are. Each address keeps its given value, unless the setting
 * [SETTING] (a system property such as http://127.0.0.1:8080) names one server that answers for
 * all of them; the address's path is kept.
 */
object ServerAddress {
    const val SETTING = "app.server"

    @JvmStatic
    fun of(address: String): String {
        val server = System.getProperty(SETTING)?.trimEnd('/') ?: return address
        return server + "/" + address.substringAfter("://").substringAfter('/', "")
    }
}
