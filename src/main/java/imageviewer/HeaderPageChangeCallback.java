package imageviewer;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsEvents;
import app.analytics.Event;

/**
 * Page change callback for the image viewer pager.
 */
public final class HeaderPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ImageViewerFragment viewModel;

    public HeaderPageChangeCallback(ImageViewerFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPageSelected(int position) {
        ImageViewerViewModel imageViewModel = this.viewModel.getViewModel();
        // The first call only sets isDirty, so tracking and position emission start from the
        // second call on.
        if (imageViewModel.isDirty) {
            String str = imageViewModel.source;
            Event event = AnalyticsEvents.PHOTO_FULL_SWIPED_INTERNAL;
            String name = event.getName();
            // The tracked name is source followed by the event name, so each source produces a
            // separate event.
            imageViewModel.getAnalytics().logEventWithParams(event.withName(str + name), null);
            Integer boxedPosition = position;
            // Only positions after the first call reach positionFlow.
            imageViewModel.positionFlow.setValue(boxedPosition);
        } else {
            // The first call is not tracked; it only enables tracking of later ones.
            imageViewModel.isDirty = true;
        }
    }
}
