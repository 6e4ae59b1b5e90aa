/*
 * Builds the view binding for a fragment's existing view: kind 0 gives ImageViewerBinding, kind 1
 * gives PreviewLayoutBinding and any other kind gives StepsLayoutBinding. Each branch looks up its
 * required child views one at a time in a fixed order. Only when every lookup succeeds does it
 * construct the binding, with the root cast to ConstraintLayout. Before each lookup the branch
 * stores that view's ID in id, so a failed lookup falls through the nested checks with id naming
 * the first missing view. The thrown message then gives that view's resource name.
 */
package imageviewer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.evrevel.love.dating.meet.friends.ui.kit.StepProgressView
import com.evrevel.love.dating.meet.friends.ui.kit.cardimagesgallery.ImageViewerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.gallery2.ImageViewerBinding
import onboarding.FrameLayoutBinding
import preview.PreviewLayoutBinding
import app.ui.binding2.StepsLayoutBinding

// Binds the fragment's view; kind selects which layout binding is built
class ViewBindingFactory(private val kind: Int) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        when (kind) {
            0 -> {
                // requireView throws IllegalStateException if the fragment has no view yet, so
                // this must be called only after the view is created.
                val view = fragment.requireView()
                var id = 2131361927
                // The AppBarLayout is only checked for presence and is not passed into the
                // binding. A view found under this ID but of another type fails the cast with
                // ClassCastException instead of producing the missing-view message.
                if (ViewBindings.findChildViewById<View>(view, 2131361927) as AppBarLayout? != null) {
                    // Each id assignment must come before its lookup; moving one after it would
                    // make a failure report the previous view's ID.
                    id = 2131362312
                    val ivCounter = ViewBindings.findChildViewById<View>(view, 2131362312) as ImageView?
                    if (ivCounter != null) {
                        id = 2131362670
                        val gallery = ViewBindings.findChildViewById<View>(view, 2131362670) as ImageViewerView?
                        if (gallery != null) {
                            id = 2131362864
                            val toolbar = ViewBindings.findChildViewById<View>(view, 2131362864) as MaterialToolbar?
                            if (toolbar != null) {
                                id = 2131362893
                                val tvCounter = ViewBindings.findChildViewById<View>(view, 2131362893) as TextView?
                                if (tvCounter != null) {
                                    id = 2131362998
                                    val footerView = ViewBindings.findChildViewById<View>(view, 2131362998) as View?
                                    if (footerView != null) {
                                        // The footer is wrapped through the FrameLayoutBinding
                                        // constructor directly, while the last branch uses
                                        // FrameLayoutBinding.bind.
                                        val footer = FrameLayoutBinding(footerView as FrameLayout, 1)
                                        // The root cast fails with ClassCastException if the
                                        // fragment's view is not a ConstraintLayout.
                                        return ImageViewerBinding(view as ConstraintLayout, ivCounter,
                                                gallery, toolbar, tvCounter, footer)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, with id still holding that view's ID.
                // For example, if the gallery lookup fails, id is 2131362670 and the message ends
                // with that ID's resource name.
                val resName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }

            1 -> {
                val view = fragment.requireView()
                // Fourteen views are looked up here. Seven are only checked for presence, and the
                // other seven go into PreviewLayoutBinding along with the root.
                var id = 2131361982
                val content = ViewBindings.findChildViewById<View>(view, 2131361982) as ConstraintLayout?
                if (content != null) {
                    id = 2131362007
                    val primaryButton = ViewBindings.findChildViewById<View>(view, 2131362007) as MaterialButton?
                    if (primaryButton != null) {
                        id = 2131362017
                        if (ViewBindings.findChildViewById<View>(view, 2131362017) as ConstraintLayout? != null) {
                            id = 2131362045
                            val secondaryButton = ViewBindings.findChildViewById<View>(view, 2131362045) as MaterialButton?
                            if (secondaryButton != null) {
                                id = 2131362307
                                if (ViewBindings.findChildViewById<View>(view, 2131362307) as ImageView? != null) {
                                    id = 2131362309
                                    val photo = ViewBindings.findChildViewById<View>(view, 2131362309) as ShapeableImageView?
                                    if (photo != null) {
                                        id = 2131362327
                                        if (ViewBindings.findChildViewById<View>(view, 2131362327) as ImageView? != null) {
                                            id = 2131362884
                                            if (ViewBindings.findChildViewById<View>(view, 2131362884) as TextView? != null) {
                                                id = 2131362885
                                                val firstText = ViewBindings.findChildViewById<View>(view, 2131362885) as TextView?
                                                if (firstText != null) {
                                                    id = 2131362918
                                                    val secondText = ViewBindings.findChildViewById<View>(view, 2131362918) as TextView?
                                                    if (secondText != null) {
                                                        id = 2131362943
                                                        if (ViewBindings.findChildViewById<View>(view, 2131362943) as TextView? != null) {
                                                            id = 2131362944
                                                            if (ViewBindings.findChildViewById<View>(view, 2131362944) as TextView? != null) {
                                                                id = 2131363013
                                                                if (ViewBindings.findChildViewById<View>(view, 2131363013) as NestedScrollView? != null) {
                                                                    id = 2131363030
                                                                    // The pager is the last lookup, so when it is found
                                                                    // every other required view has already been found.
                                                                    val pager = ViewBindings.findChildViewById<View>(view, 2131363030) as ViewPager2?
                                                                    if (pager != null) {
                                                                        return PreviewLayoutBinding(view as ConstraintLayout,
                                                                                content, primaryButton, secondaryButton,
                                                                                photo, firstText, secondText, pager)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the first branch, id names the first view that was not found, so the order
                // of the assignments decides which view gets reported.
                val resName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }

            else -> {
                val view = fragment.requireView()
                // Five views are looked up here, and all of them end up in StepsLayoutBinding, the
                // footer in wrapped form.
                var id = 2131362021
                val button = ViewBindings.findChildViewById<View>(view, 2131362021) as MaterialButton?
                if (button != null) {
                    id = 2131362951
                    val text = ViewBindings.findChildViewById<View>(view, 2131362951) as TextView?
                    if (text != null) {
                        id = 2131362987
                        val container = ViewBindings.findChildViewById<View>(view, 2131362987) as FragmentContainerView?
                        if (container != null) {
                            id = 2131362998
                            val footerView = ViewBindings.findChildViewById<View>(view, 2131362998) as View?
                            if (footerView != null) {
                                // The footer is bound as soon as it is found, before the progress
                                // view is checked. A missing progress view still ends in the
                                // exception below, and this footer binding is then dropped.
                                val footer = FrameLayoutBinding.bind(footerView)
                                id = 2131363012
                                val progress = ViewBindings.findChildViewById<View>(view, 2131363012) as StepProgressView?
                                if (progress != null) {
                                    return StepsLayoutBinding(view as ConstraintLayout, button, text,
                                            container, footer, progress)
                                }
                            }
                        }
                    }
                }
                // Thrown as a NullPointerException whose message carries the missing ID's resource
                // name, the same as in the other two branches.
                val resName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }
        }
    }
}
