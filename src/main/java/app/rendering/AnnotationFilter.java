/*
 * Three-valued choice taken by DescriptorRendererOptions.setAnnotationFilter; the constants carry
 * no data.
 */
package app.rendering;

public enum AnnotationFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
