/*
 * Single-method strategy turning a Classifier into a String; it is installed through
 * DescriptorRendererOptions.setClassifierRenderer.
 */
package app.rendering;

import descriptors.Classifier;

public interface ClassifierRenderer {

    String render(Classifier classifier, DescriptorRenderer options);
}
