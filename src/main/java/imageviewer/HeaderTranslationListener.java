/*
 * Handles each vertical drag offset of the image gallery: it moves the gallery to the offset,
 * except that an offset of 0 arriving past the threshold opens the flow.
 */
package imageviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.gallery2.ImageViewerBinding;

/**
 * Applies the drag translation to the gallery, or calls openFlow(true) when released beyond the threshold.
 */
public final class HeaderTranslationListener implements Function1 {
    public final ImageViewerBinding pageView;
    public final int threshold;
    public final ImageViewerFragment viewModel;

    public HeaderTranslationListener(ImageViewerBinding pageView, int threshold, ImageViewerFragment viewModel) {
        this.pageView = pageView;
        this.threshold = threshold;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = ((Float) obj).floatValue();
        ImageViewerFragment.Companion g1 = ImageViewerFragment.Companion;
        // Measured before this offset is applied. With threshold 200, a gallery at −250 receiving
        // 0 calls openFlow(true) and stays put, while one at −150 is reset to 0.
        boolean moved = Math.abs(this.pageView.gallery.getTranslationY()) > ((float) this.threshold);

        if (f == 0.0f && moved) {
            this.viewModel.getViewModel().openFlow(true);
        } else {
            this.pageView.gallery.setTranslationY(f);
        }

        return Unit.INSTANCE;
    }
}
