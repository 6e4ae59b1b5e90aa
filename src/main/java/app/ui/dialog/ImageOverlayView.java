/*
 * A FrameLayout that inflates the profile image overlay layout into itself and binds three of its
 * children, throwing if any is absent.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.evrevel.love.dating.meet.friends.R;

import bindings.MenuBinding;
import R.ViewUtils;

public final class ImageOverlayView extends FrameLayout {
    public final MenuBinding binding;

    public ImageOverlayView(Context context) {
        super(context, null);
        // Inflation must come first: the lookups below search this view's children, which exist
        // only after inflate.
        ViewUtils.INSTANCE.getLayoutInflater(this).inflate(R.layout.view_profile_image_overlay, this);
        // i tracks the ID being looked up, so the exception names the first one not found, for
        // example R.id.tv_age when only the header exists.
        int i = R.id.header;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.header);
        if (imageView != null) {
            i = R.id.tv_age;
            View ageView = ViewBindings.findChildViewById(this, R.id.tv_age);
            if (ageView != null) {
                i = R.id.tv_name;
                TextView nameView = ViewBindings.findChildViewById(this, R.id.tv_name);
                if (nameView != null) {
                    // icon, point and ring are all required; 5 is the step icon's kind of MenuBinding.
                    this.binding = new MenuBinding(this, imageView, ageView, nameView, 5);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
