/*
 * Builds a JSON object for one ad revenue amount beside fixed platform and currency strings; a
 * failed put is logged, not thrown.
 */
package Nb;

import Ob.X;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 extends JSONObject {
    public static final X b;
    public final String[] a = {"ad_platform", "ad_currency", "ad_revenue"};

    static {
        String simpleName = b_2.class.getSimpleName();
        b = new X(simpleName, 0);
    }

    public b_2(double d) {
        try {
            put("ad_platform", "AppLovin");
            put("ad_currency", "USD");
            put("ad_revenue", d);
            put("r", d);
            put("pcc", "USD");
            put("is_admon_revenue", true);
            put("is_revenue_event", true);
            put("ad_mediation_platform", "AppLovin");
        } catch (JSONException e) {
            b.d("Error in constructing ad data", e);
        }
    }
}
