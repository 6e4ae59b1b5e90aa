/*
 * Turns a Fragment into the typed view binding for its inflated layout, choosing one of thirty
 * branches by the integer fixed at construction. Each branch takes the fragment's root through
 * requireView, looks up each child ID that the layout must contain with
 * ViewBindings.findChildViewById, and stops in notFound at the first ID that is absent. The found
 * children, any nested bindings built from included sub-layouts, and the root cast to its expected
 * class then go into the binding's constructor. No state is kept between calls, so one instance
 * always yields the same kind of binding. The fragment's view must exist while the function runs.
 */
package app.audience

import profile.MyProfileEditBinding
import profile.PhotosBinding
import profile.ShimmerBinding
import profile.ToolbarSectionBinding
import profile.TwoLineActionBinding
import onboarding.ActionButtonBinding
import onboarding.ButtonPairBinding
import onboarding.FrameLayoutBinding
import onboarding.RecyclerFrameBinding
import onboarding.RecyclerTextBinding
import onboarding.TextInputPairBinding
import tabs.FragmentRootBinding
import tabs.ShimmerOverlayBinding
import tabs.TabPagerBinding
import errorlist.ErrorListBinding
import infoerror.InfoErrorBinding
import actions.FourButtonBinding
import filter.FilterBinding
import terms.CheckBoxBinding
import details.GalleryShimmerBinding
import details.SwipeInterceptorBinding
import container.ContainerBinding
import ui.binding.ScrollFormBinding
import app.binding.FormBinding
import app.binding.ListBinding
import app.binding.SettingsBinding
import app.ui.binding2.DatePickerLayoutBinding
import app.ui.binding2.InputLayoutBinding
import app.ui.binding2.LinearLayoutPairBinding
import app.ui.binding2.PasswordComplexityBinding

import kotlin.jvm.internal.Lambda

