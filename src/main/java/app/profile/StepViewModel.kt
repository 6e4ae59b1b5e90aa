package app.profile

import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.data.flow.MyProfileSyncUseCase
import app.data.flow.ReferenceClearUseCase
import app.data.flow.ReferenceFetchUseCase
import app.data.flow.ReferenceSyncUseCase
import app.safety.LoadMode
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import router.parcel.Router

class StepViewModel(
    router: Router,
    analytics: EventListener,
    profile: MyProfile,
    step: LoadMode,
    val scopeFlowTag: FlowTag,
    val setProfileUseCase: MyProfileSyncUseCase,
    val getBodyTypesUseCase: ReferenceFetchUseCase,
    val getSexualitiesUseCase: ReferenceSyncUseCase,
    val getRelationshipStatusesUseCase: ReferenceClearUseCase,
) : AnalyticsViewModel(router, analytics) {

    val profileState = MutableStateFlow(profile)
    /**
     * Both start from the same profile.
     */
    val savedProfile = MutableStateFlow(profile)

    val bodyType = MutableStateFlow<List<ProfileMoreBodyType>?>(null)
    val sexuality = MutableStateFlow<List<ProfileMoreSexuality>?>(null)
    val relationshipStatus = MutableStateFlow<List<ProfileMoreRelationshipStatus>?>(null)

    val stepState = MutableStateFlow(step)
    /**
     * One buffered slot lets a non-suspending tryEmit hand a signal to a collector that is not
     * ready yet.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The options of the current step: null while its list is still loading; steps that need no
     * list have Unit.
     */
    val stepContent: Flow<Any?> = combine(stepState, bodyType, sexuality, relationshipStatus) { step, bodyTypes, sexualities, statuses ->
        when (step) {
            LoadMode.BodyType -> bodyTypes
            LoadMode.Sexuality -> sexualities
            LoadMode.RelationshipStatus -> statuses
            else -> Unit
        }
    }

    init {
        // A list step's options load when the step is first shown, each list once.
        stepState.onEach { step ->
            when {
                step == LoadMode.BodyType && bodyType.value == null -> launchScoped(block = loadFirstValue())
                step == LoadMode.Sexuality && sexuality.value == null -> launchScoped(block = loadSecondValue())
                step == LoadMode.RelationshipStatus && relationshipStatus.value == null -> launchScoped(block = loadThirdValue())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Applies [update] to the profile being edited, which is savedProfile, as the steps' own edits
     * are; profileState keeps the last saved one (saveProfile).
     */
    fun onProfileChanged(update: MyProfile.() -> MyProfile) {
        savedProfile.value = savedProfile.value.update()
    }

    override fun openFlow(back: Boolean) {
        if (back) {
            super.openFlow(true)
        } else {
            // Moves to the previous step; on the first step or once done the flow itself is left
            val step = stepState.value
            val currentStep = step.ordinal

            // Clamped at 0, so on the first step nextStep equals currentStep and the flow is left
            // instead.
            val nextStep = maxOf(0, currentStep - 1)

            if (nextStep == currentStep || step == LoadMode.Done) {
                super.openFlow(false)
            } else {
                // Relies on LoadMode's declaration order being the step order; ordinal 3 steps
                // back to values()[2].
                stepState.value = LoadMode.values()[nextStep]
            }
        }
    }
}
