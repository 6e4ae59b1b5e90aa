/*
 * Holds one Tag, named KotlinTypeRefiner with the number 2, created when the class initializes.
 */
package app.types;

import capability.Tag;

public abstract class RefinerIds {
    public static final Tag refinerId =
            new Tag("KotlinTypeRefiner", 2);
}
