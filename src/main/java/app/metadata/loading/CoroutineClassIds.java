/*
 * Holds the fully qualified name of the experimental coroutine Continuation type.
 */
package app.metadata.loading;

import classids.FqName;

public abstract class CoroutineClassIds {
   public static final FqName continuationId = new FqName("kotlin.coroutines.experimental.Continuation");
}
