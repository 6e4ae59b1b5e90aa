/*
 * Adds suspend function and property annotation lookups that also take a type alias. Both return
 * an untyped Object rather than a List, unlike the inherited methods.
 */
package app.metadata.loading;

import base.ProtoContainer;
import types.TypeAliasInfo;
import protos.MessageProto;

public interface SuspendAnnotationLoader extends AnnotationAndConstantLoader {
   Object loadSuspendFunctionAnnotations(ProtoContainer container, MessageProto proto, TypeAliasInfo typeAlias);

   Object loadSuspendPropertyAnnotations(ProtoContainer container, MessageProto proto, TypeAliasInfo typeAlias);
}
