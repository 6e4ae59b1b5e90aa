/*
 * Contract that resolves a ClassId to its ClassData.
 */
package app.metadata.loading;

import classids.ClassId;

public interface ClassFinder {
   ClassData findClass(ClassId classId);
}
