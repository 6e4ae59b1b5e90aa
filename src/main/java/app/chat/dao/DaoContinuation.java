/*
 * Holds the suspended state of ChatDaoOperations.processList between resumptions; invokeSuspend
 * stores the resumed result, sets the top bit of label and re-enters processList with this
 * continuation.
 */
package app.chat.dao;

import coroutine.internal.Continuation2;
import persistence.ChatDaoOperations;

import java.util.List;

public final class DaoContinuation
        extends Continuation2 {
    public ChatDatabase dao;
    public List list;
    public int label;
    public Object result;

    public DaoContinuation(coroutine.context.Continuation2 coroutine) {
        super(coroutine);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ChatDaoOperations.processList(null, null, this);
    }
}
