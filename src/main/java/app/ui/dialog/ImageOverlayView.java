package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.evrevel.love.dating.meet.friends.R;

import menu.MenuBinding;
import R.ViewUtils;

public final class ImageOverlayView extends FrameLayout {
    public final MenuBinding binding;

    public ImageOverlayView(Context context) {
        super(context, null);
        // Must inflate before the lookups, which search this view's children.
        ViewUtils.getLayoutInflater(this).inflate(R.layout.view_profile_image_overlay, this);
        // i tracks the ID being checked, so the exception names the first missing view.
        int i = R.id.header;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.header, this);
        if (imageView != null) {
            i = R.id.tv_age;
            View ageView = ViewBindings.findChildViewById(R.id.tv_age, this);
            if (ageView != null) {
                i = R.id.tv_name;
                View nameView = ViewBindings.findChildViewById(R.id.tv_name, this);
                if (nameView != null) {
                    // header, age and name are all required; 5 passes to MenuBinding unchanged.
                    this.binding = new MenuBinding(this, imageView, ageView, nameView, 5);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
