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
     * The result is typed Any, so each caller must cast it to the binding type its index builds. A
     * null or non-Fragment argument fails the cast. requireView throws IllegalStateException while
     * the fragment has no view, so this must run between onCreateView and onDestroyView.
     */
    override fun invoke(value: Any?): Any {
        return when (bindingIndex) {
            0 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                // The AppBarLayout result is discarded, but the lookup still runs, so a layout
                // lacking it fails here and names that id. Lookups run top to bottom, so the error
                // reports the first missing id in this order, not every missing one.
                ViewBindings.a<AppBarLayout>(2131361927, view) ?: notFound(view, 2131361927)
                val button = ViewBindings.a<MaterialButton>(2131362146, view) ?: notFound(view, 2131362146)
                val text = ViewBindings.a<TextInputEditText>(2131362153, view) ?: notFound(view, 2131362153)
                ViewBindings.a<TextInputLayout>(2131362837, view) ?: notFound(view, 2131362837)
                val toolbar = ViewBindings.a<MaterialToolbar>(2131362864, view) ?: notFound(view, 2131362864)
                // The root cast comes after all child lookups, so a missing child is reported
                // before a wrong root type. A root that is not a ConstraintLayout throws
                // ClassCastException.
                FormBinding(view as ConstraintLayout, button, text, toolbar)
            }
            1 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.a<MaterialButton>(2131361980, view) ?: notFound(view, 2131361980)
                val firstText = ViewBindings.a<TextView>(2131362889, view) ?: notFound(view, 2131362889)
                val secondText = ViewBindings.a<TextView>(2131362951, view) ?: notFound(view, 2131362951)
                TwoLineActionBinding(view as ConstraintLayout, button, firstText, secondText)
            }
            2 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val picker = ViewBindings.a<DatePicker>(2131362136, view) ?: notFound(view, 2131362136)
                val headerText = ViewBindings.a<TextView>(2131362886, view) ?: notFound(view, 2131362886)
                DatePickerLayoutBinding(view as ConstraintLayout, picker, headerText)
            }
            3 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.a<AppBarLayout>(2131361927, view) ?: notFound(view, 2131361927)
                val list = ViewBindings.a<RecyclerView>(2131362720, view) ?: notFound(view, 2131362720)
                val toolbar = ViewBindings.a<MaterialToolbar>(2131362864, view) ?: notFound(view, 2131362864)
                ListBinding(view as ConstraintLayout, list, toolbar)
            }
            4 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val text = ViewBindings.a<TextInputEditText>(2131362166, view) ?: notFound(view, 2131362166)
                ViewBindings.a<TextInputLayout>(2131362855, view) ?: notFound(view, 2131362855)
                InputLayoutBinding(view as ConstraintLayout, text)
            }
            5 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstLayout = ViewBindings.a<LinearLayout>(2131362018, view) ?: notFound(view, 2131362018)
                val secondLayout = ViewBindings.a<LinearLayout>(2131362051, view) ?: notFound(view, 2131362051)
                LinearLayoutPairBinding(view as ConstraintLayout, firstLayout, secondLayout)
            }
            6 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.a<AppBarLayout>(2131361927, view) ?: notFound(view, 2131361927)
                ViewBindings.a<Barrier>(2131361959, view) ?: notFound(view, 2131361959)
                val firstButton = ViewBindings.a<ImageButton>(2131361992, view) ?: notFound(view, 2131361992)
                val secondButton = ViewBindings.a<ImageButton>(2131361996, view) ?: notFound(view, 2131361996)
                val buttonLayout = ViewBindings.a<LinearLayout>(2131361997, view) ?: notFound(view, 2131361997)
                val thirdButton = ViewBindings.a<ImageButton>(2131362015, view) ?: notFound(view, 2131362015)
                ViewBindings.a<CollapsingToolbarLayout>(2131362089, view) ?: notFound(view, 2131362089)
                val firstDivider = ViewBindings.a<View>(2131362133, view) ?: notFound(view, 2131362133)
                val secondDivider = ViewBindings.a<View>(2131362134, view) ?: notFound(view, 2131362134)
                val thirdDivider = ViewBindings.a<View>(2131362135, view) ?: notFound(view, 2131362135)
                val group = ViewBindings.a<Group>(2131362206, view) ?: notFound(view, 2131362206)
                ViewBindings.a<ImageView>(2131362320, view) ?: notFound(view, 2131362320)
                ViewBindings.a<ImageView>(2131362322, view) ?: notFound(view, 2131362322)
                val image = ViewBindings.a<ImageView>(2131362323, view) ?: notFound(view, 2131362323)
                ViewBindings.a<ImageView>(2131362325, view) ?: notFound(view, 2131362325)
                ViewBindings.a<ImageView>(2131362326, view) ?: notFound(view, 2131362326)
                val gallery = ViewBindings.a<ImagesGalleryView>(2131362669, view) ?: notFound(view, 2131362669)
                val text1 = ViewBindings.a<TextView>(2131362882, view) ?: notFound(view, 2131362882)
                ViewBindings.a<TextView>(2131362883, view) ?: notFound(view, 2131362883)
                val text2 = ViewBindings.a<TextView>(2131362886, view) ?: notFound(view, 2131362886)
                ViewBindings.a<TextView>(2131362910, view) ?: notFound(view, 2131362910)
                val text3 = ViewBindings.a<TextView>(2131362911, view) ?: notFound(view, 2131362911)
                ViewBindings.a<TextView>(2131362913, view) ?: notFound(view, 2131362913)
                val text4 = ViewBindings.a<TextView>(2131362914, view) ?: notFound(view, 2131362914)
                val text5 = ViewBindings.a<TextView>(2131362918, view) ?: notFound(view, 2131362918)
                ViewBindings.a<TextView>(2131362935, view) ?: notFound(view, 2131362935)
                val text6 = ViewBindings.a<TextView>(2131362936, view) ?: notFound(view, 2131362936)
                ViewBindings.a<TextView>(2131362941, view) ?: notFound(view, 2131362941)
                val text7 = ViewBindings.a<TextView>(2131362942, view) ?: notFound(view, 2131362942)
                ViewBindings.a<CoordinatorLayout>(2131362989, view) ?: notFound(view, 2131362989)
                // This id is cast to ShimmerView below, while branches 10, 11 and 25 cast the same
                // id to FrameLayout. Each branch must match the view types in its own layout.
                val shimmerRoot = ViewBindings.a<View>(2131362998, view) ?: notFound(view, 2131362998)
                // Children of the included shimmer layout are looked up in the include's root.
                val placeholder1 = ViewBindings.a<View>(2131362968, shimmerRoot) ?: notFound(shimmerRoot, 2131362968)
                val placeholder2 = ViewBindings.a<View>(2131362969, shimmerRoot) ?: notFound(shimmerRoot, 2131362969)
                val placeholder3 = ViewBindings.a<View>(2131362975, shimmerRoot) ?: notFound(shimmerRoot, 2131362975)
                val placeholder4 = ViewBindings.a<View>(2131362976, shimmerRoot) ?: notFound(shimmerRoot, 2131362976)
                val placeholder5 = ViewBindings.a<View>(2131362977, shimmerRoot) ?: notFound(shimmerRoot, 2131362977)
                val placeholder6 = ViewBindings.a<View>(2131362978, shimmerRoot) ?: notFound(shimmerRoot, 2131362978)
                val placeholder7 = ViewBindings.a<View>(2131362979, shimmerRoot) ?: notFound(shimmerRoot, 2131362979)
                val placeholder8 = ViewBindings.a<View>(2131362980, shimmerRoot) ?: notFound(shimmerRoot, 2131362980)
                val placeholder9 = ViewBindings.a<View>(2131362981, shimmerRoot) ?: notFound(shimmerRoot, 2131362981)
                val placeholder10 = ViewBindings.a<View>(2131362982, shimmerRoot) ?: notFound(shimmerRoot, 2131362982)
                // Placeholder ids from 2131362968 to 2131362982 recur in branches 17 and 27 under
                // other shimmer roots. This binding takes ten of them: 2131362968, 2131362969 and
                // 2131362975 to 2131362982, skipping 2131362970 to 2131362974.
                val shimmerBinding = GalleryShimmerBinding(
                    shimmerRoot as ShimmerView,
                    placeholder1, placeholder2, placeholder3, placeholder4, placeholder5,
                    placeholder6, placeholder7, placeholder8, placeholder9, placeholder10
                )
                // The result is discarded; this line only makes a layout without 2131363013 fail
                // before the root cast.
                ViewBindings.a<ConstraintLayout>(2131363013, view) ?: notFound(view, 2131363013)
                // Here the root must be a SwipeInterceptorView rather than a ConstraintLayout. The
                // shimmer binding is built first, so its lookups fail before the root cast is
                // tried.
                SwipeInterceptorBinding(
                    view as SwipeInterceptorView,
                    firstButton, secondButton, buttonLayout, thirdButton, firstDivider,
                    secondDivider, thirdDivider, group, image, gallery,
                    text1, text2, text3, text4, text5,
                    text6, text7, shimmerBinding
                )
            }
            7 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.a<AppBarLayout>(2131361927, view) ?: notFound(view, 2131361927)
                val text1 = ViewBindings.a<TextView>(2131361983, view) ?: notFound(view, 2131361983)
                val text2 = ViewBindings.a<TextView>(2131361984, view) ?: notFound(view, 2131361984)
                val text3 = ViewBindings.a<TextView>(2131361985, view) ?: notFound(view, 2131361985)
                val text4 = ViewBindings.a<TextView>(2131361999, view) ?: notFound(view, 2131361999)
                val toggle = ViewBindings.a<MaterialSwitch>(2131362810, view) ?: notFound(view, 2131362810)
                val toolbar = ViewBindings.a<MaterialToolbar>(2131362864, view) ?: notFound(view, 2131362864)
                SettingsBinding(view as ConstraintLayout, text1, text2, text3, text4, toggle, toolbar)
            }
            8 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val text = ViewBindings.a<TextInputEditText>(2131362169, view) ?: notFound(view, 2131362169)
                val complexityView = ViewBindings.a<PasswordComplexityView>(2131362665, view) ?: notFound(view, 2131362665)
                ViewBindings.a<TextInputLayout>(2131362859, view) ?: notFound(view, 2131362859)
                ViewBindings.a<TextView>(2131362904, view) ?: notFound(view, 2131362904)
                PasswordComplexityBinding(view as ConstraintLayout, text, complexityView)
            }
            9 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.a<MaterialButton>(2131361991, view) ?: notFound(view, 2131361991)
                val secondButton = ViewBindings.a<MaterialButton>(2131362000, view) ?: notFound(view, 2131362000)
                ViewBindings.a<Chip>(2131362057, view) ?: notFound(view, 2131362057)
                ViewBindings.a<Chip>(2131362058, view) ?: notFound(view, 2131362058)
                ViewBindings.a<Chip>(2131362059, view) ?: notFound(view, 2131362059)
                val chipGroup = ViewBindings.a<ChipGroup>(2131362072, view) ?: notFound(view, 2131362072)
                // The root is cast here, before the remaining lookups. A root of the wrong type
                // therefore throws ClassCastException even when later ids are also missing.
                val layout = view as ConstraintLayout
                val frameRoot = ViewBindings.a<View>(2131362666, view) ?: notFound(view, 2131362666)
                // Nested frames are built from a FrameLayout with 1 as the second argument. Only
                // branch 12 passes 0, and there it wraps the fragment root.
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                val slider = ViewBindings.a<RangeSlider>(2131362717, view) ?: notFound(view, 2131362717)
                val switch = ViewBindings.a<SwitchMaterial>(2131362811, view) ?: notFound(view, 2131362811)
                ViewBindings.a<TextView>(2131362886, view) ?: notFound(view, 2131362886)
                val text = ViewBindings.a<TextView>(2131362887, view) ?: notFound(view, 2131362887)
                ViewBindings.a<TextView>(2131362913, view) ?: notFound(view, 2131362913)
                ViewBindings.a<TextView>(2131362922, view) ?: notFound(view, 2131362922)
                FilterBinding(layout, firstButton, secondButton, chipGroup, frameBinding, slider, switch, text)
            }
            10 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.a<MaterialButton>(2131362011, view) ?: notFound(view, 2131362011)
                val secondButton = ViewBindings.a<MaterialButton>(2131362046, view) ?: notFound(view, 2131362046)
                val firstText = ViewBindings.a<TextInputEditText>(2131362166, view) ?: notFound(view, 2131362166)
                val secondText = ViewBindings.a<TextInputEditText>(2131362169, view) ?: notFound(view, 2131362169)
                ViewBindings.a<ImageView>(2131362321, view) ?: notFound(view, 2131362321)
                ViewBindings.a<TextInputLayout>(2131362855, view) ?: notFound(view, 2131362855)
                ViewBindings.a<TextInputLayout>(2131362859, view) ?: notFound(view, 2131362859)
                val frameRoot = ViewBindings.a<View>(2131362998, view) ?: notFound(view, 2131362998)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ScrollFormBinding(view as ScrollView, firstButton, secondButton, firstText, secondText, frameBinding)
            }
            11 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button1 = ViewBindings.a<MaterialButton>(2131362008, view) ?: notFound(view, 2131362008)
                val button2 = ViewBindings.a<MaterialButton>(2131362013, view) ?: notFound(view, 2131362013)
                val button3 = ViewBindings.a<MaterialButton>(2131362046, view) ?: notFound(view, 2131362046)
                val button4 = ViewBindings.a<MaterialButton>(2131362047, view) ?: notFound(view, 2131362047)
                ViewBindings.a<TextView>(2131362921, view) ?: notFound(view, 2131362921)
                val text = ViewBindings.a<TextView>(2131362949, view) ?: notFound(view, 2131362949)
                val frameRoot = ViewBindings.a<View>(2131362998, view) ?: notFound(view, 2131362998)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                FourButtonBinding(view as ConstraintLayout, button1, button2, button3, button4, text, frameBinding)
            }
            12 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                // The container is checked for presence only and is not kept in the binding.
                // notFound never returns, so reaching the next line means the container was found.
                if (ViewBindings.a<FragmentContainerView>(2131362094, view) == null) {
                    notFound(view, 2131362094)
                }
                // The root is cast to ConstraintLayout and handed over with 0, unlike the nested
                // frames, which pass a FrameLayout with 1.
                FrameLayoutBinding(view as ConstraintLayout, 0)
            }
            13 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.a<LottieAnimationView>(2131362985, view) ?: notFound(view, 2131362985)
                val errorView = ViewBindings.a<InfoErrorView>(2131362992, view) ?: notFound(view, 2131362992)
                InfoErrorBinding(view as FrameLayout, errorView)
            }
            14 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.a<MaterialButton>(2131361987, view) ?: notFound(view, 2131361987)
                val frameRoot = ViewBindings.a<View>(2131362680, view) ?: notFound(view, 2131362680)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                val list = ViewBindings.a<RecyclerView>(2131362719, view) ?: notFound(view, 2131362719)
                ViewBindings.a<TextView>(2131362951, view) ?: notFound(view, 2131362951)
                RecyclerFrameBinding(view as ConstraintLayout, button, frameBinding, list)
            }
            15 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val tabs = ViewBindings.a<TabLayout>(2131362861, view) ?: notFound(view, 2131362861)
                // In this layout 2131362864 is requested as a CardView. Branches 0, 3, 7, 25 and
                // 27 request the same id as a MaterialToolbar, so the expected type follows each
                // branch's layout, not the id.
                ViewBindings.a<CardView>(2131362864, view) ?: notFound(view, 2131362864)
                val pager = ViewBindings.a<ViewPager2>(2131363031, view) ?: notFound(view, 2131363031)
                TabPagerBinding(view as ConstraintLayout, tabs, pager)
            }
            16 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.a<MaterialButton>(2131361987, view) ?: notFound(view, 2131361987)
                val secondButton = ViewBindings.a<MaterialButton>(2131362036, view) ?: notFound(view, 2131362036)
                val text = ViewBindings.a<TextInputEditText>(2131362165, view) ?: notFound(view, 2131362165)
                val frameRoot = ViewBindings.a<View>(2131362680, view) ?: notFound(view, 2131362680)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ViewBindings.a<TextInputLayout>(2131362854, view) ?: notFound(view, 2131362854)
                ViewBindings.a<TextView>(2131362915, view) ?: notFound(view, 2131362915)
                ViewBindings.a<TextView>(2131362951, view) ?: notFound(view, 2131362951)
                TextInputPairBinding(view as ConstraintLayout, firstButton, secondButton, text, frameBinding)
            }
            17 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.a<MaterialButton>(2131362045, view) ?: notFound(view, 2131362045)
                val list = ViewBindings.a<RecyclerView>(2131362720, view) ?: notFound(view, 2131362720)
                val refreshLayout = ViewBindings.a<SwipeRefreshLayout>(2131362788, view) ?: notFound(view, 2131362788)
                ViewBindings.a<CardView>(2131362864, view) ?: notFound(view, 2131362864)
                val shimmerRoot = ViewBindings.a<View>(2131362966, view) ?: notFound(view, 2131362966)
                // Children of the included shimmer layout are looked up in the include's root.
                val placeholder1 = ViewBindings.a<View>(2131362968, shimmerRoot) ?: notFound(shimmerRoot, 2131362968)
                val placeholder2 = ViewBindings.a<View>(2131362975, shimmerRoot) ?: notFound(shimmerRoot, 2131362975)
                val placeholder3 = ViewBindings.a<View>(2131362976, shimmerRoot) ?: notFound(shimmerRoot, 2131362976)
                val placeholder4 = ViewBindings.a<View>(2131362977, shimmerRoot) ?: notFound(shimmerRoot, 2131362977)
                val placeholder5 = ViewBindings.a<View>(2131362978, shimmerRoot) ?: notFound(shimmerRoot, 2131362978)
                val placeholder6 = ViewBindings.a<View>(2131362979, shimmerRoot) ?: notFound(shimmerRoot, 2131362979)
                // Six placeholders are taken, leaving out 2131362969, which branch 6 requires. The
                // trailing argument here is 1.
                val shimmerBinding = ShimmerOverlayBinding(
                    shimmerRoot as ShimmerView,
                    placeholder1, placeholder2, placeholder3, placeholder4, placeholder5, placeholder6, 1
                )
                val errorView = ViewBindings.a<InfoErrorView>(2131362992, view) ?: notFound(view, 2131362992)
                ErrorListBinding(view as ConstraintLayout, button, list, refreshLayout, shimmerBinding, errorView)
            }
            18 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.a<MaterialButton>(2131362022, view) ?: notFound(view, 2131362022)
                ViewBindings.a<AppCompatImageView>(2131362283, view) ?: notFound(view, 2131362283)
                ViewBindings.a<TextView>(2131362915, view) ?: notFound(view, 2131362915)
                ViewBindings.a<TextView>(2131362951, view) ?: notFound(view, 2131362951)
                ActionButtonBinding(view as ConstraintLayout, button)
            }
            19 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val firstButton = ViewBindings.a<MaterialButton>(2131361988, view) ?: notFound(view, 2131361988)
                val secondButton = ViewBindings.a<MaterialButton>(2131361998, view) ?: notFound(view, 2131361998)
                // As in branch 9, the root cast precedes the frame and text lookups, so a wrong
                // root type is reported first.
                val layout = view as ConstraintLayout
                val frameRoot = ViewBindings.a<View>(2131362680, view) ?: notFound(view, 2131362680)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ViewBindings.a<TextView>(2131362915, view) ?: notFound(view, 2131362915)
                ViewBindings.a<TextView>(2131362951, view) ?: notFound(view, 2131362951)
                ButtonPairBinding(layout, firstButton, secondButton, frameBinding)
            }
            20 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.a<MaterialButton>(2131362000, view) ?: notFound(view, 2131362000)
                val firstCheckBox = ViewBindings.a<MaterialCheckBox>(2131362065, view) ?: notFound(view, 2131362065)
                val secondCheckBox = ViewBindings.a<MaterialCheckBox>(2131362066, view) ?: notFound(view, 2131362066)
                ViewBindings.a<Guideline>(2131362223, view) ?: notFound(view, 2131362223)
                ViewBindings.a<Guideline>(2131362224, view) ?: notFound(view, 2131362224)
                ViewBindings.a<ImageView>(2131362316, view) ?: notFound(view, 2131362316)
                ViewBindings.a<TextView>(2131362889, view) ?: notFound(view, 2131362889)
                // Here 2131362951 is requested as an AppCompatTextView, while the other branches
                // request it as a TextView.
                ViewBindings.a<AppCompatTextView>(2131362951, view) ?: notFound(view, 2131362951)
                CheckBoxBinding(view as ConstraintLayout, button, firstCheckBox, secondCheckBox)
            }
            21 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                val button = ViewBindings.a<MaterialButton>(2131361987, view) ?: notFound(view, 2131361987)
                val frameRoot = ViewBindings.a<View>(2131362680, view) ?: notFound(view, 2131362680)
                // Unlike sibling branches, the frame binding comes from FrameLayoutBinding.bind,
                // and frameRoot is passed without a cast here.
                val frameBinding = FrameLayoutBinding.bind(frameRoot)
                val list = ViewBindings.a<RecyclerView>(2131362719, view) ?: notFound(view, 2131362719)
                val firstText = ViewBindings.a<TextView>(2131362915, view) ?: notFound(view, 2131362915)
                val secondText = ViewBindings.a<TextView>(2131362951, view) ?: notFound(view, 2131362951)
                RecyclerTextBinding(view as ConstraintLayout, button, frameBinding, list, firstText, secondText)
            }
            22 -> {
                val fragment = value as Fragment
                // Indices 22, 23, 26 and 28 all build FragmentRootBinding through bind. Each index
                // stays reserved because callers pick a layout by its number.
                FragmentRootBinding.bind(fragment.requireView())
            }
            23 -> {
                val fragment = value as Fragment
                FragmentRootBinding.bind(fragment.requireView())
            }
            24 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                ContainerBinding(view as FrameLayout)
            }
            25 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.a<AppBarLayout>(2131361927, view) ?: notFound(view, 2131361927)
                val firstLayout = ViewBindings.a<LinearLayout>(2131362005, view) ?: notFound(view, 2131362005)
                val secondLayout = ViewBindings.a<LinearLayout>(2131362016, view) ?: notFound(view, 2131362016)
                val divider = ViewBindings.a<View>(2131362132, view) ?: notFound(view, 2131362132)
                val toolbar = ViewBindings.a<MaterialToolbar>(2131362864, view) ?: notFound(view, 2131362864)
                val frameRoot = ViewBindings.a<View>(2131362998, view) ?: notFound(view, 2131362998)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                ToolbarSectionBinding(view as ConstraintLayout, firstLayout, secondLayout, divider, toolbar, frameBinding)
            }
            26 -> {
                val fragment = value as Fragment
                FragmentRootBinding.bind(fragment.requireView())
            }
            27 -> {
                val fragment = value as Fragment
                val view = fragment.requireView()
                ViewBindings.a<AppBarLayout>(2131361927, view) ?: notFound(view, 2131361927)
                val slider = ViewBindings.a<RangeSlider>(2131362717, view) ?: notFound(view, 2131362717)
                val option1 = ViewBindings.a<SettingsOptionView>(2131362766, view) ?: notFound(view, 2131362766)
                val option2 = ViewBindings.a<SettingsOptionView>(2131362767, view) ?: notFound(view, 2131362767)
                val option3 = ViewBindings.a<SettingsOptionView>(2131362768, view) ?: notFound(view, 2131362768)
                val option4 = ViewBindings.a<SettingsOptionView>(2131362769, view) ?: notFound(view, 2131362769)
                val option5 = ViewBindings.a<SettingsOptionView>(2131362770, view) ?: notFound(view, 2131362770)
                val option6 = ViewBindings.a<SettingsOptionView>(2131362771, view) ?: notFound(view, 2131362771)
                val option7 = ViewBindings.a<SettingsOptionView>(2131362772, view) ?: notFound(view, 2131362772)
                val option8 = ViewBindings.a<SettingsOptionView>(2131362773, view) ?: notFound(view, 2131362773)
                val option9 = ViewBindings.a<SettingsOptionView>(2131362774, view) ?: notFound(view, 2131362774)
                val option10 = ViewBindings.a<SettingsOptionView>(2131362775, view) ?: notFound(view, 2131362775)
                val toolbar = ViewBindings.a<MaterialToolbar>(2131362864, view) ?: notFound(view, 2131362864)
                val shimmerRoot = ViewBindings.a<View>(2131362998, view) ?: notFound(view, 2131362998)
                // Children of the included shimmer layout are looked up in the include's root.
                val placeholder1 = ViewBindings.a<View>(2131362968, shimmerRoot) ?: notFound(shimmerRoot, 2131362968)
                val placeholder2 = ViewBindings.a<View>(2131362969, shimmerRoot) ?: notFound(shimmerRoot, 2131362969)
                val placeholder3 = ViewBindings.a<View>(2131362970, shimmerRoot) ?: notFound(shimmerRoot, 2131362970)
                val placeholder4 = ViewBindings.a<View>(2131362971, shimmerRoot) ?: notFound(shimmerRoot, 2131362971)
                val placeholder5 = ViewBindings.a<View>(2131362972, shimmerRoot) ?: notFound(shimmerRoot, 2131362972)
                val placeholder6 = ViewBindings.a<View>(2131362973, shimmerRoot) ?: notFound(shimmerRoot, 2131362973)
                val placeholder7 = ViewBindings.a<View>(2131362975, shimmerRoot) ?: notFound(shimmerRoot, 2131362975)
                val placeholder8 = ViewBindings.a<View>(2131362976, shimmerRoot) ?: notFound(shimmerRoot, 2131362976)
                val placeholder9 = ViewBindings.a<View>(2131362977, shimmerRoot) ?: notFound(shimmerRoot, 2131362977)
                val placeholder10 = ViewBindings.a<View>(2131362978, shimmerRoot) ?: notFound(shimmerRoot, 2131362978)
                val placeholder11 = ViewBindings.a<View>(2131362979, shimmerRoot) ?: notFound(shimmerRoot, 2131362979)
                val placeholder12 = ViewBindings.a<View>(2131362980, shimmerRoot) ?: notFound(shimmerRoot, 2131362980)
                val placeholder13 = ViewBindings.a<View>(2131362981, shimmerRoot) ?: notFound(shimmerRoot, 2131362981)
                val placeholder14 = ViewBindings.a<View>(2131362982, shimmerRoot) ?: notFound(shimmerRoot, 2131362982)
                // This takes fourteen placeholders, 2131362968 to 2131362973 and 2131362975 to
                // 2131362982, so only 2131362974 is skipped. The trailing 0 differs from the 1
                // that branch 17 passes to ShimmerOverlayBinding.
                val shimmerBinding = ShimmerBinding(
                    shimmerRoot as ShimmerView,
                    placeholder1, placeholder2, placeholder3, placeholder4, placeholder5,
                    placeholder6, placeholder7, placeholder8, placeholder9, placeholder10,
                    placeholder11, placeholder12, placeholder13, placeholder14, 0
                )
                // The frame sits at 2131362999, one past the shimmer root at 2131362998. Branches
                // 10, 11 and 25 use 2131362998 itself for their frame.
                val frameRoot = ViewBindings.a<View>(2131362999, view) ?: notFound(view, 2131362999)
                val frameBinding = FrameLayoutBinding(frameRoot as FrameLayout, 1)
                // This is a presence-only check; the container is not stored in
                // MyProfileEditBinding.
                ViewBindings.a<FragmentContainerView>(2131363009, view) ?: notFound(view, 2131363009)
                MyProfileEditBinding(
                    view as ConstraintLayout,
                    slider, option1, option2, option3, option4,
                    option5, option6, option7, option8, option9,
                    option10, toolbar, shimmerBinding, frameBinding
                )
            }
            28 -> {
                val fragment = value as Fragment
                FragmentRootBinding.bind(fragment.requireView())
            }
            else -> {
                // Every index not matched above lands here, including negatives and anything past
                // 28. An unknown index therefore builds a PhotosBinding, and it throws
                // ClassCastException unless the root is a PhotosPreviewView.
                val fragment = value as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val previewView = view as PhotosPreviewView
                // The same root is passed for both parameters, so the binding's root and its
                // preview field are one view.
                PhotosBinding(previewView, previewView)
            }
        }
    }
}

/**
 * Returning Nothing lets this sit on the right of ?: so each lookup result is non-null afterwards.
 * getResourceName yields the package:type/entry form, so the message names the missing view. An id
 * that is not a resource makes getResourceName throw Resources.NotFoundException instead of this
 * NullPointerException.
 */
private fun notFound(root: View, id: Int): Nothing {
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
