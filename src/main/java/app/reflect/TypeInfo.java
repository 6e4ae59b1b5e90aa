/*
 * Type description made of a classifier, a list of arguments and a nullable flag.
 */
package app.reflect;

import java.util.List;

public interface TypeInfo extends Annotated {
    Marker getClassifier();

    List getArguments();

    boolean isMarkedNullable();
}
