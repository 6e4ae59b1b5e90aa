/*
 * Keeps the views of an age range step that were looked up elsewhere: the constructor stores the
 * root, slider and label as given, and getRoot returns that root as the view to attach.
 */
package sliders;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.RangeSlider;

/**
 * View binding of an age range step: the range slider and its label.
 */
public final class RangeSliderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RangeSlider slider;
    public final TextView label;

    public RangeSliderBinding(ConstraintLayout root, RangeSlider slider, TextView label) {
        this.root = root;
        this.slider = slider;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
