package app.config

/**
 * Registration calls use a different host than the default API URL.
 */
data class AppConfig(
	val defaultApiUrl: String = ServerAddress.of("https://m.service.example/"),
	
	val registerApiUrl: String = ServerAddress.of("https://service.example/"),
	
	val environment: Environment = Environment.Prod
) {

	/** The host that private chat photos are addressed under; their ids follow it. */
	fun locationHost(): String = "https://m.chatapp.example/"
}
