/*
 * View binding for a layout whose ConstraintLayout root holds a DatePicker and a title TextView.
 * It only keeps the three views handed to its constructor and returns the root from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DatePickerLayoutBinding implements ViewBinding {
    public final DatePicker datePicker;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * Nothing is checked for null here, so callers must pass views that already exist.
     */
    public DatePickerLayoutBinding(ConstraintLayout root, DatePicker datePicker, TextView title) {
        this.root = root;
        this.datePicker = datePicker;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
