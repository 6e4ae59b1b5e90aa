/*
 * Forwards before- and after-text-change events to whichever end-icon delegate the host returns at
 * that moment, so replacing the delegate redirects later events without re-registering the
 * watcher.
 */
package app.textfield;

import android.text.Editable;

import text.SimpleTextWatcher;

public final class EndIconTextWatcher extends SimpleTextWatcher {
    public final TextInputLayoutHost owner;

    public EndIconTextWatcher(TextInputLayoutHost textInputLayoutHost) {
        this.owner = textInputLayoutHost;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.getEndIconDelegate().afterEditTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.owner.getEndIconDelegate().beforeEditTextChanged();
    }
}
