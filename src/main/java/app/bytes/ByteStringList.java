/*
 * A List that also offers byte-string access, its backing elements and an unmodifiable view.
 */
package app.bytes;

import java.util.List;

public interface ByteStringList
    extends List {
  void addBytes(
      IteratorOwner iteratorOwner);

  ContinuationInterceptorKey getByteString(
      int i);

  List getUnderlyingElements();

  UnmodifiableByteStringList getUnmodifiableView();
}
