/*
 * Adapts one of three loaders on a Dispatcher's delegate to a suspend call chosen by kind: 0 loads
 * body types, 1 loads relationship statuses, and any other value loads sexualities.
 */
package app.chat.push;

import app.core2.Dispatcher;

import callbacks.SuspendFunctionAdapter;

import coroutine.context.Continuation;

public final class DataLoaderLambda extends SuspendFunctionAdapter {
    public final int kind;
    public final Dispatcher this$0;

    public DataLoaderLambda(Dispatcher dispatcher, int kind) {
        super(5);
        this.kind = kind;
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invoke(Continuation continuation, Object object) {
        // The continuation goes straight to the loader, and the loader's return value comes back
        // unchanged.
        switch (this.kind) {
            case 0:
                return ((Dispatcher) this.this$0.delegate).loadBodyTypes(continuation);
            case 1:
                return ((Dispatcher) this.this$0.delegate).loadRelationshipStatuses(continuation);
            default:
                return ((Dispatcher) this.this$0.delegate).loadSexualities(continuation);
        }
    }
}
