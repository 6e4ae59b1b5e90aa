/*
 * Builds one of thirty view-binding objects, each a different class, from either a fragment's
 * inflated view or, in case 24, the single child of an activity's content container. The integer
 * `caseIndex`, fixed at construction, selects the branch. `invoke()` casts its argument, gets the
 * root view and looks up each required child ID in a fixed order with
 * `ViewBindings.findChildViewById`, using one nested null check per ID. The first ID that cannot
 * be found ends the walk with a `NullPointerException` that names the resource, and later IDs are
 * never looked up. Nothing is kept between calls, so each call builds a fresh binding from the
 * current view tree.
 */
package app.profile

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import kotlin.jvm.internal.Lambda

import controls.ButtonLayoutBinding
import app.cardstack.CardStackBinding
import app.cardstack.ShimmerLayoutBinding
import ui.binding2.ChatBinding
import ui.binding2.FrameContainerBinding
import chat.ListShimmerBinding
import ui.binding2.ShimmerSectionBinding
import gallery.ImagesGalleryBinding
import gallery.ProfileListBinding
import host.ActivityRootBinding
import onboarding.FrameLayoutBinding
import message.ScrollTextBinding
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorAgeBinding as AgeEditorBinding
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorBinding as ButtonBinding
import databinding.LocationBinding
import myprofile.ProfileExpandedBinding
import app.databinding.RadioGroupAltBinding
import app.databinding.FragmentMyProfileEditorBodyTypeBinding as RadioGroupBinding
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorSexualityBinding as RadioGroupOtherBinding
import radio.RadioPairBinding
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorLookingForGenderBinding as RadioTripleBinding
import sliders.RangeSliderBinding
import databinding.SendRequestBinding
import myprofile.SettingsBinding
import profile.ShimmerBinding
import myprofile.TertiaryTextInputBinding
import myprofile.TextInputBinding
import myprofile.ToolbarLayoutBinding
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileHelpCenterBinding as ToolbarRecyclerFragmentBinding
import ui.nav.BottomNavBinding
import screens.ButtonPairBinding
import screens.LinearImageBinding
import screens.ProfileBinding
import screens.ProfileCompactBinding
import screens.ToolbarRecyclerBinding
import app.databinding.ListScreenBinding

import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.ExpandedProfileView
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MinimizedProfileView
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.evrevel.love.dating.meet.friends.shared.common.swipe.SwipeInterceptorView
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView
import com.evrevel.love.dating.meet.friends.ui.kit.StepProgressView
import com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery.ImagesGalleryView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yuyakaido.android.cardstackview.CardStackView

/**
 * Binds the view of a fragment (or, for index 24, the content view of an activity)
 * to the view binding selected by [caseIndex].
 */
