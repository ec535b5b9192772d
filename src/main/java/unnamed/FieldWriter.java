/*
 * Writes one object, int or long per call under a FieldKey, returning a FieldWriter so that calls
 * can be chained.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeObject(FieldKey field, Object value) throws IOException;

    FieldWriter writeInt(FieldKey field, int value) throws IOException;

    FieldWriter writeLong(FieldKey field, long value) throws IOException;
}
