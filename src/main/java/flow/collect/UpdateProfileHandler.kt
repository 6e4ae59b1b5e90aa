/*
 * Applies one ProfileChange by reading the current profile once and comparing the field that the
 * change targets. The matching repository method is called only when the values differ, so
 * repeating an unchanged value does nothing. The profile source is built the same way as
 * PhotoLoadUseCase's non-cached path, except that a null campaign name is passed on as null rather
 * than replaced.
 */
package flow.collect

import app.home.tasks.IndexedFlow
import install.InstallInfo
import app.profile.domain.ProfileRepository
import app.profile.repository.ProfileFetcher
import app.profile.repository.ProfileRepositoryImpl
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import app.usecase.SuspendUseCase

class UpdateProfileHandler(
    val request: InstallInfo,
    repository: ProfileRepositoryImpl,
) : SuspendUseCase<ProfileChange, Unit>(5) {

    val repository: ProfileRepository = repository

    override suspend fun execute(change: ProfileChange) {
        applyChange(change)
    }

    private suspend fun applyChange(change: ProfileChange) {
        val campaign = request.getCampaignName()
        val sourceId = request.getSourceId()
        // This cast cannot fail, because the field is only set from the ProfileRepositoryImpl
        // constructor argument.
        val repositoryImpl = repository as ProfileRepositoryImpl
        // The ProfileFetcher given to onStart runs before the local profile flow is collected.
        val source = IndexedFlow(
            repositoryImpl.localSource.observeProfile(sourceId, campaign).onStart(
                ProfileFetcher(null, repositoryImpl, campaign, sourceId, 0)
            ),
            11
        )
        // Only the first emission is used. A null profile ends the call without any repository
        // call, and a flow that completes empty makes first() throw NoSuchElementException.
        val profile = source.first() as MyProfile? ?: return
        when (change) {
            is Name -> {
                if (profile.name != change.value) {
                    repositoryImpl.deleteByName(change.value)
                }
            }
            is PhotoId -> {
                if (profile.photoId != change.value) {
                    repositoryImpl.fetchByHandle(change.value)
                }
            }
            is AboutMe -> {
                if (profile.aboutMe != change.value) {
                    repositoryImpl.fetchProfile(change.value)
                }
            }
            is Gender -> {
                if (profile.gender != change.value) {
                    repositoryImpl.saveSettings(change.value)
                }
            }
            is Location -> {
                if (profile.location != change.value) {
                    repositoryImpl.fetchByEmail(change.value)
                }
            }
            is Birthday -> {
                if (profile.birthday != change.value) {
                    repositoryImpl.fetchByDate(change.value)
                }
            }
            is BodyType -> {
                if (profile.bodyTypeId != change.value) {
                    repositoryImpl.fetchById(change.value)
                }
            }
            is RelationshipStatus -> {
                if (profile.relationshipStatusId != change.value) {
                    repositoryImpl.fetchPhotos(change.value)
                }
            }
            is Sexuality -> {
                if (profile.sexualityId != change.value) {
                    repositoryImpl.fetchFriends(change.value)
                }
            }
            is Genders -> {
                if (profile.lookingFor.genders != change.value) {
                    repositoryImpl.saveAll(change.value)
                }
            }
            is MinAge -> {
                if (profile.lookingFor.ageRange.min != change.value) {
                    repositoryImpl.updateMinAge(change.value)
                }
            }
            is MaxAge -> {
                if (profile.lookingFor.ageRange.max != change.value) {
                    repositoryImpl.updateMaxAge(change.value)
                }
            }
            is Language -> {
                // For example, Locale("en") gives "eng", and a stored "ENG" lowercases to the same
                // value, so the call is skipped. A locale without a three-letter code makes
                // getISO3Language throw MissingResourceException.
                val locale = change.value.getISO3Language().lowercase()
                if (profile.language.lowercase() != locale) {
                    repositoryImpl.fetchCount(locale)
                }
            }
            is DataFlag -> {
                if (profile.data.flag != change.value) {
                    // Only flag is replaced; every other data field is passed back as it was read.
                    repositoryImpl.saveProfile(profile.data.copy(flag = change.value))
                }
            }
            is UnlockPhotos -> {
                // toSet keeps first-occurrence order, so ["a","b","a"] becomes ["a","b"]. A stored
                // ["b","a"] still differs, so saveProfile is called.
                val unlockedIds = change.value.toSet()
                if (profile.data.unlockedPhotoIds != unlockedIds.toList()) {
                    repositoryImpl.saveProfile(
                        profile.data.copy(unlockedPhotoIds = unlockedIds.toList())
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
