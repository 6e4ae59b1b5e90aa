/*
 * Callable with no arguments that removes a SharedPreferences change listener from the preferences
 * it was built with and returns Unit. Both objects and an integer id are fixed at construction.
 * invoke reads them and, whatever the id, makes the same unregister call, so the id picks a branch
 * without changing the effect.
 */
package app.billing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

public final class PreferenceUnregisterer implements Function0<Unit> {
    /**
     * Selects a switch branch in invoke. Ids 0 to 8 each have their own case, and any other value
     * falls through to the trailing call.
     */
    public final int $r8$classId;
    public final SharedPreferences $preferences;
    /**
     * Listener handed to unregisterOnSharedPreferenceChangeListener. A null $preferences makes
     * invoke throw NullPointerException.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener $unregistrar;

    public PreferenceUnregisterer(final SharedPreferences $preferences, final SharedPreferences.OnSharedPreferenceChangeListener $unregistrar, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.$preferences = $preferences;
        this.$unregistrar = $unregistrar;
    }

    @Override
    public final Unit invoke() {
        int $r8$classId = this.$r8$classId;
        final SharedPreferences $preferences = this.$preferences;
        SharedPreferences.OnSharedPreferenceChangeListener $unregistrar = this.$unregistrar;
        switch ($r8$classId) {
            case 0: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 1: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 2: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 3: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 4: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 5: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 6: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 7: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
            case 8: {
                $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
                return Unit.INSTANCE;
            }
        }
        // Reached for ids outside 0 to 8, such as -1 or 9. It does the same removal as every case
        // above.
        $preferences.unregisterOnSharedPreferenceChangeListener($unregistrar);
        return Unit.INSTANCE;
    }
}
