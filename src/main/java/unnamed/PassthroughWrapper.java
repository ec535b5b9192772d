/*
 * Message builder that passes its default instance to MessageBuilderBase and adds no behaviour of
 * its own.
 */
package unnamed;

public final class PassthroughWrapper extends MessageBuilderBase implements MessageInterface {
    public PassthroughWrapper(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
