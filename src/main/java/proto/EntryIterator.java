/*
 * Walks the LinkedMap held by an IteratorSource and yields each node's value rather than the node
 * itself.
 */
package proto;

import app.signals.IteratorSource;

public final class EntryIterator extends LinkedIterator {
   public EntryIterator(IteratorSource source) {
      super((LinkedMap)source.map);
   }

   @Override
   public final Object next() {
      // The end check and the modification check both happen in LinkedIterator.nextNode.
      LinkedNode node = this.nextNode();
      return node.value;
   }
}
