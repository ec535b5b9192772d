/*
 * Marker interface that extends ByteString2 and declares no members of its own.
 */
package unnamed;

public interface ExtendedSink extends ByteString2 {
}
