/*
 * Wraps many UI callbacks behind one function type. The kind, fixed at construction, selects what
 * target is cast to and what is done with the input. The input is a clicked View, a Throwable, an
 * item id or a value, and every branch returns Unit except kind 10, which returns a theme name for
 * a Gender. The error branches turn the throwable into a short code and log it through the
 * target's analytics. The two list branches toggle one entry's expanded flag by assigning a whole
 * new list. A target or input of the wrong type for the kind fails with ClassCastException.
 */
package app.myprofile.quickaction

import android.view.View
import app.analytics.AnalyticsEvents
import addcredits.AddCreditsViewModel
import app.billing2.PurchaseManager
import billing.result.BillingError
import billing.result.BillingException
import billing.result.VerificationError
import app.complaint.ui.ComplaintFinishFragment
import app.config.Gender
import app.coroutines.launchWithLoading
import app.credits.CreditsDialogFragment
import app.error.ExceptionResult
import app.image.getThemeName
import app.myprofile.photos.NameSaver
import app.error.ApiError
import app.passwordrecovery.PasswordRecoveryFragment
import app.profile.helpcenter.HelpCenterFragment
import app.purchase.error.ErrorPurchaseFragment
import app.safety.DataItem
import app.safety.QuestionItem
import app.talvivia.TalviViaFragment
import app.signin.SignInPresenter
import app.signin.StatusCollectLambda
import app.signup3.SignUpFragment
import app.specialoffer.SpecialOfferViewModel
import app.splash.SplashFragment
import app.ui.binding.FrameLayoutBinding
import app.ui.profile.ProfileViewHolder
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.edit.photos.PhotosFragment

/**
 * The handler keeps a strong reference to target for as long as the handler itself is referenced.
 */
class ClickHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val view = input as View
                val viewModel = (target as MyProfileQuickActionFragment).viewModel
                viewModel.onActionClick()
                return Unit
            }

            1 -> {
                val throwable = input as Throwable
                // Only an ApiError restarts status collection on the presenter. Any other
                // throwable is ignored, and Unit is still returned.
                if (throwable is ApiError) {
                    val presenter = target as SignInPresenter
                    presenter.launchScoped(block = StatusCollectLambda(presenter))
                }
                return Unit
            }

            2 -> {
                val view = input as View
                (target as SplashFragment).viewModel.launchStartup(true)
                return Unit
            }

            3 -> {
                val throwable = input as Throwable
                val purchaseManager = target as PurchaseManager
                val analytics = purchaseManager.eventLogger
                // For example, a VerificationError logs its own value as the code and an
                // ExceptionResult logs "network". Anything else, such as an IllegalStateException,
                // logs "unexpected". The logged message may be null.
                val errorCode = when (throwable) {
                    is VerificationError -> throwable.value
                    is ExceptionResult -> "network"
                    else -> "unexpected"
                }
                analytics.logEventWithParams(
                    AnalyticsEvents.COINS_VALIDATION_ERROR,
                    mapOf(
                        Pair("validation_error_code", errorCode),
                        Pair("validation_error_message", throwable.message)
                    )
                )
                return Unit
            }

            4 -> {
                val view = input as View
                (target as ComplaintFinishFragment)._viewModel.value.apply {
                    events.tryEmit(Unit)
                    openFlow(true)
                }
                return Unit
            }

            5 -> {
                val binding = input as FrameLayoutBinding
                (target as FenveLorFragment).binder = null
                return Unit
            }

            6 -> {
                val name = input as String?
                val viewModel = (target as PhotosFragment).viewModel
                // A null name skips saving. Otherwise NameSaver runs through launchWithLoading,
                // with failures going to the view model's error handler.
                if (name != null) {
                    viewModel.launchWithLoading(
                        handler = viewModel.errorHandler,
                        block = NameSaver(viewModel, name)
                    )
                }
                return Unit
            }

            7 -> {
                val view = input as View
                val viewModel = (target as PasswordRecoveryFragment).viewModel
                viewModel.resendPassword()
                return Unit
            }

            8 -> {
                val id = input as String
                val list = (target as HelpCenterFragment).viewModel.questionsState
                // The copy is edited and then assigned, so the held list is never changed in place
                // and observers receive a different list.
                val items = ArrayList(list.value)
                // For example, with [Q1 collapsed, Q2 collapsed] and Q2's id, the index is 1 and
                // Q2 is replaced by a new QuestionItem with isExpanded true. An unknown id gives
                // -1, and the value is left as it was.
                items.indexOfFirst { (it as QuestionItem).question.id == id }.let { index ->
                    if (index != -1) {
                        items[index] = (items[index] as QuestionItem).let {
                            QuestionItem(it.question, it.isExpanded.not())
                        }
                        list.value = items
                    }
                }
                return Unit
            }

            9 -> {
                val throwable = input as Throwable
                val analytics = (target as AddCreditsViewModel).analytics
                // Only BillingException supplies a numeric code. The message comes from debugMessage for
                // BillingError, otherwise from the throwable, and may be null.
                val errorCode = if (throwable is BillingException) {
                    // For example, a BillingException with code 7 logs "7".
                    throwable.code.toString()
                } else {
                    "unexpected"
                }
                analytics.logEventWithParams(
                    AnalyticsEvents.COINS_PAYMENT_SCREEN_ERROR,
                    mapOf(
                        Pair("payment_screen_error_code", errorCode),
                        Pair(
                            "payment_screen_error_message",
                            if (throwable is BillingError) throwable.debugMessage else throwable.message
                        )
                    )
                )
                return Unit
            }

            10 -> {
                val gender = input as Gender
                // The theme name is resolved against the holder's view context and returned to the
                // caller.
                return gender.getThemeName((target as ProfileViewHolder).viewContext)
            }

            11 -> {
                input as View
                (target as CreditsDialogFragment).dismissAllowingStateLoss()
                return Unit
            }

            12 -> {
                val view = input as View
                (target as ErrorPurchaseFragment).viewModel.apply {
                    analytics.logEventWithParams(
                        AnalyticsEvents.COINS_PENDING_POPUP_CLICKED,
                        null
                    )
                    openFlow(false)
                }
                return Unit
            }

            13 -> {
                val id = input as String
                val viewModel = (target as TalviViaFragment).viewModel
                val list = viewModel.safetyState
                val items = ArrayList(list.value)
                // Ids are matched across all items, but only a DataItem is logged and toggled. A
                // match of any other type logs nothing and leaves the list unchanged.
                items.indexOfFirst { it.safety.id == id }.let { index ->
                    if (index != -1) {
                        (items[index] as? DataItem)?.let {
                            // The topic is logged as the resolved title string, not as the
                            // resource id.
                            viewModel.analytics.logEventWithParams(
                                AnalyticsEvents.SETTINGS_SAFETY_TOPIC_CLICKED,
                                mapOf(
                                    "chosen_topic" to viewModel.context.getString(it.safety.titleResId)
                                )
                            )
                            items[index] = DataItem(it.safety, it.isExpanded.not())
                            list.value = items
                        }
                    }
                }
                return Unit
            }

            14 -> {
                val throwable = input as Throwable
                (target as SpecialOfferViewModel).apply {
                    // This branch stops loading and requests a refresh before logging. The error
                    // code and message then follow the same rules as kind 9.
                    loadingState.value = false
                    refreshTrigger.tryEmit(Unit)
                    val errorCode = if (throwable is BillingException) {
                        throwable.code.toString()
                    } else {
                        "unexpected"
                    }
                    analytics.logEventWithParams(
                        AnalyticsEvents.COINS_PAYMENT_SCREEN_ERROR,
                        mapOf(
                            Pair("payment_screen_error_code", errorCode),
                            Pair(
                                "payment_screen_error_message",
                                if (throwable is BillingError) throwable.debugMessage else throwable.message
                            )
                        )
                    )
                }
                return Unit
            }

            else -> {
                // Every kind outside 0 to 14 ends up here.
                val view = input as View
                (target as SignUpFragment).viewModel.goToNextStep()
                return Unit
            }
        }
    }
}
