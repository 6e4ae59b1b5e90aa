package app.quaterio;

import callbacks.SuspendCallback;

import coroutine.context.Continuation2;

import org.chromium.net.b_2;

import visibility.ViewReporter;

public final class QuateRioDispatcher extends SuspendCallback {

    public final int mode;
    public final ViewReporter reporter;

    public QuateRioDispatcher(ViewReporter reporter, int mode) {
        super(5);
        this.mode = mode;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(Continuation2 continuation, Object o) {
        // Mode 0 sends the string to j on the reporter's target and any other mode sends it to k.
        // The target must be a b_2 or the cast throws.
        switch (this.mode) {
            case 0: {
                String p0 = (String) o;
                return ((b_2) this.reporter.target)
                        .j(p0, continuation);
            }
            default: {
                String p0 = (String) o;
                return ((b_2) this.reporter.target)
                        .k(p0, continuation);
            }
        }
    }
}
