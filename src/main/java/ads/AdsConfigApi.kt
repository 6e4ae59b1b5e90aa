package ads

/**
 * The server's ads configuration service, as ServiceProviderFactory id 27 creates it from the
 * app's Retrofit. No call of it is made by the app's code yet.
 */
interface AdsConfigApi
