/*
 * Loads one page of profiles for the hot-or-not deck. The filter and offset in Params become the
 * arguments of the remote fetch. Each returned user becomes a BrivoFenCard, and its photo paths
 * are passed through PhotoUrlBuilder together with the user's itemId.
 */
package app.brivofen

import app.config.Gender
import app.usecase.UseCase
import app.brivofen.item.BrivoFenCard
import app.photo2.PhotoUrlBuilder
import app.remote.RemoteHolder
import com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity.BrivoFenItem

class BrivoFenItemsLoader(
    private val brivoFenManager: RemoteHolder,
    private val imageManager: PhotoUrlBuilder
) : UseCase<Params, List<BrivoFenCard>>() {

    override suspend fun execute(params: Params): List<BrivoFenCard> {
        val filter = params.filter
        // The page size is fixed at 30, and the offset is passed unchanged from Params.
        return brivoFenManager.remote.fetch(
            Gender.Man in filter.genders,
            Gender.Woman in filter.genders,
            filter.online,
            filter.age.minAge,
            filter.age.maxAge,
            params.offset,
            30
        ).map { user ->
            val iden = user.username ?: ""
            val ageFrom = user.lookingForAgeFrom
            val ageTo = user.lookingForAgeTo
            // The age range is kept only when both bounds exist, so a lower bound of 18 with no
            // upper bound gives a null Age.
            val lookingFor = BrivoFenItem.LookingFor(
                if (ageFrom != null && ageTo != null) BrivoFenItem.LookingFor.Age(ageFrom, ageTo) else null,
                user.lookingForGenders.map { value ->
                    Gender.fromValue(value)
                }
            )
            BrivoFenCard(
                iden,
                user.imageUrl?.let { imageManager.buildPhotoUrl(user.itemId, it) },
                user.additionalImageUrls?.map {
                    imageManager.buildPhotoUrl(user.itemId, it)
                },
                user.userId,
                user.city,
                user.distanceKm,
                user.fullImage,
                user.age,
                user.name,
                user.sendMessageEnabled,
                lookingFor
            )
        }
    }
}