class FragmentBinder(
    arity: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Any>(arity), Function1<Any, Any> {

  /**
   * Dispatches on `caseIndex`. Values 0 to 28 each select one layout, and every other value,
   * negatives included, falls to the else branch: `caseIndex` 29 and `caseIndex` -1 both produce a
   * `ProfileCompactBinding`. The argument is typed `Any`. Branch 24 casts it to
   * `ComponentActivity` and every other branch casts it to `Fragment`, so an argument of the wrong
   * kind throws `ClassCastException` before any lookup runs. The result is also typed `Any`, so
   * callers must cast it to the binding class their branch builds.
   */
  override fun invoke(p1: Any): Any {
    // Each branch is an expression whose value is the binding it constructs. Every else arm of the
    // nested ifs throws, so the only normal exit from a branch is its innermost constructor call.
    // No lookup result is shared between branches or reused across calls. `caseIndex` is read only
    // by this switch and never changes after construction.
    return when (caseIndex) {
      // The first fragment branch needs fourteen IDs, checked from `toolbarRecycler` down to
      // `vScroll`. `ButtonBinding` receives the root, nine of the found views and a wrapper around
      // `vShimmer`. `toolbarRecycler`, `ivPremium`, `tvProfile` and `vScroll` must be present, but
      // they are not among its arguments. Removing any of those four IDs from the layout still
      // makes this branch throw.
      0 -> {
        val _fragment = p1 as Fragment
        // `requireView()` throws `IllegalStateException` when the fragment currently has no view.
        // This binder can therefore only run between the creation and the destruction of the
        // fragment's view. Called at any other time, it fails before a single ID is checked.
        val _view = _fragment.requireView()
        // Each ID is held in a local so that the same integer feeds both the lookup and, if the
        // lookup fails, the `getResourceName` call in the matching else arm far below. Every ID in
        // the file follows this pattern, so the error always names the ID that was actually
        // searched.
        val _toolbarRecyclerId = R.id.toolbarRecycler
        // `findChildViewById` searches beneath the root, through each child and that child's
        // descendants, and does not match the root view itself. It returns null when nothing
        // carries the ID. That null sends control to the matching else arm.
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _skipButtonId = R.id.skipButton
          val skipButton = ViewBindings.findChildViewById<FloatingActionButton>(_view, _skipButtonId)
          if (skipButton != null) {
            val _likeButtonId = R.id.likeButton
            val likeButton = ViewBindings.findChildViewById<FloatingActionButton>(_view, _likeButtonId)
            if (likeButton != null) {
              val _noButtonId = R.id.noButton
              val noButton = ViewBindings.findChildViewById<MaterialButton>(_view, _noButtonId)
              if (noButton != null) {
                val _btNextId = R.id.btNext
                val btNext = ViewBindings.findChildViewById<MaterialButton>(_view, _btNextId)
                if (btNext != null) {
                  val _buttonsGroupId = R.id.buttonsGroup
                  // `buttonsGroup` is a ConstraintLayout `Group`, a helper that shows or hides the
                  // views it references together. Here it only has to exist under the root, and it
                  // is passed to `ButtonBinding` as its own argument.
                  val buttonsGroup = ViewBindings.findChildViewById<Group>(_view, _buttonsGroupId)
                  if (buttonsGroup != null) {
                    val _ivPremiumId = R.id.ivPremium
                    val ivPremium = ViewBindings.findChildViewById<ImageView>(_view, _ivPremiumId)
                    if (ivPremium != null) {
                      val _toolbarId = R.id.toolbar
                      val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
                      if (toolbar != null) {
                        val _tvProfileId = R.id.tvProfile
                        val tvProfile = ViewBindings.findChildViewById<TextView>(_view, _tvProfileId)
                        if (tvProfile != null) {
                          val _fragmentContainerId = R.id.fragmentContainer
                          val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(_view, _fragmentContainerId)
                          if (fragmentContainer != null) {
                            val _profileShimmerId = R.id.profileShimmer
                            val profileShimmer = ViewBindings.findChildViewById<ConstraintLayout>(_view, _profileShimmerId)
                            if (profileShimmer != null) {
                              val _vShimmerId = R.id.vShimmer
                              val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                              if (vShimmer != null) {
                                // The shimmer wrapper is built as soon as `vShimmer` is found,
                                // before `stepProgress` is looked up. If `vShimmer` exists but is
                                // not a `FrameLayout`, this cast throws `ClassCastException`. In
                                // that case a missing `stepProgress` or `vScroll` is never
                                // reported.
                                val _shimmer = FrameLayoutBinding(vShimmer as FrameLayout, 1)
                                val _stepProgressId = R.id.stepProgress
                                // `stepProgress` is read here as the `StepProgressView` widget.
                                // Case 16 reads an ID of the same name as a `LinearLayout`. Each
                                // branch's type only has to match its own layout.
                                val stepProgress = ViewBindings.findChildViewById<StepProgressView>(_view, _stepProgressId)
                                if (stepProgress != null) {
                                  val _vScrollId = R.id.vScroll
                                  val vScroll = ViewBindings.findChildViewById<ScrollView>(_view, _vScrollId)
                                  if (vScroll != null) {
                                    // The root is cast to `ConstraintLayout` only here, after all
                                    // fourteen lookups have succeeded. A layout that holds every
                                    // ID but has a different root class therefore fails with
                                    // `ClassCastException` at this point, not with a missing-view
                                    // message.
                                    ButtonBinding(_view as ConstraintLayout, skipButton, likeButton, noButton, btNext, buttonsGroup, toolbar, fragmentContainer, profileShimmer, _shimmer, stepProgress)
                                  } else {
                                    // This arm is reached only when all thirteen earlier IDs were
                                    // found. `getResourceName` turns the integer ID into a
                                    // `package:type/entry` string, so the message ends in
                                    // `id/vScroll` rather than a raw number.
                                    val _resourcesName = _view.resources.getResourceName(_vScrollId)
                                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                                  }
                                } else {
                                  val _resourcesName = _view.resources.getResourceName(_stepProgressId)
                                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                                }
                              } else {
                                val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                              }
                            } else {
                              val _resourcesName = _view.resources.getResourceName(_profileShimmerId)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                          } else {
                            val _resourcesName = _view.resources.getResourceName(_fragmentContainerId)
                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                          }
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_tvProfileId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_toolbarId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_ivPremiumId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_buttonsGroupId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_btNextId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_noButtonId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_likeButtonId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_skipButtonId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          // This is the outermost else arm. `toolbarRecycler` is the first ID tried, so when
          // several IDs are missing, for example both `toolbarRecycler` and `skipButton`, only
          // `toolbarRecycler` is named.
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // The edit view and its surrounding `TextInputLayout` are both required, in that order.
      // `TextInputBinding` receives only the root and `etBirthDate`, and the root must be a
      // `LinearLayout`.
      1 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _etBirthDateId = R.id.etBirthDate
        val etBirthDate = ViewBindings.findChildViewById<TextInputEditText>(_view, _etBirthDateId)
        if (etBirthDate != null) {
          val _tilBirthDateId = R.id.tilBirthDate
          val tilBirthDate = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilBirthDateId)
          if (tilBirthDate != null) {
            // The `LinearLayout` cast runs after both lookups. A layout with both IDs but a root
            // of another class fails here with `ClassCastException`.
            TextInputBinding(_view as LinearLayout, etBirthDate)
          } else {
            val _resourcesName = _view.resources.getResourceName(_tilBirthDateId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          // `etBirthDate` is checked first, so a layout missing both fields reports `etBirthDate`.
          // `tilBirthDate` is consulted only once the edit field exists.
          val _resourcesName = _view.resources.getResourceName(_etBirthDateId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch builds the two-pane container binding. `chatScreen` and `profileScreen` are
      // read as `FrameLayout` here, while case 20 reads the same two IDs as `LinearLayout`. Each
      // branch depends only on the layout it is meant for.
      2 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _chatScreenId = R.id.chatScreen
        val chatScreen = ViewBindings.findChildViewById<FrameLayout>(_view, _chatScreenId)
        if (chatScreen != null) {
          val _profileScreenId = R.id.profileScreen
          val profileScreen = ViewBindings.findChildViewById<FrameLayout>(_view, _profileScreenId)
          if (profileScreen != null) {
            val _dividerId = R.id.divider
            // `divider` is looked up as a plain `View`, so any view class may carry that ID in
            // this layout.
            val divider = ViewBindings.findChildViewById<View>(_view, _dividerId)
            if (divider != null) {
              // All three found views go into `FrameContainerBinding` together with the root. The
              // root must be a `ConstraintLayout`, and that cast is the last step.
              FrameContainerBinding(_view as ConstraintLayout, chatScreen, profileScreen, divider)
            } else {
              val _resourcesName = _view.resources.getResourceName(_dividerId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_profileScreenId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_chatScreenId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // `bottomNav`, `fragmentHost` and `swipeInterceptor` are required in that order.
      // `BottomNavBinding` is given the root, `bottomNav` and `swipeInterceptor`. `fragmentHost`
      // must be present but is not an argument.
      3 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _bottomNavId = R.id.bottomNav
        // `BottomNavigationView` is the Material bottom navigation bar. If it is absent, the
        // branch fails on this first lookup and names `bottomNav`, whatever else the layout lacks.
        val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(_view, _bottomNavId)
        if (bottomNav != null) {
          val _fragmentHostId = R.id.fragmentHost
          val fragmentHost = ViewBindings.findChildViewById<FragmentContainerView>(_view, _fragmentHostId)
          if (fragmentHost != null) {
            val _swipeInterceptorId = R.id.swipeInterceptor
            val swipeInterceptor = ViewBindings.findChildViewById<SwipeInterceptorView>(_view, _swipeInterceptorId)
            if (swipeInterceptor != null) {
              // `SwipeInterceptorView` is a child of the `ConstraintLayout` root here. In case 6 a
              // view of the same class is the root itself. The two branches therefore expect it at
              // different levels of their trees.
              BottomNavBinding(_view as ConstraintLayout, bottomNav, swipeInterceptor)
            } else {
              val _resourcesName = _view.resources.getResourceName(_swipeInterceptorId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_fragmentHostId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_bottomNavId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch has the same two-field shape as case 1, but for age. `etAge` is read as
      // `AppCompatAutoCompleteTextView`, a text field that can offer drop-down suggestions, and
      // `tilAge` must also exist. Only the root and `etAge` are passed on.
      4 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _etAgeId = R.id.etAge
        // The requested type fixes the static type of `etAge`, which `AgeEditorBinding` takes as
        // its second argument. A plain `TextInputEditText` under this ID would not match that
        // declared type.
        val etAge = ViewBindings.findChildViewById<AppCompatAutoCompleteTextView>(_view, _etAgeId)
        if (etAge != null) {
          val _tilAgeId = R.id.tilAge
          val tilAge = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilAgeId)
          if (tilAge != null) {
            // The root is cast to `LinearLayout` only after both IDs are found. A layout whose
            // root is, for example, a `ConstraintLayout` fails here rather than at the start of
            // the branch.
            AgeEditorBinding(_view as LinearLayout, etAge)
          } else {
            val _resourcesName = _view.resources.getResourceName(_tilAgeId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_etAgeId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This is the smallest branch shape: one `RadioGroup` lookup and then the binding. Cases 13
      // and 14 repeat it with `rgChoices` and `rgVariants`, differing only in the searched ID and
      // the binding class. A layout whose group has any other ID fails here with a missing-ID
      // message.
      5 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _rgOptionsId = R.id.rgOptions
        val rgOptions = ViewBindings.findChildViewById<RadioGroup>(_view, _rgOptionsId)
        if (rgOptions != null) {
          // `RadioGroupBinding` receives the `LinearLayout` root and the group. The individual
          // radio buttons inside the group are not looked up by this branch.
          RadioGroupBinding(_view as LinearLayout, rgOptions)
        } else {
          val _resourcesName = _view.resources.getResourceName(_rgOptionsId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // The chat screen has the longest chain with included layouts: twenty-two IDs resolved from
      // the root, plus nine children inside `vShimmer`. The order matters for diagnosis. Every
      // root-level ID up to `vShimmer` is checked first, then the shimmer's children, then
      // `userShimmerLayout`, `userShort`, `voiceLayout` and `voiceLoading`.
      6 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        // `toolbarRecycler` leads this chain as it does in cases 0, 15, 20, 22 and 25 to 28. In
        // each of those branches it must exist, and none of them passes it to its binding.
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          // `appBar` and `toolbarRecycler` are both read as `AppBarLayout` but are separate IDs.
          // Both must exist, and only `appBar` goes into `ChatBinding`.
          val _appBarId = R.id.appBar
          val appBar = ViewBindings.findChildViewById<AppBarLayout>(_view, _appBarId)
          if (appBar != null) {
            val _attachButtonId = R.id.attachButton
            val attachButton = ViewBindings.findChildViewById<MaterialButton>(_view, _attachButtonId)
            if (attachButton != null) {
              val _btSendId = R.id.btSend
              val btSend = ViewBindings.findChildViewById<ImageButton>(_view, _btSendId)
              if (btSend != null) {
                val _ivAttachId = R.id.ivAttach
                val ivAttach = ViewBindings.findChildViewById<ImageView>(_view, _ivAttachId)
                if (ivAttach != null) {
                  val _btVoiceId = R.id.btVoice
                  val btVoice = ViewBindings.findChildViewById<ImageButton>(_view, _btVoiceId)
                  if (btVoice != null) {
                    val _coordinatorId = R.id.coordinator
                    val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(_view, _coordinatorId)
                    if (coordinator != null) {
                      val _dividerId = R.id.divider
                      val divider = ViewBindings.findChildViewById<View>(_view, _dividerId)
                      if (divider != null) {
                        val _etMessageId = R.id.etMessage
                        val etMessage = ViewBindings.findChildViewById<TextInputEditText>(_view, _etMessageId)
                        if (etMessage != null) {
                          val _recyclerId = R.id.recycler
                          val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
                          if (recycler != null) {
                            val _toolbarWithHintId = R.id.toolbarWithHint
                            val toolbarWithHint = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarWithHintId)
                            if (toolbarWithHint != null) {
                              val _tilMessageId = R.id.tilMessage
                              val tilMessage = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilMessageId)
                              if (tilMessage != null) {
                                val _toolbarId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
                                if (toolbar != null) {
                                  val _tvHintId = R.id.tvHint
                                  val tvHint = ViewBindings.findChildViewById<TextView>(_view, _tvHintId)
                                  if (tvHint != null) {
                                    val _vErrorId = R.id.vError
                                    // `vError` is an `InfoErrorView`. Cases 6, 16, 18, 21, 25 and
                                    // 27 all require a view of that class under this same ID. Case
                                    // 20 instead requires a `FrameLayout` named `vErrorContainer`.
                                    val vError = ViewBindings.findChildViewById<InfoErrorView>(_view, _vErrorId)
                                    if (vError != null) {
                                      val _userId = R.id.user
                                      // `user` is an `ExpandedProfileView` and `userShort`,
                                      // further down, is a `MinimizedProfileView`. Both are
                                      // required, and both are passed to `ChatBinding`.
                                      val user = ViewBindings.findChildViewById<ExpandedProfileView>(_view, _userId)
                                      if (user != null) {
                                        val _userLayoutId = R.id.userLayout
                                        val userLayout = ViewBindings.findChildViewById<ConstraintLayout>(_view, _userLayoutId)
                                        if (userLayout != null) {
                                          val _vShimmerId = R.id.vShimmer
                                          val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                                          if (vShimmer != null) {
                                            // children of the included shimmer layout
                                            val _shimmerItem1 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem1)
                                            // Unlike the outer chain, the included layout's
                                            // children use early throws instead of nesting. They
                                            // are searched beneath `vShimmer`, not beneath the
                                            // root, so an ID of the same name elsewhere in the
                                            // fragment does not satisfy them.
                                            if (_shimmerItem1 == null) {
                                              // The name is resolved through `vShimmer`'s
                                              // resources, and the message text has the same
                                              // format as the root-level failures. The message
                                              // alone therefore does not tell whether the ID was
                                              // missing from the root or from the included layout.
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem1)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            // The required children jump from `shimmerItem1` to
                                            // `shimmerItem7`, so items 2 to 6 are not needed in
                                            // this branch. Case 18, by contrast, needs items 1 to
                                            // 6 and 8 to 15.
                                            val _shimmerItem7 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem7)
                                            if (_shimmerItem7 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem7)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            val _shimmerItem8 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem8)
                                            if (_shimmerItem8 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem8)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            val _shimmerItem9 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem9)
                                            if (_shimmerItem9 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem9)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            val _shimmerItem10 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem10)
                                            if (_shimmerItem10 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem10)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            val _shimmerItem11 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem11)
                                            if (_shimmerItem11 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem11)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            val _shimmerItem12 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem12)
                                            if (_shimmerItem12 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem12)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            val _shimmerItem13 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem13)
                                            if (_shimmerItem13 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem13)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            val _shimmerItem14 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem14)
                                            if (_shimmerItem14 == null) {
                                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem14)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                            // By this point all nine children have been confirmed.
                                            // `vShimmer` is then cast to `ShimmerView`, so the
                                            // included root must be that class or a subclass.
                                            // Otherwise `ClassCastException` stops the branch
                                            // before `userShimmerLayout` is checked.
                                            val _userShimmer = ShimmerSectionBinding(vShimmer as ShimmerView, _shimmerItem1, _shimmerItem7, _shimmerItem8, _shimmerItem9, _shimmerItem10, _shimmerItem11, _shimmerItem12, _shimmerItem13, _shimmerItem14)
                                            val _userShimmerLayoutId = R.id.userShimmerLayout
                                            val userShimmerLayout = ViewBindings.findChildViewById<View>(_view, _userShimmerLayoutId)
                                            if (userShimmerLayout != null) {
                                              // `userShimmerLayout` is wrapped in the same
                                              // `FrameLayoutBinding` class, with the same trailing
                                              // constant, that case 0 uses for its shimmer. The
                                              // cast requires the included root to be a
                                              // `FrameLayout`.
                                              val _userShimmerLayout = FrameLayoutBinding(userShimmerLayout as FrameLayout, 1)
                                              val _userShortId = R.id.userShort
                                              // `userShort` is looked up only after both shimmer
                                              // sub-bindings have been built. A cast failure in
                                              // either sub-binding therefore hides a missing
                                              // `userShort`, `voiceLayout` or `voiceLoading`.
                                              val userShort = ViewBindings.findChildViewById<MinimizedProfileView>(_view, _userShortId)
                                              if (userShort != null) {
                                                val _voiceLayoutId = R.id.voiceLayout
                                                val voiceLayout = ViewBindings.findChildViewById<LinearLayout>(_view, _voiceLayoutId)
                                                if (voiceLayout != null) {
                                                  val _voiceLoadingId = R.id.voiceLoading
                                                  val voiceLoading = ViewBindings.findChildViewById<LinearLayout>(_view, _voiceLoadingId)
                                                  if (voiceLoading != null) {
                                                    // The root is cast to `SwipeInterceptorView` rather
                                                    // than a standard layout class. `ChatBinding` gets
                                                    // sixteen views and two sub-bindings.
                                                    // `toolbarRecycler`, `coordinator`, `tilMessage` and
                                                    // `userLayout` must be present but are not among its
                                                    // arguments.
                                                    ChatBinding(_view as SwipeInterceptorView, appBar, attachButton, btSend, ivAttach, btVoice, divider, etMessage, recycler, toolbarWithHint, toolbar, tvHint, vError, user, _userShimmer, _userShimmerLayout, userShort, voiceLayout, voiceLoading)
                                                  } else {
                                                    // This is the last check in the chain. Seeing this
                                                    // message means all twenty-one earlier root-level
                                                    // IDs and the nine shimmer children were found, and
                                                    // both shimmer casts succeeded.
                                                    val _resourcesName = _view.resources.getResourceName(_voiceLoadingId)
                                                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                  }
                                                } else {
                                                  val _resourcesName = _view.resources.getResourceName(_voiceLayoutId)
                                                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                }
                                              } else {
                                                val _resourcesName = _view.resources.getResourceName(_userShortId)
                                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                                              }
                                            } else {
                                              val _resourcesName = _view.resources.getResourceName(_userShimmerLayoutId)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                          } else {
                                            val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                                          }
                                        } else {
                                          val _resourcesName = _view.resources.getResourceName(_userLayoutId)
                                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                                        }
                                      } else {
                                        val _resourcesName = _view.resources.getResourceName(_userId)
                                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                                      }
                                    } else {
                                      val _resourcesName = _view.resources.getResourceName(_vErrorId)
                                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                                    }
                                  } else {
                                    val _resourcesName = _view.resources.getResourceName(_tvHintId)
                                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                                  }
                                } else {
                                  val _resourcesName = _view.resources.getResourceName(_toolbarId)
                                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                                }
                              } else {
                                val _resourcesName = _view.resources.getResourceName(_tilMessageId)
                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                              }
                            } else {
                              val _resourcesName = _view.resources.getResourceName(_toolbarWithHintId)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                          } else {
                            val _resourcesName = _view.resources.getResourceName(_recyclerId)
                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                          }
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_etMessageId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_dividerId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_coordinatorId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_btVoiceId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_ivAttachId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_btSendId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_attachButtonId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_appBarId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          // As in every fragment branch, the first ID tried is the one reported. A layout that
          // lacks `toolbarRecycler` throws here even if it also lacks everything else on the list.
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch handles a yes/no pair. `rbNo`, `rbYes` and `radioGroup` are checked in that
      // order and must all exist. Only the group goes into `RadioPairBinding`, together with the
      // `LinearLayout` root.
      7 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _rbNoId = R.id.rbNo
        val rbNo = ViewBindings.findChildViewById<RadioButton>(_view, _rbNoId)
        if (rbNo != null) {
          val _rbYesId = R.id.rbYes
          val rbYes = ViewBindings.findChildViewById<RadioButton>(_view, _rbYesId)
          if (rbYes != null) {
            val _radioGroupId = R.id.radioGroup
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(_view, _radioGroupId)
            if (radioGroup != null) {
              // The root cast runs after the three lookups. With a wrong root class and every ID
              // present, the failure is a `ClassCastException`, not the `NullPointerException`
              // raised for a missing view.
              RadioPairBinding(_view as LinearLayout, radioGroup)
            } else {
              val _resourcesName = _view.resources.getResourceName(_radioGroupId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_rbYesId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_rbNoId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch has the same field-pair shape as cases 1, 4 and 12: the edit view first, then
      // its `TextInputLayout`. Reversing these two lookups would change only which name is
      // reported when both are missing.
      8 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _etLocationId = R.id.etLocation
        val etLocation = ViewBindings.findChildViewById<TextInputEditText>(_view, _etLocationId)
        if (etLocation != null) {
          val _tilLocationId = R.id.tilLocation
          val tilLocation = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilLocationId)
          if (tilLocation != null) {
            // `LocationBinding` receives the `LinearLayout` root and `etLocation`. `tilLocation`
            // only has to be present.
            LocationBinding(_view as LinearLayout, etLocation)
          } else {
            val _resourcesName = _view.resources.getResourceName(_tilLocationId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_etLocationId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // The root of this editor is a `ScrollView`. `btSave`, `etMsg`, `ivUser`, `tilMsg` and
      // `vShimmer` are required in that order. The binding is given the root, `btSave`, `etMsg`
      // and a wrapper around `vShimmer`.
      9 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _btSaveId = R.id.btSave
        val btSave = ViewBindings.findChildViewById<MaterialButton>(_view, _btSaveId)
        if (btSave != null) {
          val _etMsgId = R.id.etMsg
          val etMsg = ViewBindings.findChildViewById<TextInputEditText>(_view, _etMsgId)
          if (etMsg != null) {
            val _ivUserId = R.id.ivUser
            val ivUser = ViewBindings.findChildViewById<ImageView>(_view, _ivUserId)
            if (ivUser != null) {
              val _tilMsgId = R.id.tilMsg
              val tilMsg = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilMsgId)
              if (tilMsg != null) {
                val _vShimmerId = R.id.vShimmer
                val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                if (vShimmer != null) {
                  // `vShimmer` is looked up as a plain `View` and narrowed to `FrameLayout` only
                  // when it is wrapped. A `vShimmer` of another class therefore passes the
                  // presence check and then fails with `ClassCastException`.
                  val _shLayout = FrameLayoutBinding(vShimmer as FrameLayout, 1)
                  // Casting the root to `ScrollView` is the last step. A `ScrollView` holds at
                  // most one direct child, so every ID above has to sit inside that child, and the
                  // descendant search of `findChildViewById` reaches it there.
                  ScrollTextBinding(_view as ScrollView, btSave, etMsg, _shLayout)
                } else {
                  val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_tilMsgId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_ivUserId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_etMsgId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_btSaveId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch handles a range picker: the Material `RangeSlider` and two labels are looked
      // up. `RangeSliderBinding` is given the root, the slider and `tvRangeAge`. `tvAgeLabel` must
      // exist but is not an argument.
      10 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _sliderId = R.id.slider
        // `RangeSlider` holds a list of values, one per thumb, rather than a single value. It is
        // requested with that exact type, and it is the first ID checked in this branch.
        val slider = ViewBindings.findChildViewById<RangeSlider>(_view, _sliderId)
        if (slider != null) {
          val _tvAgeLabelId = R.id.tvAgeLabel
          val tvAgeLabel = ViewBindings.findChildViewById<TextView>(_view, _tvAgeLabelId)
          if (tvAgeLabel != null) {
            val _tvRangeAgeId = R.id.tvRangeAge
            val tvRangeAge = ViewBindings.findChildViewById<TextView>(_view, _tvRangeAgeId)
            if (tvRangeAge != null) {
              // The `ConstraintLayout` cast comes only after all three lookups succeed. A wrongly
              // typed root with all three IDs present fails here.
              RangeSliderBinding(_view as ConstraintLayout, slider, tvRangeAge)
            } else {
              val _resourcesName = _view.resources.getResourceName(_tvRangeAgeId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_tvAgeLabelId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_sliderId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // The buttons are checked in the order woman, man, any, then the group. With several
      // IDs missing, the woman button is reported.
      11 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        // The locals `rbMaybe`, `rbNo` and `rbYes` hold the `radioGenderWoman`, `radioGenderMan`
        // and `radioGenderAny` buttons. The error text comes from `getResourceName`, so it always
        // shows the real resource name, not the local name.
        val _rbMaybeId = R.id.radioGenderWoman
        val rbMaybe = ViewBindings.findChildViewById<RadioButton>(_view, _rbMaybeId)
        if (rbMaybe != null) {
          val _rbNoId = R.id.radioGenderMan
          val rbNo = ViewBindings.findChildViewById<RadioButton>(_view, _rbNoId)
          if (rbNo != null) {
            val _rbYesId = R.id.radioGenderAny
            val rbYes = ViewBindings.findChildViewById<RadioButton>(_view, _rbYesId)
            if (rbYes != null) {
              val _radioGroupId = R.id.radioGroup
              val radioGroup = ViewBindings.findChildViewById<RadioGroup>(_view, _radioGroupId)
              if (radioGroup != null) {
                // `RadioTripleBinding` takes only the root and `radioGroup`. The three buttons
                // must be present for the branch to succeed, but none is passed on.
                RadioTripleBinding(_view as LinearLayout, radioGroup)
              } else {
                val _resourcesName = _view.resources.getResourceName(_radioGroupId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_rbYesId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_rbNoId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_rbMaybeId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This is another field pair, here `etTertiary` and `tilTertiary`. As in cases 1, 4 and 8,
      // the input layout is required but not passed, and the root must be a `LinearLayout`.
      12 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _etTertiaryId = R.id.etTertiary
        val etTertiary = ViewBindings.findChildViewById<TextInputEditText>(_view, _etTertiaryId)
        if (etTertiary != null) {
          val _tilTertiaryId = R.id.tilTertiary
          val tilTertiary = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilTertiaryId)
          if (tilTertiary != null) {
            // `TertiaryTextInputBinding` receives the root and the edit field, in the same
            // two-argument shape as `TextInputBinding` and `LocationBinding`.
            TertiaryTextInputBinding(_view as LinearLayout, etTertiary)
          } else {
            val _resourcesName = _view.resources.getResourceName(_tilTertiaryId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_etTertiaryId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch has the same shape as case 5 but searches for `rgChoices`. The group is the
      // only required ID, and together with the `LinearLayout` root it forms the whole binding.
      13 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _rgChoicesId = R.id.rgChoices
        val rgChoices = ViewBindings.findChildViewById<RadioGroup>(_view, _rgChoicesId)
        if (rgChoices != null) {
          RadioGroupAltBinding(_view as LinearLayout, rgChoices)
        } else {
          val _resourcesName = _view.resources.getResourceName(_rgChoicesId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch repeats the shape with `rgVariants` and `RadioGroupOtherBinding`. Across cases
      // 5, 13 and 14 only the searched ID and the binding class differ. Run against a layout built
      // for one of the other two, the lookup here fails unless that layout also carries
      // `rgVariants`.
      14 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _rgVariantsId = R.id.rgVariants
        val rgVariants = ViewBindings.findChildViewById<RadioGroup>(_view, _rgVariantsId)
        if (rgVariants != null) {
          RadioGroupOtherBinding(_view as LinearLayout, rgVariants)
        } else {
          val _resourcesName = _view.resources.getResourceName(_rgVariantsId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // Five IDs are required: `toolbarRecycler`, `recycler`, `toolbar`, `tvEmpty` and
      // `vContainer`. Only `recycler` and `toolbar`, plus the root, reach
      // `ToolbarRecyclerFragmentBinding`.
      15 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _recyclerId = R.id.recycler
          val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
          if (recycler != null) {
            val _toolbarId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
            if (toolbar != null) {
              val _tvEmptyId = R.id.tvEmpty
              val tvEmpty = ViewBindings.findChildViewById<TextView>(_view, _tvEmptyId)
              if (tvEmpty != null) {
                val _vContainerId = R.id.vContainer
                // `vContainer` is a `FragmentContainerView` and is the last required ID. A layout
                // missing only this view still fails after the four earlier lookups have
                // succeeded.
                val vContainer = ViewBindings.findChildViewById<FragmentContainerView>(_view, _vContainerId)
                if (vContainer != null) {
                  // The root is cast to `ConstraintLayout` after all five lookups. Case 26 builds
                  // a different binding class with the same argument shape: the root, `recycler`
                  // and `toolbar`.
                  ToolbarRecyclerFragmentBinding(_view as ConstraintLayout, recycler, toolbar)
                } else {
                  val _resourcesName = _view.resources.getResourceName(_vContainerId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_tvEmptyId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_toolbarId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_recyclerId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // The card-stack screen checks ten root-level IDs and eight children inside the included
      // `shimmerView`. `shimmerView` and its children come eighth in the sequence, before `vError`
      // and `stepProgress`.
      16 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _btAcceptId = R.id.btAccept
        val btAccept = ViewBindings.findChildViewById<ImageButton>(_view, _btAcceptId)
        if (btAccept != null) {
          val _btDeleteId = R.id.btDelete
          val btDelete = ViewBindings.findChildViewById<MaterialButton>(_view, _btDeleteId)
          if (btDelete != null) {
            val _btRejectId = R.id.btReject
            val btReject = ViewBindings.findChildViewById<ImageButton>(_view, _btRejectId)
            if (btReject != null) {
              val _progressBarId = R.id.progressBar
              val progressBar = ViewBindings.findChildViewById<ProgressBar>(_view, _progressBarId)
              if (progressBar != null) {
                val _recyclerId = R.id.recycler
                // The `recycler` ID holds a `CardStackView` here, from the cardstackview library,
                // while other branches read an ID of the same name as a `RecyclerView`. Each
                // branch depends only on its own layout.
                val recycler = ViewBindings.findChildViewById<CardStackView>(_view, _recyclerId)
                if (recycler != null) {
                  val _toolbarId = R.id.toolbar
                  // `toolbar` is read as a `CardView` in this branch and in cases 18 and 21. Cases
                  // 0, 6, 15 and 25 to 28 read it as a `MaterialToolbar`.
                  val toolbar = ViewBindings.findChildViewById<CardView>(_view, _toolbarId)
                  if (toolbar != null) {
                    val _tvDescriptionId = R.id.tvDescription
                    val tvDescription = ViewBindings.findChildViewById<TextView>(_view, _tvDescriptionId)
                    if (tvDescription != null) {
                      val _shimmerViewId = R.id.shimmerView
                      val shimmerView = ViewBindings.findChildViewById<View>(_view, _shimmerViewId)
                      if (shimmerView != null) {
                        // children of the included shimmer layout
                        val _containedIv1 = ViewBindings.findChildViewById<View>(shimmerView, R.id.containedIv1)
                        // `containedIv1` is searched beneath `shimmerView` here. Case 22 looks up
                        // an ID of that name from the fragment root instead. Because the scopes
                        // differ, each branch needs the view exactly where it searches.
                        if (_containedIv1 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.containedIv1)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _shimmerItem1 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerItem1)
                        if (_shimmerItem1 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.shimmerItem1)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _shimmerItem8 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerItem8)
                        if (_shimmerItem8 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.shimmerItem8)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _shimmerItem9 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerItem9)
                        if (_shimmerItem9 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.shimmerItem9)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _shimmerItem10 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerItem10)
                        if (_shimmerItem10 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.shimmerItem10)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _shimmerItem11 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerItem11)
                        if (_shimmerItem11 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.shimmerItem11)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _shimmerItem12 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerItem12)
                        if (_shimmerItem12 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.shimmerItem12)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _shimmerItem13 = ViewBindings.findChildViewById<View>(shimmerView, R.id.shimmerItem13)
                        if (_shimmerItem13 == null) {
                          val _resourcesName = shimmerView.resources.getResourceName(R.id.shimmerItem13)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        // `ShimmerLayoutBinding` is constructed directly here, with eight checked
                        // children and a trailing 0. Case 27 instead gets the same class three
                        // times through `ShimmerLayoutBinding.bind`, which moves those child
                        // checks out of this method.
                        val _viewState = ShimmerLayoutBinding(shimmerView as ShimmerView, _containedIv1, _shimmerItem1, _shimmerItem8, _shimmerItem9, _shimmerItem10, _shimmerItem11, _shimmerItem12, _shimmerItem13, 0)
                        val _vErrorId = R.id.vError
                        val vError = ViewBindings.findChildViewById<InfoErrorView>(_view, _vErrorId)
                        if (vError != null) {
                          val _stepProgressId = R.id.stepProgress
                          // `stepProgress` is a `LinearLayout` in this layout, not the
                          // `StepProgressView` used by case 0.
                          val stepProgress = ViewBindings.findChildViewById<LinearLayout>(_view, _stepProgressId)
                          if (stepProgress != null) {
                            // `CardStackBinding` receives the root, the three buttons,
                            // `progressBar`, the card stack, `tvDescription`, the shimmer
                            // sub-binding, `vError` and `stepProgress`. `toolbar` is checked but
                            // not passed.
                            CardStackBinding(_view as ConstraintLayout, btAccept, btDelete, btReject, progressBar, recycler, tvDescription, _viewState, vError, stepProgress)
                          } else {
                            val _resourcesName = _view.resources.getResourceName(_stepProgressId)
                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                          }
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_vErrorId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_shimmerViewId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_tvDescriptionId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_toolbarId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_recyclerId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_progressBarId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_btRejectId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_btDeleteId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_btAcceptId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // `btSelect` and `btUse` are found first, then the root is cast to `LinearLayout`, and only
      // then is `ivAvatar` looked up. Because the cast sits between lookups, a wrong root class
      // with both buttons present raises `ClassCastException` even if `ivAvatar` is also absent.
      17 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _btSelectId = R.id.btSelect
        val btSelect = ViewBindings.findChildViewById<MaterialButton>(_view, _btSelectId)
        if (btSelect != null) {
          val _btUseId = R.id.btUse
          val btUse = ViewBindings.findChildViewById<MaterialButton>(_view, _btUseId)
          if (btUse != null) {
            // `_frame` holds the cast root, and it becomes the first argument of
            // `LinearImageBinding` below. No other use is made of it.
            val _frame = _view as LinearLayout
            val _ivAvatarId = R.id.ivAvatar
            // `ShapeableImageView` is the Material image view that can clip its content to a
            // shape. It is the only image view in this file requested with that type.
            val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(_view, _ivAvatarId)
            if (ivAvatar != null) {
              LinearImageBinding(_frame, btSelect, btUse, ivAvatar)
            } else {
              val _resourcesName = _view.resources.getResourceName(_ivAvatarId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_btUseId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_btSelectId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // The gallery screen checks seven root-level IDs, then `vButtonGroup` and the `btAttach`
      // inside it, then `vError`, and last `vShimmer` with its fourteen children. Each included
      // part is turned into a sub-binding before the next root-level ID is looked up.
      18 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _btNextId = R.id.btNext
        val btNext = ViewBindings.findChildViewById<MaterialButton>(_view, _btNextId)
        if (btNext != null) {
          val _filesGroupId = R.id.filesGroup
          // `filesGroup` is a ConstraintLayout `Group`, which toggles the visibility of its
          // referenced views together. It is passed on to `ImagesGalleryBinding`.
          val filesGroup = ViewBindings.findChildViewById<Group>(_view, _filesGroupId)
          if (filesGroup != null) {
            val _ivPremiumDescId = R.id.ivPremiumDesc
            val ivPremiumDesc = ViewBindings.findChildViewById<ImageView>(_view, _ivPremiumDescId)
            if (ivPremiumDesc != null) {
              val _recyclerId = R.id.recycler
              val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
              if (recycler != null) {
                val _sUnlimitedAlbumId = R.id.sUnlimitedAlbum
                // `SwitchMaterial` is the Material switch widget. It is looked up before
                // `toolbar`, so a layout missing both reports `sUnlimitedAlbum`.
                val sUnlimitedAlbum = ViewBindings.findChildViewById<SwitchMaterial>(_view, _sUnlimitedAlbumId)
                if (sUnlimitedAlbum != null) {
                  val _toolbarId = R.id.toolbar
                  val toolbar = ViewBindings.findChildViewById<CardView>(_view, _toolbarId)
                  if (toolbar != null) {
                    val _tvHeaderId = R.id.tvHeader
                    val tvHeader = ViewBindings.findChildViewById<TextView>(_view, _tvHeaderId)
                    if (tvHeader != null) {
                      val _vButtonGroupId = R.id.vButtonGroup
                      val vButtonGroup = ViewBindings.findChildViewById<View>(_view, _vButtonGroupId)
                      if (vButtonGroup != null) {
                        // `btAttach` is searched only beneath `vButtonGroup`. A `btAttach`
                        // elsewhere in the fragment would not count, and the error is named
                        // through `vButtonGroup`'s resources.
                        val _btAttach = ViewBindings.findChildViewById<MaterialButton>(vButtonGroup, R.id.btAttach)
                        if (_btAttach == null) {
                          val _resourcesName = vButtonGroup.resources.getResourceName(R.id.btAttach)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        // `ButtonLayoutBinding` is the same class that case 20 builds for
                        // `vPremium`. Here the trailing constant is 2 and there it is 1.
                        // `vButtonGroup` must be a `LinearLayout` for the cast to succeed.
                        val _buttonPair = ButtonLayoutBinding(vButtonGroup as LinearLayout, _btAttach, 2)
                        val _vErrorId = R.id.vError
                        val vError = ViewBindings.findChildViewById<InfoErrorView>(_view, _vErrorId)
                        if (vError != null) {
                          val _vShimmerId = R.id.vShimmer
                          val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                          if (vShimmer != null) {
                            // children of the included shimmer layout
                            val _shimmerItem1 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem1)
                            if (_shimmerItem1 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem1)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem2 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem2)
                            if (_shimmerItem2 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem2)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem3 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem3)
                            if (_shimmerItem3 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem3)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem4 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem4)
                            if (_shimmerItem4 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem4)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem5 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem5)
                            if (_shimmerItem5 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem5)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem6 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem6)
                            if (_shimmerItem6 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem6)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem8 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem8)
                            if (_shimmerItem8 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem8)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem9 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem9)
                            if (_shimmerItem9 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem9)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem10 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem10)
                            if (_shimmerItem10 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem10)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem11 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem11)
                            if (_shimmerItem11 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem11)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem12 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem12)
                            if (_shimmerItem12 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem12)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem13 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem13)
                            if (_shimmerItem13 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem13)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem14 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem14)
                            if (_shimmerItem14 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem14)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            val _shimmerItem15 = ViewBindings.findChildViewById<View>(vShimmer, R.id.shimmerItem15)
                            if (_shimmerItem15 == null) {
                              val _resourcesName = vShimmer.resources.getResourceName(R.id.shimmerItem15)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                            // `ShimmerBinding` receives fourteen children, items 1 to 6 and 8 to
                            // 15 in ascending order, followed by the constant 1. All of them are
                            // plain `View`s, so the compiler cannot catch two swapped arguments.
                            // The order must follow the constructor's parameters.
                            val _viewState = ShimmerBinding(vShimmer as ShimmerView, _shimmerItem1, _shimmerItem2, _shimmerItem3, _shimmerItem4, _shimmerItem5, _shimmerItem6, _shimmerItem8, _shimmerItem9, _shimmerItem10, _shimmerItem11, _shimmerItem12, _shimmerItem13, _shimmerItem14, _shimmerItem15, 1)
                            // The root is cast to `ConstraintLayout` last. `ImagesGalleryBinding`
                            // gets the root, six looked-up views, the button sub-binding, `vError`
                            // and the shimmer sub-binding. `toolbar` is checked but not kept.
                            ImagesGalleryBinding(_view as ConstraintLayout, btNext, filesGroup, ivPremiumDesc, recycler, sUnlimitedAlbum, tvHeader, _buttonPair, vError, _viewState)
                          } else {
                            val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                          }
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_vErrorId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_vButtonGroupId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_tvHeaderId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_toolbarId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_sUnlimitedAlbumId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_recyclerId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_ivPremiumDescId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_filesGroupId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_btNextId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This composer branch requires `btCancel`, `btVoice`, `editTextMsg`, `recycler`,
      // `tilEditTextMsg` and `tvCounter`, in that order. `btVoice` is a `MaterialButton` here but
      // an `ImageButton` in case 6.
      19 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _btCancelId = R.id.btCancel
        val btCancel = ViewBindings.findChildViewById<MaterialButton>(_view, _btCancelId)
        if (btCancel != null) {
          val _btVoiceId = R.id.btVoice
          val btVoice = ViewBindings.findChildViewById<MaterialButton>(_view, _btVoiceId)
          if (btVoice != null) {
            val _editTextMsgId = R.id.editTextMsg
            val editTextMsg = ViewBindings.findChildViewById<TextInputEditText>(_view, _editTextMsgId)
            if (editTextMsg != null) {
              val _recyclerId = R.id.recycler
              val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
              if (recycler != null) {
                val _tilEditTextMsgId = R.id.tilEditTextMsg
                val tilEditTextMsg = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilEditTextMsgId)
                if (tilEditTextMsg != null) {
                  val _tvCounterId = R.id.tvCounter
                  val tvCounter = ViewBindings.findChildViewById<TextView>(_view, _tvCounterId)
                  if (tvCounter != null) {
                    // `SendRequestBinding` takes the `LinearLayout` root and five views.
                    // `tilEditTextMsg` is the one required ID left out of its arguments.
                    SendRequestBinding(_view as LinearLayout, btCancel, btVoice, editTextMsg, recycler, tvCounter)
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_tvCounterId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_tilEditTextMsgId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_recyclerId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_editTextMsgId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_btVoiceId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_btCancelId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This list screen checks seven root-level IDs up to `vShimmer`, then `vPremium` and the
      // `btPremium` inside it, then `vErrorContainer`.
      20 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _chatScreenId = R.id.chatScreen
          val chatScreen = ViewBindings.findChildViewById<LinearLayout>(_view, _chatScreenId)
          if (chatScreen != null) {
            val _profileScreenId = R.id.profileScreen
            val profileScreen = ViewBindings.findChildViewById<LinearLayout>(_view, _profileScreenId)
            if (profileScreen != null) {
              val _toolbarRightId = R.id.toolbarRight
              val toolbarRight = ViewBindings.findChildViewById<MaterialButton>(_view, _toolbarRightId)
              if (toolbarRight != null) {
                val _recyclerId = R.id.recycler
                val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
                if (recycler != null) {
                  val _toolbarId = R.id.toolbar
                  val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
                  if (toolbar != null) {
                    val _vShimmerId = R.id.vShimmer
                    val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                    if (vShimmer != null) {
                      // The `FrameLayout` cast on `vShimmer` happens before `vPremium` is looked
                      // up. A wrongly typed shimmer therefore stops the branch before any
                      // `vPremium` or `vErrorContainer` check.
                      val _shimmerLayout = FrameLayoutBinding(vShimmer as FrameLayout, 1)
                      val _vPremiumId = R.id.vPremium
                      val vPremium = ViewBindings.findChildViewById<View>(_view, _vPremiumId)
                      if (vPremium != null) {
                        // `btPremium` is searched only inside `vPremium`. `vPremium` must then be
                        // a `LinearLayout` for the wrapper on the next step to be built.
                        val _btPremium = ViewBindings.findChildViewById<MaterialButton>(vPremium, R.id.btPremium)
                        if (_btPremium == null) {
                          val _resourcesName = vPremium.resources.getResourceName(R.id.btPremium)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                        val _premiumLayout = ButtonLayoutBinding(vPremium as LinearLayout, _btPremium, 1)
                        val _vErrorContainerId = R.id.vErrorContainer
                        val vErrorContainer = ViewBindings.findChildViewById<FrameLayout>(_view, _vErrorContainerId)
                        if (vErrorContainer != null) {
                          // `ListScreenBinding` receives `chatScreen` and `profileScreen` as
                          // `LinearLayout`s, whereas case 2 reads the same IDs as `FrameLayout`s.
                          // `toolbarRecycler` is the only root-level lookup not reflected in its
                          // arguments.
                          ListScreenBinding(_view as ConstraintLayout, chatScreen, profileScreen, toolbarRight, recycler, toolbar, _shimmerLayout, _premiumLayout, vErrorContainer)
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_vErrorContainerId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_vPremiumId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_toolbarId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_recyclerId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_toolbarRightId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_profileScreenId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_chatScreenId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This search screen requires `chatButton`, `btLike`, `etSearch`, `recycler`, `tilSearch`,
      // `toolbar`, `vError`, `vEmpty` and `vShimmerSearch`, in that order. The binding gets the
      // root and seven of them. `tilSearch` and `toolbar` are only checked.
      21 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _chatButtonId = R.id.chatButton
        val chatButton = ViewBindings.findChildViewById<ImageButton>(_view, _chatButtonId)
        if (chatButton != null) {
          val _btLikeId = R.id.btLike
          val btLike = ViewBindings.findChildViewById<ImageButton>(_view, _btLikeId)
          if (btLike != null) {
            val _etSearchId = R.id.etSearch
            val etSearch = ViewBindings.findChildViewById<TextInputEditText>(_view, _etSearchId)
            if (etSearch != null) {
              val _recyclerId = R.id.recycler
              val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
              if (recycler != null) {
                val _tilSearchId = R.id.tilSearch
                val tilSearch = ViewBindings.findChildViewById<TextInputLayout>(_view, _tilSearchId)
                if (tilSearch != null) {
                  val _toolbarId = R.id.toolbar
                  val toolbar = ViewBindings.findChildViewById<CardView>(_view, _toolbarId)
                  if (toolbar != null) {
                    val _vErrorId = R.id.vError
                    val vError = ViewBindings.findChildViewById<InfoErrorView>(_view, _vErrorId)
                    if (vError != null) {
                      val _vEmptyId = R.id.vEmpty
                      val vEmpty = ViewBindings.findChildViewById<LinearLayout>(_view, _vEmptyId)
                      if (vEmpty != null) {
                        val _vShimmerSearchId = R.id.vShimmerSearch
                        // `vShimmerSearch` is a `LinearLayout` looked up directly. It is not an
                        // included shimmer with its own sub-binding as in cases 6, 16 and 18, so
                        // nothing beneath it is checked.
                        val vShimmerSearch = ViewBindings.findChildViewById<LinearLayout>(_view, _vShimmerSearchId)
                        if (vShimmerSearch != null) {
                          // `ProfileListBinding` is built with the `ConstraintLayout` root first.
                          // The cast runs only after all nine lookups have succeeded.
                          ProfileListBinding(_view as ConstraintLayout, chatButton, btLike, etSearch, recycler, vError, vEmpty, vShimmerSearch)
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_vShimmerSearchId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_vEmptyId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_vErrorId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_toolbarId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_tilSearchId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_recyclerId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_etSearchId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_btLikeId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_chatButtonId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // The expanded profile has the deepest chain in the file: thirty-one IDs, all resolved from
      // the root in one nested sequence, with no included layouts. A missing ID late in the list,
      // such as `vContent`, is reported only after the thirty earlier ones have all been found.
      22 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _shListLayoutId = R.id.shListLayout
          // `shListLayout` is read as a ConstraintLayout `Barrier`, a helper that positions
          // against the edge of the views it references and draws nothing. It must exist but is
          // not passed on.
          val shListLayout = ViewBindings.findChildViewById<Barrier>(_view, _shListLayoutId)
          if (shListLayout != null) {
            val _btProfileCancelId = R.id.btProfileCancel
            val btProfileCancel = ViewBindings.findChildViewById<ImageButton>(_view, _btProfileCancelId)
            if (btProfileCancel != null) {
              val _btNextId = R.id.btNext
              val btNext = ViewBindings.findChildViewById<MaterialButton>(_view, _btNextId)
              if (btNext != null) {
                val _collapsingId = R.id.collapsing
                val collapsing = ViewBindings.findChildViewById<CollapsingToolbarLayout>(_view, _collapsingId)
                if (collapsing != null) {
                  val _containedIv1Id = R.id.containedIv1
                  // `containedIv1` to `containedIv3` are typed as plain `View`, so the layout may
                  // use any view class for them. All three go to `ProfileExpandedBinding`.
                  val containedIv1 = ViewBindings.findChildViewById<View>(_view, _containedIv1Id)
                  if (containedIv1 != null) {
                    val _containedIv2Id = R.id.containedIv2
                    val containedIv2 = ViewBindings.findChildViewById<View>(_view, _containedIv2Id)
                    if (containedIv2 != null) {
                      val _containedIv3Id = R.id.containedIv3
                      val containedIv3 = ViewBindings.findChildViewById<View>(_view, _containedIv3Id)
                      if (containedIv3 != null) {
                        val _gRightId = R.id.gRight
                        val gRight = ViewBindings.findChildViewById<Group>(_view, _gRightId)
                        if (gRight != null) {
                          val _gUserBackId = R.id.gUserBack
                          // Four Group IDs follow `gRight`: `gUserBack`, `gUserBackMap`,
                          // `gUserFront` and `gUserFrontMap`. The binding keeps `gRight`,
                          // `gUserBack`, `gUserFront` and `gUserFrontMap`. `gUserBackMap` is
                          // required only to be present.
                          val gUserBack = ViewBindings.findChildViewById<Group>(_view, _gUserBackId)
                          if (gUserBack != null) {
                            val _gUserBackMapId = R.id.gUserBackMap
                            val gUserBackMap = ViewBindings.findChildViewById<Group>(_view, _gUserBackMapId)
                            if (gUserBackMap != null) {
                              val _gUserFrontId = R.id.gUserFront
                              val gUserFront = ViewBindings.findChildViewById<Group>(_view, _gUserFrontId)
                              if (gUserFront != null) {
                                val _gUserFrontMapId = R.id.gUserFrontMap
                                val gUserFrontMap = ViewBindings.findChildViewById<Group>(_view, _gUserFrontMapId)
                                if (gUserFrontMap != null) {
                                  val _ivBackLeftId = R.id.ivBackLeft
                                  // The four `ivBack` and `ivFront` image views are all required,
                                  // and none of them appears in the constructor call below.
                                  val ivBackLeft = ViewBindings.findChildViewById<ImageView>(_view, _ivBackLeftId)
                                  if (ivBackLeft != null) {
                                    val _ivBackRightId = R.id.ivBackRight
                                    val ivBackRight = ViewBindings.findChildViewById<ImageView>(_view, _ivBackRightId)
                                    if (ivBackRight != null) {
                                      val _ivFrontLeftId = R.id.ivFrontLeft
                                      val ivFrontLeft = ViewBindings.findChildViewById<ImageView>(_view, _ivFrontLeftId)
                                      if (ivFrontLeft != null) {
                                        val _ivFrontRightId = R.id.ivFrontRight
                                        val ivFrontRight = ViewBindings.findChildViewById<ImageView>(_view, _ivFrontRightId)
                                        if (ivFrontRight != null) {
                                          val _galleryProfileId = R.id.galleryProfile
                                          // `galleryProfile` is an `ImagesGalleryView`, resolved
                                          // here from the root rather than from an included
                                          // layout, and passed straight through to the binding.
                                          val galleryProfile = ViewBindings.findChildViewById<ImagesGalleryView>(_view, _galleryProfileId)
                                          if (galleryProfile != null) {
                                            // From here the text views alternate between titles
                                            // and values. The binding keeps `tvAboutDescription`,
                                            // `tvAge`, `tvCountry`, `tvDateRegisterDescription`,
                                            // `tvLookFor`, `tvNameLabel` and `tvUrl`.
                                            // `tvAboutTitle`, `tvCountryTitle`,
                                            // `tvDateRegisterTitle`, `tvNameTitle` and
                                            // `tvUrlTitle` are only checked.
                                            val _tvAboutDescriptionId = R.id.tvAboutDescription
                                            val tvAboutDescription = ViewBindings.findChildViewById<TextView>(_view, _tvAboutDescriptionId)
                                            if (tvAboutDescription != null) {
                                              val _tvAboutTitleId = R.id.tvAboutTitle
                                              val tvAboutTitle = ViewBindings.findChildViewById<TextView>(_view, _tvAboutTitleId)
                                              if (tvAboutTitle != null) {
                                                val _tvAgeId = R.id.tvAge
                                                val tvAge = ViewBindings.findChildViewById<TextView>(_view, _tvAgeId)
                                                if (tvAge != null) {
                                                  val _tvCountryTitleId = R.id.tvCountryTitle
                                                  val tvCountryTitle = ViewBindings.findChildViewById<TextView>(_view, _tvCountryTitleId)
                                                  if (tvCountryTitle != null) {
                                                    val _tvCountryId = R.id.tvCountry
                                                    val tvCountry = ViewBindings.findChildViewById<TextView>(_view, _tvCountryId)
                                                    if (tvCountry != null) {
                                                      val _tvDateRegisterTitleId = R.id.tvDateRegisterTitle
                                                      val tvDateRegisterTitle = ViewBindings.findChildViewById<TextView>(_view, _tvDateRegisterTitleId)
                                                      if (tvDateRegisterTitle != null) {
                                                        val _tvDateRegisterDescriptionId = R.id.tvDateRegisterDescription
                                                        val tvDateRegisterDescription = ViewBindings.findChildViewById<TextView>(_view, _tvDateRegisterDescriptionId)
                                                        if (tvDateRegisterDescription != null) {
                                                          val _tvLookForId = R.id.tvLookFor
                                                          val tvLookFor = ViewBindings.findChildViewById<TextView>(_view, _tvLookForId)
                                                          if (tvLookFor != null) {
                                                            val _tvNameTitleId = R.id.tvNameTitle
                                                            val tvNameTitle = ViewBindings.findChildViewById<TextView>(_view, _tvNameTitleId)
                                                            if (tvNameTitle != null) {
                                                              val _tvNameLabelId = R.id.tvNameLabel
                                                              val tvNameLabel = ViewBindings.findChildViewById<TextView>(_view, _tvNameLabelId)
                                                              if (tvNameLabel != null) {
                                                                val _tvUrlTitleId = R.id.tvUrlTitle
                                                                val tvUrlTitle = ViewBindings.findChildViewById<TextView>(_view, _tvUrlTitleId)
                                                                if (tvUrlTitle != null) {
                                                                  val _tvUrlId = R.id.tvUrl
                                                                  val tvUrl = ViewBindings.findChildViewById<TextView>(_view, _tvUrlId)
                                                                  if (tvUrl != null) {
                                                                    val _vContentId = R.id.vContent
                                                                    val vContent = ViewBindings.findChildViewById<ConstraintLayout>(_view, _vContentId)
                                                                    if (vContent != null) {
                                                                      // The root is cast to `CoordinatorLayout`, and this
                                                                      // is the only branch with that root class.
                                                                      // `ProfileExpandedBinding` receives the root and
                                                                      // seventeen views. The three `containedIv` arguments
                                                                      // are all plain `View`s, so their order must match
                                                                      // the constructor's parameters exactly.
                                                                      ProfileExpandedBinding(_view as CoordinatorLayout, btProfileCancel, btNext, containedIv1, containedIv2, containedIv3, gRight, gUserBack, gUserFront, gUserFrontMap, galleryProfile, tvAboutDescription, tvAge, tvCountry, tvDateRegisterDescription, tvLookFor, tvNameLabel, tvUrl)
                                                                    } else {
                                                                      val _resourcesName = _view.resources.getResourceName(_vContentId)
                                                                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                                    }
                                                                  } else {
                                                                    val _resourcesName = _view.resources.getResourceName(_tvUrlId)
                                                                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                                  }
                                                                } else {
                                                                  val _resourcesName = _view.resources.getResourceName(_tvUrlTitleId)
                                                                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                                }
                                                              } else {
                                                                val _resourcesName = _view.resources.getResourceName(_tvNameLabelId)
                                                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                              }
                                                            } else {
                                                              val _resourcesName = _view.resources.getResourceName(_tvNameTitleId)
                                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                            }
                                                          } else {
                                                            val _resourcesName = _view.resources.getResourceName(_tvLookForId)
                                                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                          }
                                                        } else {
                                                          val _resourcesName = _view.resources.getResourceName(_tvDateRegisterDescriptionId)
                                                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                        }
                                                      } else {
                                                        val _resourcesName = _view.resources.getResourceName(_tvDateRegisterTitleId)
                                                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                      }
                                                    } else {
                                                      val _resourcesName = _view.resources.getResourceName(_tvCountryId)
                                                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                    }
                                                  } else {
                                                    val _resourcesName = _view.resources.getResourceName(_tvCountryTitleId)
                                                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                  }
                                                } else {
                                                  val _resourcesName = _view.resources.getResourceName(_tvAgeId)
                                                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                                                }
                                              } else {
                                                val _resourcesName = _view.resources.getResourceName(_tvAboutTitleId)
                                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                                              }
                                            } else {
                                              val _resourcesName = _view.resources.getResourceName(_tvAboutDescriptionId)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                          } else {
                                            val _resourcesName = _view.resources.getResourceName(_galleryProfileId)
                                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                                          }
                                        } else {
                                          val _resourcesName = _view.resources.getResourceName(_ivFrontRightId)
                                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                                        }
                                      } else {
                                        val _resourcesName = _view.resources.getResourceName(_ivFrontLeftId)
                                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                                      }
                                    } else {
                                      val _resourcesName = _view.resources.getResourceName(_ivBackRightId)
                                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                                    }
                                  } else {
                                    val _resourcesName = _view.resources.getResourceName(_ivBackLeftId)
                                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                                  }
                                } else {
                                  val _resourcesName = _view.resources.getResourceName(_gUserFrontMapId)
                                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                                }
                              } else {
                                val _resourcesName = _view.resources.getResourceName(_gUserFrontId)
                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                              }
                            } else {
                              val _resourcesName = _view.resources.getResourceName(_gUserBackMapId)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                          } else {
                            val _resourcesName = _view.resources.getResourceName(_gUserBackId)
                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                          }
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_gRightId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_containedIv3Id)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_containedIv2Id)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_containedIv1Id)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_collapsingId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_btNextId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_btProfileCancelId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_shListLayoutId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch requires `btMatchLike`, `tvMatch` and `tvSecret`. `ButtonPairBinding` receives
      // only the root and `btMatchLike`.
      23 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _btMatchLikeId = R.id.btMatchLike
        val btMatchLike = ViewBindings.findChildViewById<MaterialButton>(_view, _btMatchLikeId)
        if (btMatchLike != null) {
          val _tvMatchId = R.id.tvMatch
          val tvMatch = ViewBindings.findChildViewById<TextView>(_view, _tvMatchId)
          if (tvMatch != null) {
            val _tvSecretId = R.id.tvSecret
            val tvSecret = ViewBindings.findChildViewById<TextView>(_view, _tvSecretId)
            if (tvSecret != null) {
              // The `ConstraintLayout` cast comes after the three lookups. A layout holding only
              // `btMatchLike` still fails here, naming `tvMatch`.
              ButtonPairBinding(_view as ConstraintLayout, btMatchLike)
            } else {
              val _resourcesName = _view.resources.getResourceName(_tvSecretId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_tvMatchId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_btMatchLikeId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This is the only activity branch. Instead of `requireView()`, it takes the activity's
      // `android.R.id.content` container and insists that it has exactly one child. That child
      // becomes the root for the lookups, which matches an activity that called `setContentView`
      // with a single layout.
      24 -> {
        val _activity = p1 as ComponentActivity
        // `checkNotNull` and `check` throw `IllegalStateException`, not `NullPointerException`.
        // The three structural failures here therefore have a different exception type from the
        // missing-ID failures below.
        val _content =
            checkNotNull(_activity.findViewById<ViewGroup>(android.R.id.content)) { "Activity has no content view" }
        val _childCount = _content.childCount
        // With zero children the first check fails, and with two, for example after a second view
        // is added to the content container, the second one fails. Only a count of exactly 1
        // proceeds.
        check(_childCount != 0) { "Content view has no children. Provide a root view explicitly" }
        check(_childCount == 1) { "More than one child view found in the Activity content view" }
        // `_view` is still a plain `View` here, and the lookups below run against it before any
        // cast. If it is not a `ViewGroup`, `findChildViewById` finds nothing, and the branch
        // fails on `activityHost`.
        val _view = _content.getChildAt(0)
        val _activityHostId = R.id.activityHost
        val activityHost = ViewBindings.findChildViewById<FrameLayout>(_view, _activityHostId)
        if (activityHost != null) {
          val _bottomNavContainerId = R.id.bottomNavContainer
          val bottomNavContainer = ViewBindings.findChildViewById<FragmentContainerView>(_view, _bottomNavContainerId)
          if (bottomNavContainer != null) {
            val _centerLineId = R.id.centerLine
            val centerLine = ViewBindings.findChildViewById<Guideline>(_view, _centerLineId)
            if (centerLine != null) {
              // The `ConstraintLayout` cast sits between the `centerLine` and `fragmentContainer`
              // lookups. A root of another class fails here with `ClassCastException` even when
              // `fragmentContainer` or `vLoading` is also absent.
              val _frame = _view as ConstraintLayout
              val _fragmentContainerId = R.id.fragmentContainer
              val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(_view, _fragmentContainerId)
              if (fragmentContainer != null) {
                val _vLoadingId = R.id.vLoading
                val vLoading = ViewBindings.findChildViewById<FrameLayout>(_view, _vLoadingId)
                if (vLoading != null) {
                  // `ActivityRootBinding` gets the cast root as both its first and third
                  // arguments, along with `activityHost` and `vLoading`. `bottomNavContainer`,
                  // `centerLine` and `fragmentContainer` must exist but are not passed.
                  ActivityRootBinding(_frame, activityHost, _frame, vLoading)
                } else {
                  val _resourcesName = _view.resources.getResourceName(_vLoadingId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_fragmentContainerId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_centerLineId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_bottomNavContainerId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_activityHostId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This list screen has two included layouts. `vShimmer` is handed to
      // `ListShimmerBinding.bind`, a static factory. `vProgress` is wrapped through the
      // `FrameLayoutBinding` constructor with the trailing constant 1.
      25 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _recyclerId = R.id.recycler
          val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
          if (recycler != null) {
            val _toolbarId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
            if (toolbar != null) {
              val _tvTitleId = R.id.tvTitle
              val tvTitle = ViewBindings.findChildViewById<TextView>(_view, _tvTitleId)
              if (tvTitle != null) {
                val _vErrorId = R.id.vError
                val vError = ViewBindings.findChildViewById<InfoErrorView>(_view, _vErrorId)
                if (vError != null) {
                  val _vShimmerId = R.id.vShimmer
                  val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                  if (vShimmer != null) {
                    // Unlike the inline shimmer checks of cases 6, 16 and 18, the children of
                    // `vShimmer` are not looked up in this method. `ListShimmerBinding.bind`
                    // receives the view and builds its binding from it. Any exception it raises
                    // comes out of this call before `vProgress` is checked.
                    val _shimmerLayout = ListShimmerBinding.bind(vShimmer)
                    val _vProgressId = R.id.vProgress
                    val vProgress = ViewBindings.findChildViewById<View>(_view, _vProgressId)
                    if (vProgress != null) {
                      val _progressLayout = FrameLayoutBinding(vProgress as FrameLayout, 1)
                      // `ProfileBinding` takes the root, `recycler`, `toolbar`, `tvTitle`,
                      // `vError` and the two sub-bindings. `toolbarRecycler` is required but not
                      // passed.
                      ProfileBinding(_view as ConstraintLayout, recycler, toolbar, tvTitle, vError, _shimmerLayout, _progressLayout)
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_vProgressId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_vErrorId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_tvTitleId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_toolbarId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_recyclerId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // Five IDs are required: `toolbarRecycler`, `recycler`, `toolbar`, `tvPremBadge` and
      // `tvEmpty`. The lookup order puts the badge before the empty-state text, so a layout
      // missing both reports `tvPremBadge`.
      26 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _recyclerId = R.id.recycler
          val recycler = ViewBindings.findChildViewById<RecyclerView>(_view, _recyclerId)
          if (recycler != null) {
            val _toolbarId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
            if (toolbar != null) {
              val _tvPremBadgeId = R.id.tvPremBadge
              val tvPremBadge = ViewBindings.findChildViewById<TextView>(_view, _tvPremBadgeId)
              if (tvPremBadge != null) {
                val _tvEmptyId = R.id.tvEmpty
                val tvEmpty = ViewBindings.findChildViewById<TextView>(_view, _tvEmptyId)
                if (tvEmpty != null) {
                  // `ToolbarLayoutBinding` receives the root, `recycler` and `toolbar`, the same
                  // argument shape as case 15's binding, although the two branches require
                  // different IDs.
                  ToolbarLayoutBinding(_view as ConstraintLayout, recycler, toolbar)
                } else {
                  val _resourcesName = _view.resources.getResourceName(_tvEmptyId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_tvPremBadgeId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_toolbarId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_recyclerId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This branch checks six root-level IDs, then `vProgressLikes`, `vError` and `vShimmer`,
      // then the three section includes `vSection1` to `vSection3`. Each included view is turned
      // into a sub-binding as soon as it is found.
      27 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _toolbarId = R.id.toolbar
          val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
          if (toolbar != null) {
            val _tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(_view, _tvTitleId)
            if (tvTitle != null) {
              val _tvDashLikeId = R.id.tvDashLike
              val tvDashLike = ViewBindings.findChildViewById<TextView>(_view, _tvDashLikeId)
              if (tvDashLike != null) {
                val _tvPremBadgeId = R.id.tvPremBadge
                val tvPremBadge = ViewBindings.findChildViewById<TextView>(_view, _tvPremBadgeId)
                if (tvPremBadge != null) {
                  val _tvEmptyId = R.id.tvEmpty
                  val tvEmpty = ViewBindings.findChildViewById<TextView>(_view, _tvEmptyId)
                  if (tvEmpty != null) {
                    val _vProgressLikesId = R.id.vProgressLikes
                    val vProgressLikes = ViewBindings.findChildViewById<View>(_view, _vProgressLikesId)
                    if (vProgressLikes != null) {
                      // The progress include is wrapped immediately after its lookup. If it is not
                      // a `FrameLayout`, the branch stops here before `vError` or any section is
                      // checked.
                      val _progressLayout = FrameLayoutBinding(vProgressLikes as FrameLayout, 1)
                      val _vErrorId = R.id.vError
                      val vError = ViewBindings.findChildViewById<InfoErrorView>(_view, _vErrorId)
                      if (vError != null) {
                        val _vShimmerId = R.id.vShimmer
                        val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                        if (vShimmer != null) {
                          val _shimmerLayout = ListShimmerBinding.bind(vShimmer)
                          val _vSection1Id = R.id.vSection1
                          val vSection1 = ViewBindings.findChildViewById<View>(_view, _vSection1Id)
                          if (vSection1 != null) {
                            // The three sections reuse `ShimmerLayoutBinding` through `bind`, each
                            // on its own included view. They are checked in the order section1,
                            // section2, section3, which is also their argument order. An exception
                            // from `bind` for `vSection2` leaves `vSection3` unchecked.
                            val _section1 = ShimmerLayoutBinding.bind(vSection1)
                            val _vSection2Id = R.id.vSection2
                            val vSection2 = ViewBindings.findChildViewById<View>(_view, _vSection2Id)
                            if (vSection2 != null) {
                              val _section2 = ShimmerLayoutBinding.bind(vSection2)
                              val _vSection3Id = R.id.vSection3
                              val vSection3 = ViewBindings.findChildViewById<View>(_view, _vSection3Id)
                              if (vSection3 != null) {
                                val _section3 = ShimmerLayoutBinding.bind(vSection3)
                                // `ToolbarRecyclerBinding` gets the root, four views, `vError` and
                                // five sub-bindings: the progress wrapper, the list shimmer and
                                // the three sections. `toolbarRecycler` and `tvEmpty` must exist
                                // but are not among its arguments.
                                ToolbarRecyclerBinding(_view as ConstraintLayout, toolbar, tvTitle, tvDashLike, tvPremBadge, _progressLayout, vError, _shimmerLayout, _section1, _section2, _section3)
                              } else {
                                val _resourcesName = _view.resources.getResourceName(_vSection3Id)
                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                              }
                            } else {
                              val _resourcesName = _view.resources.getResourceName(_vSection2Id)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                          } else {
                            val _resourcesName = _view.resources.getResourceName(_vSection1Id)
                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                          }
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_vErrorId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_vProgressLikesId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_tvEmptyId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_tvPremBadgeId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_tvDashLikeId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_tvTitleId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_toolbarId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      // This settings branch requires `toolbarRecycler`, five `SettingsOptionView` entries,
      // `toolbar`, `settingsScreen` and `vShimmer`, in that order.
      28 -> {
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _toolbarRecyclerId = R.id.toolbarRecycler
        val toolbarRecycler = ViewBindings.findChildViewById<AppBarLayout>(_view, _toolbarRecyclerId)
        if (toolbarRecycler != null) {
          val _btAddFriendId = R.id.btAddFriend
          // All five option entries are requested as `SettingsOptionView`. The first one absent
          // among `btAddFriend`, `btAgreement`, `btFAQ`, `btNaming` and `btSupport`, in that
          // order, is the one reported.
          val btAddFriend = ViewBindings.findChildViewById<SettingsOptionView>(_view, _btAddFriendId)
          if (btAddFriend != null) {
            val _btAgreementId = R.id.btAgreement
            val btAgreement = ViewBindings.findChildViewById<SettingsOptionView>(_view, _btAgreementId)
            if (btAgreement != null) {
              val _btFAQId = R.id.btFAQ
              val btFAQ = ViewBindings.findChildViewById<SettingsOptionView>(_view, _btFAQId)
              if (btFAQ != null) {
                val _btNamingId = R.id.btNaming
                val btNaming = ViewBindings.findChildViewById<SettingsOptionView>(_view, _btNamingId)
                if (btNaming != null) {
                  val _btSupportId = R.id.btSupport
                  val btSupport = ViewBindings.findChildViewById<SettingsOptionView>(_view, _btSupportId)
                  if (btSupport != null) {
                    val _toolbarId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(_view, _toolbarId)
                    if (toolbar != null) {
                      val _settingsScreenId = R.id.settingsScreen
                      val settingsScreen = ViewBindings.findChildViewById<ScrollView>(_view, _settingsScreenId)
                      if (settingsScreen != null) {
                        val _vShimmerId = R.id.vShimmer
                        val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                        if (vShimmer != null) {
                          // `vShimmer` is narrowed to `FrameLayout` without a wrapper binding. The
                          // cast still has to succeed, so a `vShimmer` of another class fails here
                          // before `SettingsBinding` is built.
                          val _shimmerLayout = vShimmer as FrameLayout
                          // `SettingsBinding` gets the root, the five option views and `toolbar`.
                          // `toolbarRecycler` and `settingsScreen` must exist but are not passed.
                          SettingsBinding(_view as ConstraintLayout, btAddFriend, btAgreement, btFAQ, btNaming, btSupport, toolbar)
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_settingsScreenId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_toolbarId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_btSupportId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_btNamingId)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_btFAQId)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_btAgreementId)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_btAddFriendId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_toolbarRecyclerId)
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
      else -> {
        // This branch handles every `caseIndex` outside 0 to 28. It requires twenty IDs, among
        // them three Guidelines and thirteen TextViews, before it builds the shimmer wrapper and
        // the binding.
        val _fragment = p1 as Fragment
        val _view = _fragment.requireView()
        val _additionalInfoId = R.id.additionalInfo
        val additionalInfo = ViewBindings.findChildViewById<LinearLayout>(_view, _additionalInfoId)
        if (additionalInfo != null) {
          val _btProfileLikeId = R.id.btProfileLike
          val btProfileLike = ViewBindings.findChildViewById<MaterialButton>(_view, _btProfileLikeId)
          if (btProfileLike != null) {
            val _guideline1Id = R.id.guideline1
            // Guidelines are zero-size ConstraintLayout helpers that mark a position. All three
            // must be present, though none of them is passed to the binding.
            val guideline1 = ViewBindings.findChildViewById<Guideline>(_view, _guideline1Id)
            if (guideline1 != null) {
              val _guideline2Id = R.id.guideline2
              val guideline2 = ViewBindings.findChildViewById<Guideline>(_view, _guideline2Id)
              if (guideline2 != null) {
                val _guideline3Id = R.id.guideline3
                val guideline3 = ViewBindings.findChildViewById<Guideline>(_view, _guideline3Id)
                if (guideline3 != null) {
                  val _ivPremiumLogoId = R.id.ivPremiumLogo
                  val ivPremiumLogo = ViewBindings.findChildViewById<ImageView>(_view, _ivPremiumLogoId)
                  if (ivPremiumLogo != null) {
                    val _tvDescrPremiumId = R.id.tvDescrPremium
                    val tvDescrPremium = ViewBindings.findChildViewById<TextView>(_view, _tvDescrPremiumId)
                    if (tvDescrPremium != null) {
                      val _tvOtherLabelId = R.id.tvOtherLabel
                      val tvOtherLabel = ViewBindings.findChildViewById<TextView>(_view, _tvOtherLabelId)
                      if (tvOtherLabel != null) {
                        val _tvOtherLabel2Id = R.id.tvOtherLabel2
                        val tvOtherLabel2 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherLabel2Id)
                        if (tvOtherLabel2 != null) {
                          val _tvOtherLabel3Id = R.id.tvOtherLabel3
                          val tvOtherLabel3 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherLabel3Id)
                          if (tvOtherLabel3 != null) {
                            val _tvOtherTextId = R.id.tvOtherText
                            val tvOtherText = ViewBindings.findChildViewById<TextView>(_view, _tvOtherTextId)
                            if (tvOtherText != null) {
                              val _tvOtherText2Id = R.id.tvOtherText2
                              val tvOtherText2 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherText2Id)
                              if (tvOtherText2 != null) {
                                val _tvOtherText3Id = R.id.tvOtherText3
                                val tvOtherText3 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherText3Id)
                                if (tvOtherText3 != null) {
                                  val _tvOtherText4Id = R.id.tvOtherText4
                                  val tvOtherText4 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherText4Id)
                                  if (tvOtherText4 != null) {
                                    val _tvOtherText5Id = R.id.tvOtherText5
                                    val tvOtherText5 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherText5Id)
                                    if (tvOtherText5 != null) {
                                      val _tvOtherText6Id = R.id.tvOtherText6
                                      val tvOtherText6 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherText6Id)
                                      if (tvOtherText6 != null) {
                                        val _tvOtherText7Id = R.id.tvOtherText7
                                        val tvOtherText7 = ViewBindings.findChildViewById<TextView>(_view, _tvOtherText7Id)
                                        if (tvOtherText7 != null) {
                                          val _tvPremiumId = R.id.tvPremium
                                          val tvPremium = ViewBindings.findChildViewById<TextView>(_view, _tvPremiumId)
                                          if (tvPremium != null) {
                                            val _tvPremium2Id = R.id.tvPremium2
                                            val tvPremium2 = ViewBindings.findChildViewById<TextView>(_view, _tvPremium2Id)
                                            if (tvPremium2 != null) {
                                              val _vShimmerId = R.id.vShimmer
                                              val vShimmer = ViewBindings.findChildViewById<View>(_view, _vShimmerId)
                                              if (vShimmer != null) {
                                                val _shimmer = FrameLayoutBinding(vShimmer as FrameLayout, 1)
                                                // `ProfileCompactBinding` takes the root,
                                                // `additionalInfo`, `btProfileLike`,
                                                // `tvDescrPremium`, five of the label and text
                                                // views, and the shimmer wrapper. The arguments skip
                                                // entries such as `tvOtherLabel2` and
                                                // `tvOtherText3`. All of these are `TextView`s, so
                                                // their positional order must match the
                                                // constructor's.
                                                ProfileCompactBinding(_view as ConstraintLayout, additionalInfo, btProfileLike, tvDescrPremium, tvOtherLabel, tvOtherLabel3, tvOtherText2, tvOtherText4, tvOtherText7, _shimmer)
                                              } else {
                                                val _resourcesName = _view.resources.getResourceName(_vShimmerId)
                                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                                              }
                                            } else {
                                              val _resourcesName = _view.resources.getResourceName(_tvPremium2Id)
                                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                                            }
                                          } else {
                                            val _resourcesName = _view.resources.getResourceName(_tvPremiumId)
                                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                                          }
                                        } else {
                                          val _resourcesName = _view.resources.getResourceName(_tvOtherText7Id)
                                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                                        }
                                      } else {
                                        val _resourcesName = _view.resources.getResourceName(_tvOtherText6Id)
                                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                                      }
                                    } else {
                                      val _resourcesName = _view.resources.getResourceName(_tvOtherText5Id)
                                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                                    }
                                  } else {
                                    val _resourcesName = _view.resources.getResourceName(_tvOtherText4Id)
                                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                                  }
                                } else {
                                  val _resourcesName = _view.resources.getResourceName(_tvOtherText3Id)
                                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                                }
                              } else {
                                val _resourcesName = _view.resources.getResourceName(_tvOtherText2Id)
                                throw NullPointerException("Missing required view with ID: $_resourcesName")
                              }
                            } else {
                              val _resourcesName = _view.resources.getResourceName(_tvOtherTextId)
                              throw NullPointerException("Missing required view with ID: $_resourcesName")
                            }
                          } else {
                            val _resourcesName = _view.resources.getResourceName(_tvOtherLabel3Id)
                            throw NullPointerException("Missing required view with ID: $_resourcesName")
                          }
                        } else {
                          val _resourcesName = _view.resources.getResourceName(_tvOtherLabel2Id)
                          throw NullPointerException("Missing required view with ID: $_resourcesName")
                        }
                      } else {
                        val _resourcesName = _view.resources.getResourceName(_tvOtherLabelId)
                        throw NullPointerException("Missing required view with ID: $_resourcesName")
                      }
                    } else {
                      val _resourcesName = _view.resources.getResourceName(_tvDescrPremiumId)
                      throw NullPointerException("Missing required view with ID: $_resourcesName")
                    }
                  } else {
                    val _resourcesName = _view.resources.getResourceName(_ivPremiumLogoId)
                    throw NullPointerException("Missing required view with ID: $_resourcesName")
                  }
                } else {
                  val _resourcesName = _view.resources.getResourceName(_guideline3Id)
                  throw NullPointerException("Missing required view with ID: $_resourcesName")
                }
              } else {
                val _resourcesName = _view.resources.getResourceName(_guideline2Id)
                throw NullPointerException("Missing required view with ID: $_resourcesName")
              }
            } else {
              val _resourcesName = _view.resources.getResourceName(_guideline1Id)
              throw NullPointerException("Missing required view with ID: $_resourcesName")
            }
          } else {
            val _resourcesName = _view.resources.getResourceName(_btProfileLikeId)
            throw NullPointerException("Missing required view with ID: $_resourcesName")
          }
        } else {
          val _resourcesName = _view.resources.getResourceName(_additionalInfoId)
          // This is the first check of the else branch. When an out-of-range `caseIndex` meets a
          // fragment whose layout belongs to another case, this is the failure seen, naming
          // `additionalInfo`, unless that layout happens to contain an `additionalInfo` view.
          throw NullPointerException("Missing required view with ID: $_resourcesName")
        }
      }
    }
  }
}
