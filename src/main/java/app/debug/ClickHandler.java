/*
 * Click listener for the debug screen. Kind 0 asks the view model to refresh the GDPR state with
 * true, and any other kind restarts the app through restartApp. ViewCoroutine creates it with kind
 * 1 as its snackbar action.
 */
package app.debug;

import android.view.View;

import app.image.AppUtilsKt;

public final class ClickHandler implements View.OnClickListener {

    // 0: refresh the GDPR state, otherwise restart the app
    public final int kind;

    public final DebugFragment fragment;

    public ClickHandler(DebugFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DebugFragment debugFragment = this.fragment;
        switch (this.kind) {
            case 0:
                DebugFragment.Companion debugCompanion = DebugFragment.Companion;
                debugFragment.getViewModel().refreshGdprState(true);
                break;
            default:
                AppUtilsKt.restartApp(debugFragment);
                break;
        }
    }
}
