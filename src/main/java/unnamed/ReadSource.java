/*
 * Adds no members to ReadSink, only a separate type name.
 */
package unnamed;

public interface ReadSource extends ReadSink {
    
  }
