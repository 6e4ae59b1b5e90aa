package app.coroutines.lambda

import coroutine.context.Continuation2

/**
 * Base of the compiled suspend lambdas that build a fixed list: invoke runs the body with the
 * use case's params (obj) and returns its value. arity is the lambda's parameter count.
 */
internal abstract class ContinuationImpl(val arity: Int) {

    abstract fun invoke(continuation2: Continuation2<*>?, obj: Any?): Any?
}
