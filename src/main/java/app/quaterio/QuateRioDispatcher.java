package app.quaterio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

import org.chromium.net.b_2;

/**
 * A suspend (String) -> Any? over the profile source: Kotlin callers take it as that function type.
 */
public final class QuateRioDispatcher implements Function2<Object, Object, Object>, SuspendFunction {

    public final int mode;
    public final b_2 source;

    public QuateRioDispatcher(b_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object o, Object continuation) {
        // Mode 0 sends the string to j on the source (the profile) and any other mode sends it to k
        // (the like).
        switch (this.mode) {
            case 0: {
                String p0 = (String) o;
                return this.source
                        .j(p0, (Continuation<? super com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile>) continuation);
            }
            default: {
                String p0 = (String) o;
                return this.source
                        .k(p0, (Continuation<Object>) continuation);
            }
        }
    }
}
