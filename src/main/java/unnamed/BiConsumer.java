/*
 * Adds no members to ReadSink; both throwing consumers in this code implement it.
 */
package unnamed;

public interface BiConsumer extends ReadSink {}
