/*
 * Declares the queries and conversions a type checker runs over an abstract type model, split by
 * role. TypeDescriptor stands for any type and SimpleTypeDescriptor for simple ones.
 * CapturedTypeDescriptor, BoundedType and DerivedType cover special forms,
 * TypeConstructorDescriptor covers constructors, and TypeArgumentRef or TypeArgumentList cover
 * arguments. Narrowing methods such as asBasicType, asBoundedType, asCapturedType and
 * asDerivedType produce the specific forms that the form-specific queries require. Variance and
 * capture status come back as plain ints, and the indexed accessors pair with count methods.
 */
package app.types;

import descriptors.TypeRecord;
import inference.TypeCapture;
import typemodel.CapturedTypeDescriptor;
import typemodel.SimpleTypeDescriptor;
import typemodel.TypeArgumentList;
import typemodel.TypeConstructorDescriptor;
import typemodel.TypeDescriptor;
import types.BasicType;
import types.BoundedType;
import types.DerivedType;
import types.ResolvedType;
import types.TypeArgumentRef;
import types.TypeConstructorRef;
import types.TypeWrapper;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystemContext {
    boolean isStubType(SimpleTypeDescriptor type);

    boolean isDynamic(TypeDescriptor type);

    BasicType toBasicType(SimpleTypeDescriptor type);

    ResolvedType getArgumentType(TypeArgumentRef argument);

    int getCaptureStatus(CapturedTypeDescriptor type);

    int getVariance(TypeArgumentRef argument);

    boolean isMarkedNullable(SimpleTypeDescriptor type);

    boolean isAnyConstructor(TypeConstructorDescriptor constructor);

    CapturedTypeDescriptor asCapturedType(SimpleTypeDescriptor type);

    boolean isClassTypeConstructor(TypeConstructorDescriptor constructor);

    /**
     * Counts an argument list produced by asArgumentList; getArgumentAt reads entries of the same
     * list by int index.
     */
    int size(TypeArgumentList list);

    boolean isError(TypeDescriptor type);

    Collection possibleIntegerTypes(SimpleTypeDescriptor type);

    boolean isMarkedNullableType(TypeDescriptor type);

    TypeArgumentRef getArgument(TypeDescriptor type, int index);

    TypeConstructorRef typeConstructor(SimpleTypeDescriptor type);

    /**
     * makeNullable takes any TypeDescriptor and no flag, whereas withNullability takes a simple
     * type and an explicit boolean.
     */
    TypeDescriptor makeNullable(TypeDescriptor type);

    boolean isEqualTypeConstructors(TypeConstructorDescriptor first, TypeConstructorDescriptor second);

    void validateType(TypeDescriptor type);

    TypeConstructorRef getTypeConstructor(TypeDescriptor type);

    /**
     * These flexible-type bound methods accept any TypeDescriptor, while lowerBound and upperBound
     * require a BoundedType, such as one from asBoundedType.
     */
    BasicType lowerBoundIfFlexible(TypeDescriptor type);

    TypeRecord getParameter(TypeConstructorDescriptor constructor, int index);

    boolean isStarProjection(TypeArgumentRef argument);

    Collection supertypes(TypeConstructorDescriptor constructor);

    void checkSimpleType(SimpleTypeDescriptor type);

    SimpleTypeDescriptor original(SimpleTypeDescriptor type);

    boolean isDenotable(TypeConstructorDescriptor constructor);

    boolean isIntersection(TypeConstructorDescriptor constructor);

    /**
     * Pairs with getArgument, which takes a type and an int index.
     */
    int argumentsCount(TypeDescriptor type);

    TypeArgumentRef projectionOf(TypeCapture capture);

    TypeArgumentList asArgumentList(SimpleTypeDescriptor type);

    ResolvedType combineTypes(SimpleTypeDescriptor first, SimpleTypeDescriptor second);

    BasicType asBasicType(TypeDescriptor type);

    boolean isNothingConstructor(TypeConstructorDescriptor constructor);

    void checkSimpleTypeArguments(SimpleTypeDescriptor type);

    TypeWrapper unwrapType(TypeDescriptor type);

    BasicType upperBound(BoundedType type);

    boolean isProjectionNotNull(CapturedTypeDescriptor type);

    BasicType withNullability(SimpleTypeDescriptor type, boolean nullable);

    boolean isPrimitiveType(SimpleTypeDescriptor type);

    BasicType upperBoundIfFlexible(TypeDescriptor type);

    boolean isLocalType(TypeConstructorDescriptor constructor);

    /**
     * This method, lowerType, getCaptureStatus, isProjectionNotNull and isOldCapturedType all take
     * a CapturedTypeDescriptor, such as one returned by asCapturedType for a simple type.
     */
    CapturedConstructor capturedConstructor(CapturedTypeDescriptor type);

    boolean isSingleClassifierType(SimpleTypeDescriptor type);

    DerivedType asDerivedType(SimpleTypeDescriptor type);

    ResolvedType unwrap(TypeDescriptor type);

    void checkConstructor(SimpleTypeDescriptor type, TypeConstructorDescriptor constructor);

    boolean isOldCapturedType(CapturedTypeDescriptor type);

    ResolvedType lowerType(CapturedTypeDescriptor type);

    boolean isCommonFinalClass(TypeConstructorDescriptor constructor);

    boolean identicalArguments(SimpleTypeDescriptor first, SimpleTypeDescriptor second);

    boolean isUnwrappedFlexible(ResolvedType type);

    BoundedType asBoundedType(TypeDescriptor type);

    boolean isClassType(SimpleTypeDescriptor type);

    TypeArgumentRef getArgumentAt(TypeArgumentList list, int index);

    BasicType originalType(DerivedType type);

    /**
     * Pairs with the index that getParameter takes, and each TypeRecord it returns feeds
     * getParameterVariance and hasRecursiveBounds.
     */
    int parametersCount(TypeConstructorDescriptor constructor);

    BasicType lowerBound(BoundedType type);

    boolean hasRecursiveBounds(TypeRecord parameter, TypeConstructorDescriptor constructor);

    SupertypePolicy supertypePolicy(SimpleTypeDescriptor type);

    TypeArgumentRef getTypeArgument(SimpleTypeDescriptor type, int index);

    /**
     * Takes a raw ArrayList, so the compiler does not check its element types.
     */
    ResolvedType createIntersection(ArrayList types);

    int getParameterVariance(TypeRecord parameter);
}
