package app.metadata.loading;

import builtins.BuiltinNames;
import classids.FqName;
import classids.Name;
import classids.TopLevelClassId;

public abstract class SuspendClassIds {
   public static final FqName suspendId;

   static {
      // Assigned only here, so the final field is set exactly once.
      suspendId = new FqName("kotlin.suspend");
      // the class id is created but not stored
      new TopLevelClassId(BuiltinNames.suspendPackage, Name.identifier("suspend"));
   }
}
