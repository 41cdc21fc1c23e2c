/*
 * Message type holding a list of ProtoNameMessage items, which starts as the shared
 * EmptyLists.EMPTY list. The list is cast because that shared list is untyped. One default
 * instance is registered for the class, and dispatch answers operation codes.
 */
package proto;

public final class ListMessage2 extends AbstractMessage<ListMessage2, ProtoMessageFactory> implements MessageMarker {
    private static final ListMessage2 DEFAULT_INSTANCE;
    private ProtoList<ProtoNameMessage> items;

    static {
        DEFAULT_INSTANCE = new ListMessage2();
        AbstractMessage.registerDefaultInstance(ListMessage2.class, DEFAULT_INSTANCE);
    }

    public ListMessage2() {
        this.items = (ProtoList<ProtoNameMessage>) (ProtoList) EmptyLists.EMPTY;
    }

    @Override
    public final Object dispatch(int op, Object a, Object b) {
        // After shifting by one, code 1 yields the byte 1, and code 3 yields info whose arguments
        // name ProtoNameMessage as the item class. Code 4 yields a new empty message, code 5 a
        // ProtoMessageFactory with tag 8, and code 6 the default instance. Anything else gives
        // null.
        switch (op - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] args = {"", ProtoNameMessage.class};
                ListMessage2 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", args);
            }
            case 3: {
                return new ListMessage2();
            }
            case 4: {
                return new ProtoMessageFactory(8);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
