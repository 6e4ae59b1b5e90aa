/*
 * Static helpers that build ClassId values from a short name, placed in a package held by
 * KnownClassIds: builtins, kotlin or collection. Two of the helpers derive an array or
 * unsigned-array name from another id. The static block builds a java.lang.annotation FqName and
 * discards it.
 */
package classids;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ClassIds {

    static {
        new FqName("java.lang").child(Name.identifier("annotation"));
    }

    public static final ClassId builtinClassId(String str) {
        return new ClassId(KnownClassIds.builtins, Name.identifier(str));
    }

    public static final ClassId kotlinClassId(String str) {
        return new ClassId(KnownClassIds.kotlin, Name.identifier(str));
    }

    public static final ClassId arrayClassId(Name name) {
        ClassId array = KnownClassIds.array;
        // The new id sits in the array id's package, and its short name is the given name followed
        // by the array id's short name.
        return new ClassId(array.getPackageFqName(), Name.identifier(name.asString() + array.getShortClassName().asString()));
    }

    public static final ClassId collectionClassId(String str) {
        return new ClassId(KnownClassIds.collection, Name.identifier(str));
    }

    public static final ClassId unsignedArrayClassId(ClassId classId) {
        // This prefixes U to the source short name and always places the result in builtins,
        // whatever the source package was. For example, Int gives UInt.
        return new ClassId(KnownClassIds.builtins, Name.identifier("U" + classId.getShortClassName().asString()));
    }

    // Builds the value-to-key map of the given map; the result is not kept.
    public static final void invertMap(LinkedHashMap linkedHashMap) {
        Iterable iterable = (Iterable) linkedHashMap.entrySet();
        // The capacity is derived from the entry count and floored at 16, so small maps still get
        // a 16-slot table.
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap inverted = new LinkedHashMap(size);
        for (Object obj : iterable) {
            Object key = ((Map.Entry) obj).getKey();
            // Duplicate values collapse: a later entry with the same value replaces the key stored
            // by an earlier one.
            inverted.put(((Map.Entry) obj).getValue(), key);
        }
    }
}
