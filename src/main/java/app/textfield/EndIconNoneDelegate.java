/*
 * Minimal end-icon delegate whose setUp depends on mode: mode 0 removes long-click handling from
 * the host's end icon by clearing the host's stored listener, the button's own listener and the
 * one set through IconHelper; other modes leave setUp doing nothing.
 */
package app.textfield;

import com.google.android.material.internal.CheckableImageButton;

import icons.IconHelper;

public final class EndIconNoneDelegate extends EndIconDelegate {
    public final int mode;

    public EndIconNoneDelegate(TextInputLayoutHost textInputLayoutHost, int i) {
        super(textInputLayoutHost);
        this.mode = i;
    }

    @Override
    public void setUp() {
        switch (this.mode) {
            case 0:
                TextInputLayoutHost textInputLayoutHost = this.endLayout;
                textInputLayoutHost.endIconLongClickListener = null;
                CheckableImageButton checkableImageButton = textInputLayoutHost.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                IconHelper.setLongClickListener(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
