package app.profile

/** One body type the profile can choose, as the server lists it: its id and shown title. */
data class ProfileMoreBodyType(val id: Int, val title: String)

/** One sexuality the profile can choose, as the server lists it: its id and shown title. */
data class ProfileMoreSexuality(val id: Int, val title: String)

/** One relationship status the profile can choose, as the server lists it: its id and shown title. */
data class ProfileMoreRelationshipStatus(val id: Int, val title: String)
