package ads

/** Holds the ads configuration service (ServiceProviderFactory id 25 over id 27). */
class AdsConfigRepository(val api: AdsConfigApi)
