package proto;

/**
 * Specializes ProtoList to Integer elements and adds no members of its own.
 */
public interface IntegerList extends ProtoList<Integer> {}
