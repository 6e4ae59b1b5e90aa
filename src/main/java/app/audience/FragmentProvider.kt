/*
 * Lazily produces, for one fragment, the object its view model lookup needs, chosen by an index
 * fixed at construction. That object is a view model factory read from the fragment, a factory
 * built from the fragment's arguments and wrapped in ProviderViewModelFactory, the parent fragment
 * as owner, or a presenter. Nothing is computed until invoke() runs, so arguments, parent and
 * activity are read only then and must be available by that time. The outer when covers 0 to 9 and
 * hands every other index to a nested when, whose final else, also reached by negative values,
 * casts to PasswordRecoveryFragment.
 */
package app.audience

import androidx.fragment.app.Fragment
import app.chat.dialog.WelcomeFragment
import app.myprofile.quickaction.ProfileQuickActionType
import app.debug.DebugFragment
import R.ServiceFactoryAction
import app.filter2.FilterFragment
import app.home.HomeFragment
import app.home.viewmodel.PushClickViewModelFactory
import app.flow.ProviderViewModelFactory
import app.myprofile.photos.MyProfileEditFragment
import app.myprofile.quickaction.MyProfileQuickActionFragment
import app.notifications6.NotificationsTabFragment as NotificationsFeedFragment
import app.notifications5.NotificationsTabFragment as NotificationsListFragment
import app.notifications4.NotificationsTabFragment as NotificationsPageFragment
import notifications.NotificationsTabFragment
import app.notifications2.NotificationsFragment
import app.passwordrecovery.PasswordRecoveryFragment
import app.photopicker.PhotoPickerFragment
import app.profile.age.AgeEditorFragment
import app.profile.gender.GenderEditorFragment
import app.profile.user.UserProfileFragment
import app.profile.user.viewmodel.UserProfileViewModelCreator
import app.profile.user.viewmodel.viewModelFactory
import app.profile2.AboutMeEditorFragment
import app.profile3.LocationEditorFragment
import app.signup.birthday.SignUpBirthdayFragment as ScreenFragment
import app.signin.SignInFragment
import app.di2.ProviderSwitch
import app.signup.SignUpEmailFragment
import app.signup.gender.GenderSignUpFragment
import app.splash.SplashFragment
import app.terms.screen.TermsOfUseFragment
import app.viewmodel.SignUpPasswordFragment
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment
import debugconfig.DebugConfigFragment
import myprofile.MyProfileFragment
import profile.editor.BodyTypeEditorFragment

/**
 * Supplies the view model factory or the view model store owner selected by [index] for [fragment].
 */
class FragmentProvider(
    val fragment: Fragment,
    val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> (fragment as AudienceFragment).viewModelFactory
        1 -> {
            val quickActionFragment = fragment as MyProfileQuickActionFragment
            // valueOf needs an exact enum constant name. A missing type argument falls back to
            // AddCredits, but an unknown string throws IllegalArgumentException.
            val type = ProfileQuickActionType.valueOf(
                quickActionFragment.requireArguments().getString("type") ?: "AddCredits"
            )
            ProviderViewModelFactory(ServiceFactoryAction(2, quickActionFragment.viewModelFactory, type))
        }
        // Returning requireParentFragment() makes the parent the owner, so anything scoped to the
        // returned owner lives as long as the parent rather than this child. It throws
        // IllegalStateException when the fragment has no parent fragment.
        2 -> (fragment as ScreenFragment).requireParentFragment()
        3 -> (fragment as DebugConfigFragment).viewModelFactory
        4 -> (fragment as SignUpEmailFragment).requireParentFragment()
        5 -> (fragment as GenderSignUpFragment).requireParentFragment()
        6 -> {
            val profileFragment = fragment as UserProfileFragment
            // id is required, and checkNotNull throws IllegalStateException when it is absent.
            // result_key may be null, and show_chat defaults to true when not set.
            val id = checkNotNull(profileFragment.requireArguments().getString("id"))
            val resultKey = profileFragment.requireArguments().getString("result_key")
            val showChat = profileFragment.requireArguments().getBoolean("show_chat", true)
            ProviderViewModelFactory(
                UserProfileViewModelCreator(profileFragment.viewModelFactory, id, resultKey, showChat)
            )
        }
        7 -> (fragment as DebugFragment).viewModelFactory
        8 -> (fragment as SignUpPasswordFragment).requireParentFragment()
        9 -> (fragment as FilterFragment).viewModelFactory
        else -> when (index) {
            10 -> {
                val signInFragment = fragment as SignInFragment
                // Both email and password may be null when not passed, and they go to
                // ProviderSwitch unchanged together with the fixed value 0.
                val email = signInFragment.requireArguments().getString("email")
                val password = signInFragment.requireArguments().getString("password")
                ProviderViewModelFactory(
                    ProviderSwitch(signInFragment.viewModelFactory, email, password, 0)
                )
            }
            11 -> (fragment as WelcomeFragment).viewModelFactory
            12 -> {
                val splashFragment = fragment as SplashFragment
                // The factory comes from the fragment's component rather than from a field on the
                // fragment itself.
                splashFragment.component.viewModelFactory
            }
            13 -> (fragment as NotificationsFragment).viewModelFactory
            14 -> {
                val termsFragment = fragment as TermsOfUseFragment
                // placement is passed through even when null.
                val placement = termsFragment.requireArguments().getString("placement")
                ProviderViewModelFactory(ServiceFactoryAction(3, termsFragment.componentProvider, placement))
            }
            15 -> (fragment as NotificationsTabFragment).viewModelFactory
            16 -> (fragment as NotificationsPageFragment).viewModelFactory
            17 -> (fragment as FenveLorFragment).viewModelFactory
            18 -> (fragment as MyProfileFragment).viewModelFactory
            19 -> (fragment as NotificationsListFragment).viewModelFactory
            20 -> (fragment as MyProfileEditFragment).viewModelFactory
            21 -> (fragment as NotificationsFeedFragment).viewModelFactory
            22 -> (fragment as AboutMeEditorFragment).requireParentFragment()
            23 -> {
                val pickerFragment = fragment as PhotoPickerFragment
                // This index returns the fragment's presenter rather than a factory or an owner.
                pickerFragment.presenter
            }
            24 -> {
                val homeFragment = fragment as HomeFragment
                // The push click id lives on the hosting activity's intent, so requireActivity()
                // must succeed here. The overwrite below is visible to anything that later reads
                // the same intent.
                val intent = homeFragment.requireActivity().intent
                val pushClickId = intent.getStringExtra("push_click_id")
                // the push click id is consumed so it is handled only once
                intent.putExtra("push_click_id", "")
                // The factory receives the id read before the overwrite, which is null when the
                // extra was never set. A later invoke reads the overwritten value instead.
                PushClickViewModelFactory(homeFragment, homeFragment.viewModelFactory, pushClickId)
            }
            25 -> (fragment as AgeEditorFragment).requireParentFragment()
            26 -> (fragment as BodyTypeEditorFragment).requireParentFragment()
            27 -> (fragment as GenderEditorFragment).requireParentFragment()
            28 -> (fragment as LocationEditorFragment).requireParentFragment()
            else -> (fragment as PasswordRecoveryFragment).viewModelFactory
        }
    }
}
