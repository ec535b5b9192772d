/*
 * A protobuf-lite message for a paged listing, holding an entry list, counts, paging and sort
 * settings, a nested filter message, a more-pages flag and a version. dispatch serves the lite
 * runtime's requests for schema info, new instances, builders and the default instance that the
 * static block registers.
 */
package unnamed;

public final class ListingMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ListingMessage DEFAULT_INSTANCE = new ListingMessage();

    private ByteString2 entries;

    private int total;

    private int page;

    private int pageSize;

    private int sortOrder;

    private boolean ascending;

    private LiteMessage2 filter;

    private boolean hasMore;

    private int version;

    static {
        GeneratedMessageLite.registerDefaultInstance(ListingMessage.class, DEFAULT_INSTANCE);
    }

    public ListingMessage() {
        super();
        this.entries = EmptyByteString.EMPTY;
        // Version starts at 1, so a new message differs from the zeroed defaults in this one
        // field.
        this.version = 1;
    }

    @Override
    public final Object dispatch(final int n, final GeneratedMessageLite other) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // OrderStatusMessage in the info array is the element class the runtime uses for
                // the list field.
                Object[] info = new Object[]{"", "", "", OrderStatusMessage.class, "", "", "", "", "", ""};
                return new RawMessageInfo(ListingMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new ListingMessage();
            }
            case 4: {
                // n = 5 gives a builder seeded from the default instance.
                return new MessageFactory(ListingMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ListingMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
