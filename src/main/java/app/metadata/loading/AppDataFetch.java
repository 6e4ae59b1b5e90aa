/*
 * Looks up a type alias by name using a class proto and two type tables.
 */
package app.metadata.loading;

import types.TypeAliasInfo;
import types.TypeTable;
import protos.ClassProto;

public interface AppDataFetch {
   TypeAliasInfo findTypeAlias(ClassProto proto, String name, TypeTable typeTable, TypeTable otherTypeTable);
}
