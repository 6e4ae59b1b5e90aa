package app.config

/**
 * Registration calls use a different host than the default API URL.
 */
data class AppConfig(
	val defaultApiUrl: String = "https://m.service.example/",
	
	val registerApiUrl: String = "https://service.example/",
	
	val environment: Environment = Environment.Prod
)
