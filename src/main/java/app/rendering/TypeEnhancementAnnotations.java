/*
 * Builds a set of two FqName entries, kotlin.internal.NoInfer and kotlin.internal.Exact, once in
 * the static initialiser through ComponentsInitContinuation.setOf.
 */
package app.rendering;

import collections.ComponentsInitContinuation;

import classids.FqName;

import java.util.Set;

public abstract class TypeEnhancementAnnotations {

    public static final Set ANNOTATION_CLASSES;

    static {
        ANNOTATION_CLASSES = ComponentsInitContinuation.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
    }
}
