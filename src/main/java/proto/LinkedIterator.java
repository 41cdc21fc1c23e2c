/*
 * Base iterator over LinkedMap's node chain. It starts at the node after the header and stops when
 * the cursor comes back to the header. It records the map's modCount and fails fast when the map
 * changes from outside. Its own remove updates that recorded count.
 */
package proto;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedIterator<T> implements Iterator<T> {
   public LinkedNode cursor;
   public final LinkedMap map;
   public LinkedNode lastReturned;
   public int expectedModCount;

   public LinkedIterator(LinkedMap map) {
      this.map = map;
      this.cursor = this.map.header.next;
      this.lastReturned = null;
      this.expectedModCount = this.map.modCount;
   }

   @Override
   @SuppressWarnings("unchecked")
   public T next() {
      return (T)this.nextNode();
   }

   public final LinkedNode nextNode() {
      LinkedNode node = this.cursor;
      // The end-of-list check comes before the modification check, so an exhausted iterator
      // reports NoSuchElementException even after outside changes.
      if (node == this.map.header) {
         throw new NoSuchElementException();
      } else if (this.map.modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else {
         this.cursor = node.next;
         this.lastReturned = node;
         return node;
      }
   }

   @Override
   public final void remove() {
      // remove works once per next; lastReturned is cleared after use, so a second call throws.
      if (this.lastReturned == null) {
         throw new IllegalStateException();
      } else {
         this.map.removeNode(this.lastReturned, true);
         this.lastReturned = null;
         // Resyncing after its own removal keeps the next nextNode call from throwing
         // ConcurrentModificationException.
         this.expectedModCount = this.map.modCount;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.cursor != this.map.header;
   }
}
