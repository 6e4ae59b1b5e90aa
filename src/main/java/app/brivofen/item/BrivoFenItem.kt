/*
 * Immutable data class grouping one user's public fields. Photo id, photo list, text details and
 * country may be null, while age, name, online flag and lookingFor are always set.
 */
package app.brivofen.item

import com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity.BrivoFenItem.LookingFor

data class BrivoFenItem(
    val publicId: String,
    val photoId: String?,
    val photos: List<String>?,
    val aboutMe: String?,
    val sexuality: String?,
    val relationshipStatus: String?,
    val countryName: String?,
    val age: Int,
    val name: String,
    val online: Boolean,
    val lookingFor: LookingFor,
)
