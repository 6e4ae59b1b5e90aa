/*
 * Contract for loading annotation lists for metadata elements: classes, functions, properties,
 * delegates, constructors, types, type parameters and extension receivers. The constructor, type
 * and plain annotation methods promise an ArrayList, while the others only promise a List.
 */
package app.metadata.loading;

import naming.NameResolver;
import app.bytes.MemberKind;
import base.ProtoContainer;
import protos.AnnotationProto;
import protos.ClassProto;
import protos.MessageProto;
import protos.TypeParameterProto;
import protos.ValueParameterProto;

import java.util.ArrayList;
import java.util.List;

public interface AnnotationAndConstantLoader {
   List loadClassAnnotations(ProtoContainer container, MessageProto proto);

   List loadFunctionAnnotations(ProtoContainer container, MessageProto proto);

   /**
    * Properties and delegates are found by container, MemberKind and an index rather than by a
    * proto message.
    */
   List loadPropertyAnnotations(ProtoContainer container, MemberKind kind, int index);

   List loadExtensionReceiverAnnotations(TypeProto type, ValueParameterProto parameter);

   List loadDelegateAnnotations(ProtoContainer container, MemberKind kind, int index);

   ArrayList loadConstructorAnnotations(ClassProto proto, NameResolver nameResolver);

   ArrayList loadTypeAnnotations(TypeProto type);

   ArrayList loadAnnotations(AnnotationProto proto, NameResolver nameResolver);

   /**
    * Takes both the member's index and the parameter's position within it.
    */
   List loadTypeParameterAnnotations(ProtoContainer container, MemberKind kind, int index, int parameterIndex, TypeParameterProto parameter);
}
