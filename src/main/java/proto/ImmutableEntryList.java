/*
 * Presents j_2's flat array, which holds keys and values alternately, as a read-only list of map
 * entries. The entry count w gives the size.
 */
package proto;

import app.signals.Preconditions;
import com.google.android.gms.internal.mlkit_translate.c0_2;
import com.google.android.gms.internal.mlkit_translate.j_2;

import java.util.AbstractMap;

public final class ImmutableEntryList extends c0_2 {
   public final j_2 backing;

   public ImmutableEntryList(j_2 backing) {
      this.backing = backing;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against the entry count w rather than the array length. With w
      // entries, the highest slot read is 2w−1.
      Preconditions.checkElementIndex(index, this.backing.w, "index");
      // Keys and values are stored alternately in one array.
      Object[] values = this.backing.v;
      // Entry i occupies slots 2i and 2i+1. For example, index 2 reads its key from slot 4 and its
      // value from slot 5.
      int keyIndex = index + index;
      Object key = values[keyIndex];
      Object value = values[keyIndex + 1];
      // Each call builds a fresh immutable entry, so callers cannot write back into the array.
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.backing.w;
   }
}
