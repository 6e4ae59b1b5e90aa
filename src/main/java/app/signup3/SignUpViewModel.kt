/*
 * Drives the sign-up steps and account creation. The FragmentType given at construction fixes
 * which steps are offered and which one is terminal: type ordinal 0 walks all four steps and
 * creates a general account after Password, while ordinals 1 and 2 stop at Birthday and create an
 * automatic or social account. currentStep moves forward in goToNextStep and back in openFlow, and
 * formData collects the answers. Each terminal step launches a coroutine that signals
 * actionChannel, checks the form and hands failures to a per-type handler.
 */
package app.signup3

import app.analytics.AnalyticsEvents
import app.config.Gender
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.flow.FragmentType
import app.image.durationOfYears
import app.image.minusDuration
import app.image.getYearsSince
import router.parcel.Router
import app.registration2.RegistrationData
import app.registration2.RegistrationStep
import app.result.collectResult
import app.session.SessionHandle
import app.signup2.AutoSignUpParams
import app.signup2.SignUpParams
import app.signup2.SignUpParams2
import app.signup2.SignUpTracker
import app.signup2.SignUpUseCase
import app.signup2.SocialSignUp
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date
import kotlin.math.min

class SignUpViewModel(
    router: Router,
    analytics: EventListener,
    var type: FragmentType,
    val signUpScreensProvider: SessionHandle,
    val createAccountAutoAndLoginUseCase: SignUpUseCase,
    val createAccountSocialAndLoginUseCase: SocialSignUp,
    val createAccountGeneralAndLoginUseCase: SignUpTracker
) : AnalyticsViewModel(router, analytics) {

    /**
     * Starts as every step; init then replaces it according to type.
     */
    val availableSteps = MutableStateFlow<List<RegistrationStep>>(RegistrationStep.entries)
    val currentStep = MutableStateFlow(RegistrationStep.Gender)
    /**
     * The birthday starts at now minus 24 years. Gender, email and password start null
     * and must be filled by the steps.
     */
    val formData = MutableStateFlow(RegistrationData(null, Date().minusDuration(24.durationOfYears()), null, null))
    val progress = MutableStateFlow(0)

    /**
     * Moves back one step: from ordinal 2 currentStep becomes the step at ordinal 1, while at
     * Gender maxOf keeps 0, which equals the ordinal, so the call falls through to super.openFlow.
     */
    override fun openFlow(force: Boolean) {
        val currentVal = currentStep.value
        val previousValue = maxOf(0, currentVal.ordinal - 1)
        if (previousValue != currentVal.ordinal) {
            currentStep.value = RegistrationStep.entries.toTypedArray()[previousValue]
            return
        }
        super.openFlow(force)
    }

    init {
        // Only type ordinals 0 to 2 are handled; any other type throws during construction.
        // availableSteps is declared above this block, so it is already initialized when written
        // here.
        val steps = when (type.ordinal) {
            0 -> RegistrationStep.entries
            1, 2 -> listOf(RegistrationStep.Gender, RegistrationStep.Birthday)
            else -> throw NoWhenBranchMatchedException()
        }
        availableSteps.value = steps
        // currentStep starts at Gender, so its opened event is logged once at creation.
        analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_GENDER_OPENED, null)
    }

    fun goToNextStep() {
        val currentVal = currentStep.value
        // The terminal step depends on type: Password for 0, Birthday for 1 and 2. Reaching it
        // launches account creation and returns without logging step events or advancing; any
        // other step falls through.
        when (type.ordinal) {
            0 -> {
                if (currentVal == RegistrationStep.Password) {
                    launchScoped {
                        // The action signal is sent before the form is read, so a null field then
                        // throws IllegalStateException inside the coroutine rather than in the
                        // caller.
                        actionChannel.send(Unit)
                        val formVal = formData.value
                        val email = formVal.email ?: throw IllegalStateException("Required value was null.")
                        val password = formVal.password ?: throw IllegalStateException("Required value was null.")
                        val gender = formVal.gender ?: throw IllegalStateException("Required value was null.")
                        val birthday = formVal.birthday ?: throw IllegalStateException("Required value was null.")
                        // The use case receives an age computed from the birthday via
                        // getYearsSince, not the date itself.
                        val age = birthday.getYearsSince()
                        val result = createAccountGeneralAndLoginUseCase(SignUpParams(email, password, gender, age))
                        // The general-account failure handler also receives the form values that
                        // were submitted.
                        result.collectResult(SignUpFailureHandler(this@SignUpViewModel, formVal, null) as suspend (Exception) -> Unit)
                    }
                    return
                }
            }
            1 -> {
                if (currentVal == RegistrationStep.Birthday) {
                    launchScoped {
                        actionChannel.send(Unit)
                        val formVal = formData.value
                        val gender = formVal.gender ?: throw IllegalStateException("Required value was null.")
                        val birthday = formVal.birthday ?: throw IllegalStateException("Required value was null.")
                        val age = birthday.getYearsSince()
                        val result = createAccountAutoAndLoginUseCase(AutoSignUpParams(gender, age))
                        result.collectResult(LoginFailureHandler(this@SignUpViewModel, null) as suspend (Exception) -> Unit)
                    }
                    return
                }
            }
            2 -> {
                if (currentVal == RegistrationStep.Birthday) {
                    launchScoped {
                        actionChannel.send(Unit)
                        val formVal = formData.value
                        val gender = formVal.gender ?: throw IllegalStateException("Required value was null.")
                        val birthday = formVal.birthday ?: throw IllegalStateException("Required value was null.")
                        val age = birthday.getYearsSince()
                        val result = createAccountSocialAndLoginUseCase(SignUpParams2(gender, age))
                        result.collectResult(SignUpCleanup(this@SignUpViewModel, null) as suspend (Exception) -> Unit)
                    }
                    return
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Events are logged for the step being left and the step being opened; ordinal 3 logs only
        // its next event.
        when (currentVal.ordinal) {
            0 -> {
                analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_GENDER_NEXT, null)
                analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_AGE_OPENED, null)
            }
            1 -> {
                analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_AGE_NEXT, null)
                analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_AGE_OPENED_AGAIN, null)
            }
            2 -> {
                analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_EMAIL_NEXT, null)
                analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_PASS_OPENED, null)
            }
            3 -> {
                analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_PASS_NEXT, null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val allSteps = RegistrationStep.entries.toTypedArray()
        // Advances by ordinal and clamps at the last entry: ordinal 1 becomes 2, while at ordinal
        // 3 min(3, 4) keeps Password.
        val coercedNewStep = min(allSteps.lastIndex, currentVal.ordinal + 1)
        currentStep.value = allSteps[coercedNewStep]
    }

    fun updateAccountData(value: Gender) {
        // Replaces formData with a copy that changes only gender, so the other answers are kept.
        val currentForm = formData.value
        formData.value = currentForm.copy(gender = value)
    }
}
