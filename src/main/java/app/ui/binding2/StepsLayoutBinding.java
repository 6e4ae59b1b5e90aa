/*
 * View binding for a step-based screen: a ConstraintLayout root with a button, title, fragment
 * container, step progress view and a nested navigator binding. It only stores these references
 * and returns the root from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.ui.kit.StepProgressView;
import com.google.android.material.button.MaterialButton;

import onboarding.FrameLayoutBinding;

public final class StepsLayoutBinding implements ViewBinding {
    public final MaterialButton button;
    /**
     * Unlike the other fields, this is another binding object rather than a View, so the
     * navigator's own views are reached through it.
     */
    public final FrameLayoutBinding navigator;
    public final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;
    public final StepProgressView stepProgress;
    public final TextView title;

    /**
     * The parameter order (root, button, title, container, navigator, progress) is not the field
     * order, so callers must follow this list.
     */
    public StepsLayoutBinding(ConstraintLayout root, MaterialButton button, TextView title, FragmentContainerView fragmentContainer,
                               FrameLayoutBinding navigator, StepProgressView stepProgress) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.fragmentContainer = fragmentContainer;
        this.navigator = navigator;
        this.stepProgress = stepProgress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