import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.evrevel.love.dating.meet.friends.photos.selection.internal.presentation.preview.PhotosPreviewView
import com.evrevel.love.dating.meet.friends.shared.common.swipe.SwipeInterceptorView
import com.evrevel.love.dating.meet.friends.sign.up.internal.presentation.widget.PasswordComplexityView
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView
import com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery.ImagesGalleryView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.RangeSlider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// Builds the view binding of a fragment's root view; bindingIndex selects the layout.
class FragmentBindingFactory(
    arity: Int,
    @JvmField val bindingIndex: Int
) : Lambda<Any>(arity), (Any?) -> Any {
    /**
     * A null or non-Fragment argument fails at the cast at the top of the chosen branch, before
     * any view is touched. The result is typed Any, so the concrete binding class is known only
     * from bindingIndex. Each call repeats every lookup from scratch against the current root
     * view, so calling it again after the fragment's view was recreated yields a binding over the
     * new views.
     */
    override fun invoke(value: Any?): Any {
        // Indexes 0 through 28 each have their own branch; every other value, negatives included,
        // falls to else and builds PhotosBinding. For example, bindingIndex 29 and bindingIndex -1
        // both end there. Within a branch the lookups run in the order written and the first
        // missing one throws, so a layout lacking two required views reports only the one looked
        // up first.
        return when (bindingIndex) {
            // Requires five children but keeps three. The app bar and the TextInputLayout results
            // are discarded, yet their absence still throws through notFound, so removing either
            // from the layout breaks this branch.
            0 -> {
                val fragment = value as Fragment
                // requireView throws IllegalStateException rather than returning null when the
                // fragment has no view, so every branch starts from a non-null root.
                val view = fragment.requireView()
                // When no descendant of the root carries this ID, findChildViewById returns null
                // and the elvis hands the root and the ID to notFound, which throws before the
                // constructor below is reached.
                ViewBindings.findChildViewById<AppBarLayout>(view, 2131361927) ?: notFound(view, 2131361927)
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362146) ?: notFound(view, 2131362146)
                val text = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362153) ?: notFound(view, 2131362153)
                ViewBindings.findChildViewById<TextInputLayout>(view, 2131362837) ?: notFound(view, 2131362837)
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131362864) ?: notFound(view, 2131362864)
                // The root cast comes after every lookup, so a layout that lacks a child reports
                // the missing view rather than a ClassCastException for the root; a root that is
                // not a ConstraintLayout fails only once all children were found.
                FormBinding(view as ConstraintLayout, button, text, toolbar)
            }
            // All three lookups are kept and passed positionally as button, first text and second
            // text; swapping the two TextView IDs would still compile and silently swap their
            // roles in the binding.
            1 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361980) ?: notFound(view, 2131361980)
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362889) ?: notFound(view, 2131362889)
                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362951) ?: notFound(view, 2131362951)
                TwoLineActionBinding(view as ConstraintLayout, button, firstText, secondText)
            }
            // Both the DatePicker and the TextView are kept. The TextView's ID is also looked up
            // in branches 6 and 9, which is correct only because each branch searches the root of
            // its own layout.
            2 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val picker = ViewBindings.findChildViewById<DatePicker>(view, 2131362136) ?: notFound(view, 2131362136)
                val headerText = ViewBindings.findChildViewById<TextView>(view, 2131362886) ?: notFound(view, 2131362886)
                DatePickerLayoutBinding(view as ConstraintLayout, picker, headerText)
            }
            // ListBinding receives the RecyclerView and the toolbar; the app bar lookup is
            // discarded but still required.
            3 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.findChildViewById<AppBarLayout>(view, 2131361927) ?: notFound(view, 2131361927)
                val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131362720) ?: notFound(view, 2131362720)
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131362864) ?: notFound(view, 2131362864)
                ListBinding(view as ConstraintLayout, list, toolbar)
            }
            // Only the edit text reaches InputLayoutBinding; the TextInputLayout must still exist
            // under the root, or notFound throws.
            4 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val text = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362166) ?: notFound(view, 2131362166)
                ViewBindings.findChildViewById<TextInputLayout>(view, 2131362855) ?: notFound(view, 2131362855)
                InputLayoutBinding(view as ConstraintLayout, text)
            }
            // The two LinearLayouts are passed in lookup order as first and second; nothing else
            // is required.
            5 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362018) ?: notFound(view, 2131362018)
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362051) ?: notFound(view, 2131362051)
                LinearLayoutPairBinding(view as ConstraintLayout, firstLayout, secondLayout)
            }
            // The largest branch: thirty-two lookups under the root plus ten inside the included
            // shimmer layout. Only the results assigned to names reach SwipeInterceptorBinding;
            // the app bar, barrier, collapsing toolbar, four image views, five text views, the
            // coordinator layout and the inner ConstraintLayout are required but dropped. The root
            // must be a SwipeInterceptorView rather than a ConstraintLayout.
            6 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.findChildViewById<AppBarLayout>(view, 2131361927) ?: notFound(view, 2131361927)
                ViewBindings.findChildViewById<Barrier>(view, 2131361959) ?: notFound(view, 2131361959)
                val firstButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361992) ?: notFound(view, 2131361992)
                val secondButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361996) ?: notFound(view, 2131361996)
                val buttonLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361997) ?: notFound(view, 2131361997)
                val thirdButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362015) ?: notFound(view, 2131362015)
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, 2131362089) ?: notFound(view, 2131362089)
                val firstDivider = ViewBindings.findChildViewById<View>(view, 2131362133) ?: notFound(view, 2131362133)
                val secondDivider = ViewBindings.findChildViewById<View>(view, 2131362134) ?: notFound(view, 2131362134)
                val thirdDivider = ViewBindings.findChildViewById<View>(view, 2131362135) ?: notFound(view, 2131362135)
                // The Group is kept and passed on like any drawn child; findChildViewById finds it
                // by ID the same way.
                val group = ViewBindings.findChildViewById<Group>(view, 2131362206) ?: notFound(view, 2131362206)
                ViewBindings.findChildViewById<ImageView>(view, 2131362320) ?: notFound(view, 2131362320)
                ViewBindings.findChildViewById<ImageView>(view, 2131362322) ?: notFound(view, 2131362322)
                val image = ViewBindings.findChildViewById<ImageView>(view, 2131362323) ?: notFound(view, 2131362323)
                ViewBindings.findChildViewById<ImageView>(view, 2131362325) ?: notFound(view, 2131362325)
                ViewBindings.findChildViewById<ImageView>(view, 2131362326) ?: notFound(view, 2131362326)
                val gallery = ViewBindings.findChildViewById<ImagesGalleryView>(view, 2131362669) ?: notFound(view, 2131362669)
                val text1 = ViewBindings.findChildViewById<TextView>(view, 2131362882) ?: notFound(view, 2131362882)
                ViewBindings.findChildViewById<TextView>(view, 2131362883) ?: notFound(view, 2131362883)
                val text2 = ViewBindings.findChildViewById<TextView>(view, 2131362886) ?: notFound(view, 2131362886)
                ViewBindings.findChildViewById<TextView>(view, 2131362910) ?: notFound(view, 2131362910)
                val text3 = ViewBindings.findChildViewById<TextView>(view, 2131362911) ?: notFound(view, 2131362911)
                ViewBindings.findChildViewById<TextView>(view, 2131362913) ?: notFound(view, 2131362913)
                val text4 = ViewBindings.findChildViewById<TextView>(view, 2131362914) ?: notFound(view, 2131362914)
                val text5 = ViewBindings.findChildViewById<TextView>(view, 2131362918) ?: notFound(view, 2131362918)
                ViewBindings.findChildViewById<TextView>(view, 2131362935) ?: notFound(view, 2131362935)
                val text6 = ViewBindings.findChildViewById<TextView>(view, 2131362936) ?: notFound(view, 2131362936)
                ViewBindings.findChildViewById<TextView>(view, 2131362941) ?: notFound(view, 2131362941)
                val text7 = ViewBindings.findChildViewById<TextView>(view, 2131362942) ?: notFound(view, 2131362942)
                ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131362989) ?: notFound(view, 2131362989)
                // The include root is fetched as a plain View and cast to ShimmerView only when
                // the nested binding is built below.
                val shimmerRoot = ViewBindings.findChildViewById<View>(view, 2131362998) ?: notFound(view, 2131362998)
                // Children of the included shimmer layout are looked up in the include's root.
                val placeholder1 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362968) ?: notFound(shimmerRoot, 2131362968)
                // Each placeholder's position in the GalleryShimmerBinding call decides which
                // field it fills, so reordering these lookups changes nothing but reordering the
                // constructor arguments does.
                val placeholder2 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362969) ?: notFound(shimmerRoot, 2131362969)
                val placeholder3 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362975) ?: notFound(shimmerRoot, 2131362975)
                val placeholder4 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362976) ?: notFound(shimmerRoot, 2131362976)
                val placeholder5 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362977) ?: notFound(shimmerRoot, 2131362977)
                val placeholder6 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362978) ?: notFound(shimmerRoot, 2131362978)
                val placeholder7 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362979) ?: notFound(shimmerRoot, 2131362979)
                val placeholder8 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362980) ?: notFound(shimmerRoot, 2131362980)
                val placeholder9 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362981) ?: notFound(shimmerRoot, 2131362981)
                val placeholder10 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362982) ?: notFound(shimmerRoot, 2131362982)
                // Built before the outer binding because SwipeInterceptorBinding takes it as its
                // last argument. An include root that is not a ShimmerView throws
                // ClassCastException here, after all ten placeholders were already found.
                val shimmerBinding = GalleryShimmerBinding(
                    shimmerRoot as ShimmerView,
                    placeholder1, placeholder2, placeholder3, placeholder4, placeholder5,
                    placeholder6, placeholder7, placeholder8, placeholder9, placeholder10
                )
                // Looked up after the shimmer block and discarded; if it is missing, the shimmer
                // binding built above is dropped along with the branch.
                ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363013) ?: notFound(view, 2131363013)
                // Arguments are positional: the two image buttons, the button row, the third
                // button, three dividers, the group, the image, the gallery, the seven kept texts
                // in lookup order, then the shimmer binding.
                SwipeInterceptorBinding(
                    view as SwipeInterceptorView,
                    firstButton, secondButton, buttonLayout, thirdButton, firstDivider,
                    secondDivider, thirdDivider, group, image, gallery,
                    text1, text2, text3, text4, text5,
                    text6, text7, shimmerBinding
                )
            }
            // Keeps six of its seven lookups; only the app bar is discarded. SettingsBinding takes
            // four TextViews, the MaterialSwitch and the toolbar in that order.
            7 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.findChildViewById<AppBarLayout>(view, 2131361927) ?: notFound(view, 2131361927)
                val text1 = ViewBindings.findChildViewById<TextView>(view, 2131361983) ?: notFound(view, 2131361983)
                val text2 = ViewBindings.findChildViewById<TextView>(view, 2131361984) ?: notFound(view, 2131361984)
                val text3 = ViewBindings.findChildViewById<TextView>(view, 2131361985) ?: notFound(view, 2131361985)
                val text4 = ViewBindings.findChildViewById<TextView>(view, 2131361999) ?: notFound(view, 2131361999)
                val toggle = ViewBindings.findChildViewById<MaterialSwitch>(view, 2131362810) ?: notFound(view, 2131362810)
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131362864) ?: notFound(view, 2131362864)
                SettingsBinding(view as ConstraintLayout, text1, text2, text3, text4, toggle, toolbar)
            }
            // Keeps the edit text and the PasswordComplexityView; the TextInputLayout and one
            // TextView are required but not passed on.
            8 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val text = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362169) ?: notFound(view, 2131362169)
                val complexityView = ViewBindings.findChildViewById<PasswordComplexityView>(view, 2131362665) ?: notFound(view, 2131362665)
                ViewBindings.findChildViewById<TextInputLayout>(view, 2131362859) ?: notFound(view, 2131362859)
                ViewBindings.findChildViewById<TextView>(view, 2131362904) ?: notFound(view, 2131362904)
                PasswordComplexityBinding(view as ConstraintLayout, text, complexityView)
            }
            // Three chips are required one by one, but only their ChipGroup is kept. The root cast
            // happens midway, before the included frame is looked up.
            9 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361991) ?: notFound(view, 2131361991)
                val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362000) ?: notFound(view, 2131362000)
                ViewBindings.findChildViewById<Chip>(view, 2131362057) ?: notFound(view, 2131362057)
                ViewBindings.findChildViewById<Chip>(view, 2131362058) ?: notFound(view, 2131362058)
                ViewBindings.findChildViewById<Chip>(view, 2131362059) ?: notFound(view, 2131362059)
                val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, 2131362072) ?: notFound(view, 2131362072)
                // Unlike most branches, the root is cast here, so a wrong root type throws
                // ClassCastException before any later missing view could be reported.
                val layout = view as ConstraintLayout
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362666) ?: notFound(view, 2131362666)
                // The included frame is wrapped with the FrameLayoutBinding constructor, passing
                // its root cast to FrameLayout and 1; branch 12 calls the same constructor with
                // the fragment's own ConstraintLayout root and 0.
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                val slider = ViewBindings.findChildViewById<RangeSlider>(view, 2131362717) ?: notFound(view, 2131362717)
                val switch = ViewBindings.findChildViewById<SwitchMaterial>(view, 2131362811) ?: notFound(view, 2131362811)
                ViewBindings.findChildViewById<TextView>(view, 2131362886) ?: notFound(view, 2131362886)
                val text = ViewBindings.findChildViewById<TextView>(view, 2131362887) ?: notFound(view, 2131362887)
                ViewBindings.findChildViewById<TextView>(view, 2131362913) ?: notFound(view, 2131362913)
                ViewBindings.findChildViewById<TextView>(view, 2131362922) ?: notFound(view, 2131362922)
                FilterBinding(layout, firstButton, secondButton, chipGroup, frameBinding, slider, switch, text)
            }
            // The root here is a ScrollView. Two edit texts and two TextInputLayouts are required,
            // but only the edit texts are kept, together with the two buttons.
            10 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362011) ?: notFound(view, 2131362011)
                val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362046) ?: notFound(view, 2131362046)
                val firstText = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362166) ?: notFound(view, 2131362166)
                val secondText = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362169) ?: notFound(view, 2131362169)
                ViewBindings.findChildViewById<ImageView>(view, 2131362321) ?: notFound(view, 2131362321)
                ViewBindings.findChildViewById<TextInputLayout>(view, 2131362855) ?: notFound(view, 2131362855)
                ViewBindings.findChildViewById<TextInputLayout>(view, 2131362859) ?: notFound(view, 2131362859)
                // This ID is cast to ShimmerView in branches 6 and 27 and to FrameLayout here, in
                // branch 11 and in branch 25; each cast holds only for the layout its own branch
                // searches.
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362998) ?: notFound(view, 2131362998)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ScrollFormBinding(view as ScrollView, firstButton, secondButton, firstText, secondText, frameBinding)
            }
            // Four MaterialButtons are kept and passed in lookup order, followed by one TextView
            // and the nested frame binding; one other TextView is required and dropped.
            11 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button1 = ViewBindings.findChildViewById<MaterialButton>(view, 2131362008) ?: notFound(view, 2131362008)
                val button2 = ViewBindings.findChildViewById<MaterialButton>(view, 2131362013) ?: notFound(view, 2131362013)
                val button3 = ViewBindings.findChildViewById<MaterialButton>(view, 2131362046) ?: notFound(view, 2131362046)
                val button4 = ViewBindings.findChildViewById<MaterialButton>(view, 2131362047) ?: notFound(view, 2131362047)
                ViewBindings.findChildViewById<TextView>(view, 2131362921) ?: notFound(view, 2131362921)
                val text = ViewBindings.findChildViewById<TextView>(view, 2131362949) ?: notFound(view, 2131362949)
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362998) ?: notFound(view, 2131362998)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                FourButtonBinding(view as ConstraintLayout, button1, button2, button3, button4, text, frameBinding)
            }
            // Only checks that a FragmentContainerView exists under the root, using an if rather
            // than an elvis because the found view is not needed; the binding is then built from
            // the root alone.
            12 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362094) == null) {
                    notFound(view, 2131362094)
                }
                FrameLayoutBinding(view as ConstraintLayout, 0)
            }
            // The root is a FrameLayout. A LottieAnimationView must exist, but only the
            // InfoErrorView is kept.
            13 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362985) ?: notFound(view, 2131362985)
                val errorView = ViewBindings.findChildViewById<InfoErrorView>(view, 2131362992) ?: notFound(view, 2131362992)
                InfoErrorBinding(view as FrameLayout, errorView)
            }
            // The included frame is looked up between the button and the list; the same frame ID
            // is used by branches 16, 19 and 21, and a trailing TextView is required but dropped.
            14 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361987) ?: notFound(view, 2131361987)
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362680) ?: notFound(view, 2131362680)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131362719) ?: notFound(view, 2131362719)
                ViewBindings.findChildViewById<TextView>(view, 2131362951) ?: notFound(view, 2131362951)
                RecyclerFrameBinding(view as ConstraintLayout, button, frameBinding, list)
            }
            // The ID looked up here as a CardView is looked up as a MaterialToolbar in branches 0,
            // 3, 7, 25 and 27; the view type found there depends only on which layout the fragment
            // inflated. Here the CardView is required but only the tabs and the pager are kept.
            15 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val tabs = ViewBindings.findChildViewById<TabLayout>(view, 2131362861) ?: notFound(view, 2131362861)
                ViewBindings.findChildViewById<CardView>(view, 2131362864) ?: notFound(view, 2131362864)
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363031) ?: notFound(view, 2131363031)
                TabPagerBinding(view as ConstraintLayout, tabs, pager)
            }
            // Keeps two buttons, one edit text and the included frame; a TextInputLayout and two
            // TextViews are required and dropped.
            16 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361987) ?: notFound(view, 2131361987)
                val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362036) ?: notFound(view, 2131362036)
                val text = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362165) ?: notFound(view, 2131362165)
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362680) ?: notFound(view, 2131362680)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ViewBindings.findChildViewById<TextInputLayout>(view, 2131362854) ?: notFound(view, 2131362854)
                ViewBindings.findChildViewById<TextView>(view, 2131362915) ?: notFound(view, 2131362915)
                ViewBindings.findChildViewById<TextView>(view, 2131362951) ?: notFound(view, 2131362951)
                TextInputPairBinding(view as ConstraintLayout, firstButton, secondButton, text, frameBinding)
            }
            // Needs a MaterialButton, a RecyclerView, a SwipeRefreshLayout, a six-placeholder
            // shimmer include and an InfoErrorView; the CardView is required but not kept.
            17 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362045) ?: notFound(view, 2131362045)
                val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131362720) ?: notFound(view, 2131362720)
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131362788) ?: notFound(view, 2131362788)
                ViewBindings.findChildViewById<CardView>(view, 2131362864) ?: notFound(view, 2131362864)
                val shimmerRoot = ViewBindings.findChildViewById<View>(view, 2131362966) ?: notFound(view, 2131362966)
                // Children of the included shimmer layout are looked up in the include's root.
                val placeholder1 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362968) ?: notFound(shimmerRoot, 2131362968)
                val placeholder2 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362975) ?: notFound(shimmerRoot, 2131362975)
                val placeholder3 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362976) ?: notFound(shimmerRoot, 2131362976)
                val placeholder4 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362977) ?: notFound(shimmerRoot, 2131362977)
                val placeholder5 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362978) ?: notFound(shimmerRoot, 2131362978)
                val placeholder6 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362979) ?: notFound(shimmerRoot, 2131362979)
                // ShimmerOverlayBinding receives the include root cast to ShimmerView, six
                // placeholders and a trailing 1. Its placeholder IDs overlap those of branches 6
                // and 27, which works because each set is searched under its own include root.
                val shimmerBinding = ShimmerOverlayBinding(
                    shimmerRoot as ShimmerView,
                    placeholder1, placeholder2, placeholder3, placeholder4, placeholder5, placeholder6, 1
                )
                // Looked up after the shimmer binding is built, so a missing error view discards
                // that work, and no partial binding leaves the branch.
                val errorView = ViewBindings.findChildViewById<InfoErrorView>(view, 2131362992) ?: notFound(view, 2131362992)
                // Arguments are positional: root, button, list, refresh layout, shimmer binding,
                // then error view.
                ErrorListBinding(view as ConstraintLayout, button, list, refreshLayout, shimmerBinding, errorView)
            }
            // Only the button reaches ActionButtonBinding; an AppCompatImageView and two TextViews
            // must still exist.
            18 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362022) ?: notFound(view, 2131362022)
                ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362283) ?: notFound(view, 2131362283)
                ViewBindings.findChildViewById<TextView>(view, 2131362915) ?: notFound(view, 2131362915)
                ViewBindings.findChildViewById<TextView>(view, 2131362951) ?: notFound(view, 2131362951)
                ActionButtonBinding(view as ConstraintLayout, button)
            }
            // Uses the same mid-branch root cast as branch 9, so the ConstraintLayout check runs
            // before the frame and text lookups.
            19 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361988) ?: notFound(view, 2131361988)
                val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361998) ?: notFound(view, 2131361998)
                val layout = view as ConstraintLayout
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362680) ?: notFound(view, 2131362680)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ViewBindings.findChildViewById<TextView>(view, 2131362915) ?: notFound(view, 2131362915)
                ViewBindings.findChildViewById<TextView>(view, 2131362951) ?: notFound(view, 2131362951)
                ButtonPairBinding(layout, firstButton, secondButton, frameBinding)
            }
            // Keeps the button and both checkboxes; two Guidelines, an image and two texts are
            // required and dropped. The view with ID 2131362951 is requested as AppCompatTextView
            // here, while other branches request a TextView under that ID.
            20 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362000) ?: notFound(view, 2131362000)
                val firstCheckBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362065) ?: notFound(view, 2131362065)
                val secondCheckBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362066) ?: notFound(view, 2131362066)
                ViewBindings.findChildViewById<Guideline>(view, 2131362223) ?: notFound(view, 2131362223)
                ViewBindings.findChildViewById<Guideline>(view, 2131362224) ?: notFound(view, 2131362224)
                ViewBindings.findChildViewById<ImageView>(view, 2131362316) ?: notFound(view, 2131362316)
                ViewBindings.findChildViewById<TextView>(view, 2131362889) ?: notFound(view, 2131362889)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362951) ?: notFound(view, 2131362951)
                CheckBoxBinding(view as ConstraintLayout, button, firstCheckBox, secondCheckBox)
            }
            // Follows the shape of branch 14 but keeps both TextViews, and it hands the included
            // frame to the static FrameLayoutBinding.bind as a plain View instead of casting it to
            // FrameLayout for the constructor.
            21 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361987) ?: notFound(view, 2131361987)
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362680) ?: notFound(view, 2131362680)
                val frameBinding = FrameLayoutBinding.bind(frameRoot)
                val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131362719) ?: notFound(view, 2131362719)
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362915) ?: notFound(view, 2131362915)
                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362951) ?: notFound(view, 2131362951)
                RecyclerTextBinding(view as ConstraintLayout, button, frameBinding, list, firstText, secondText)
            }
            // Branches 22, 23, 26 and 28 each pass the whole root to FragmentRootBinding.bind and
            // do no lookups of their own here.
            22 -> {
                val fragment = value as Fragment
                FragmentRootBinding.bind(fragment.requireView())
            }
            23 -> {
                val fragment = value as Fragment
                FragmentRootBinding.bind(fragment.requireView())
            }
            // ContainerBinding wraps the root alone, cast to FrameLayout; no children are
            // required.
            24 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                ContainerBinding(view as FrameLayout)
            }
            // ToolbarSectionBinding keeps two LinearLayouts, a divider View, the toolbar and the
            // nested frame binding; only the app bar is required and dropped.
            25 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.findChildViewById<AppBarLayout>(view, 2131361927) ?: notFound(view, 2131361927)
                val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362005) ?: notFound(view, 2131362005)
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362016) ?: notFound(view, 2131362016)
                val divider = ViewBindings.findChildViewById<View>(view, 2131362132) ?: notFound(view, 2131362132)
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131362864) ?: notFound(view, 2131362864)
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362998) ?: notFound(view, 2131362998)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ToolbarSectionBinding(view as ConstraintLayout, firstLayout, secondLayout, divider, toolbar, frameBinding)
            }
            26 -> {
                val fragment = value as Fragment
                FragmentRootBinding.bind(fragment.requireView())
            }
            // Needs a RangeSlider, ten SettingsOptionView rows with consecutive IDs, a toolbar, a
            // fourteen-placeholder shimmer include and a second included frame. The shimmer root
            // and the frame root sit at adjacent IDs, so confusing the two swaps a ShimmerView
            // cast with a FrameLayout cast and fails with ClassCastException.
            27 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.findChildViewById<AppBarLayout>(view, 2131361927) ?: notFound(view, 2131361927)
                val slider = ViewBindings.findChildViewById<RangeSlider>(view, 2131362717) ?: notFound(view, 2131362717)
                val option1 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362766) ?: notFound(view, 2131362766)
                val option2 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362767) ?: notFound(view, 2131362767)
                val option3 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362768) ?: notFound(view, 2131362768)
                val option4 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362769) ?: notFound(view, 2131362769)
                val option5 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362770) ?: notFound(view, 2131362770)
                val option6 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362771) ?: notFound(view, 2131362771)
                val option7 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362772) ?: notFound(view, 2131362772)
                val option8 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362773) ?: notFound(view, 2131362773)
                val option9 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362774) ?: notFound(view, 2131362774)
                val option10 = ViewBindings.findChildViewById<SettingsOptionView>(view, 2131362775) ?: notFound(view, 2131362775)
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131362864) ?: notFound(view, 2131362864)
                val shimmerRoot = ViewBindings.findChildViewById<View>(view, 2131362998) ?: notFound(view, 2131362998)
                // Children of the included shimmer layout are looked up in the include's root.
                val placeholder1 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362968) ?: notFound(shimmerRoot, 2131362968)
                val placeholder2 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362969) ?: notFound(shimmerRoot, 2131362969)
                val placeholder3 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362970) ?: notFound(shimmerRoot, 2131362970)
                val placeholder4 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362971) ?: notFound(shimmerRoot, 2131362971)
                val placeholder5 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362972) ?: notFound(shimmerRoot, 2131362972)
                val placeholder6 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362973) ?: notFound(shimmerRoot, 2131362973)
                val placeholder7 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362975) ?: notFound(shimmerRoot, 2131362975)
                val placeholder8 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362976) ?: notFound(shimmerRoot, 2131362976)
                val placeholder9 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362977) ?: notFound(shimmerRoot, 2131362977)
                val placeholder10 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362978) ?: notFound(shimmerRoot, 2131362978)
                val placeholder11 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362979) ?: notFound(shimmerRoot, 2131362979)
                val placeholder12 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362980) ?: notFound(shimmerRoot, 2131362980)
                val placeholder13 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362981) ?: notFound(shimmerRoot, 2131362981)
                val placeholder14 = ViewBindings.findChildViewById<View>(shimmerRoot, 2131362982) ?: notFound(shimmerRoot, 2131362982)
                // ShimmerBinding receives the cast include root, the fourteen placeholders in
                // order and a trailing 0, whereas branch 17 passes 1 to its own shimmer binding.
                val shimmerBinding = ShimmerBinding(
                    shimmerRoot as ShimmerView,
                    placeholder1, placeholder2, placeholder3, placeholder4, placeholder5,
                    placeholder6, placeholder7, placeholder8, placeholder9, placeholder10,
                    placeholder11, placeholder12, placeholder13, placeholder14, 0
                )
                // The second include must be a FrameLayout and is wrapped with the constructor and
                // 1, as in branches 9, 10, 11, 14, 16, 19 and 25.
                val frameRoot = ViewBindings.findChildViewById<View>(view, 2131362999) ?: notFound(view, 2131362999)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                // A FragmentContainerView must exist, but it is not passed on.
                ViewBindings.findChildViewById<FragmentContainerView>(view, 2131363009) ?: notFound(view, 2131363009)
                // Arguments are positional: root, slider, the ten option rows in ID order,
                // toolbar, shimmer binding, frame binding.
                MyProfileEditBinding(
                    view as ConstraintLayout,
                    slider, option1, option2, option3, option4,
                    option5, option6, option7, option8, option9,
                    option10, toolbar, shimmerBinding, frameBinding
                )
            }
            // Same as branch 22: only FragmentRootBinding.bind on the root.
            28 -> {
                val fragment = value as Fragment
                FragmentRootBinding.bind(fragment.requireView())
            }
            else -> {
                // Reached for any index outside 0 to 28. No children are looked up; the root
                // itself must be a PhotosPreviewView.
                val fragment = value as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val previewView = view as PhotosPreviewView
                // The same view is passed twice, once as the binding's root and once as its
                // preview view.
                PhotosBinding(previewView, previewView)
            }
        }
    }
}

/**
 * Returns Nothing, so each elvis that calls it keeps its non-null type and the code after a lookup
 * never sees null. The root only supplies Resources for naming the ID; the shimmer lookups pass
 * the include root instead of the fragment's root.
 */
private fun notFound(root: View, id: Int): Nothing {
    // getResourceName yields the full package:type/entry name for the ID. An ID that root's
    // Resources do not know makes it throw Resources.NotFoundException, which then replaces the
    // NullPointerException below.
    val resourceName = root.resources.getResourceName(id)
    // The message is the fixed prefix followed by that resource name, so a missing view is
    // reported by name rather than by number.
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
