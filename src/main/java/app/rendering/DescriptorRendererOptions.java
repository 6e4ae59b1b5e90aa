/*
 * Option surface for a renderer. Three getters read the excluded type-annotation set, a debug flag
 * and a render flag. Four setters take an argument: an AnnotationFilter, a ClassifierRenderer or
 * one of two raw sets whose element type goes unchecked. The other eight setters take no argument,
 * so the caller sets each named option without supplying a value.
 */
package app.rendering;

import java.util.LinkedHashSet;
import java.util.Set;

public interface DescriptorRendererOptions {

    Set getExcludedTypeAnnotationClasses();

    boolean getDebugMode();

    boolean getRenderFlag();

    void setAnnotationFilter(AnnotationFilter annotationFilter);

    void setClassifierRenderer(ClassifierRenderer classifierRenderer);

    void setDefaultParameterValues();

    void setExcludedAnnotations(Set set);

    void setExcludedTypes(LinkedHashSet set);

    void setNormalizedNames();

    void setParameterNamesRendered();

    void setReceiverAfterName();

    void setUnitReturnType();

    void setVerbose();

    void setWhitespaceTrimmed();

    void setWithDefinedIn();
}
