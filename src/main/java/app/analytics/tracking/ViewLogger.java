/*
 * Contract for view tracking. buildViewData turns a View into a JSONObject that fits the viewData
 * parameter of trackImpression, which also takes an ImpressionEvent and two flags.
 */
package app.analytics.tracking;

import android.view.View;

import org.json.JSONObject;

public interface ViewLogger {

    JSONObject buildViewData(View view);

    void trackImpression(
            View view,
            JSONObject viewData,
            ImpressionEvent event,
            boolean inView,
            boolean uniqueness
    );
}
