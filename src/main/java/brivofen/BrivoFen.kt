/*
 * Holds one person's profile: identifiers, photos, self-description, wanted age range, sexuality,
 * status, country, age, name, online flag and wishes.
 */
package brivofen

data class BrivoFen(
    val id: Int,
    val publicId: String?,
    val photoId: String?,
    val photos: List<Any?>?,
    val aboutMe: String?,
    val lookingForMinAge: Int?,
    val lookingForMaxAge: Int?,
    val sexuality: String?,
    val relationshipStatus: String?,
    val countryName: String?,
    val age: Int,
    val name: String,
    val online: Boolean,
    val lookingFor: List<Any?>
)
