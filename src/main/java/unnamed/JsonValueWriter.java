/*
 * Writes Java values as JSON through an Android JsonWriter, either as named fields via
 * writeObject, writeInt and writeLong or as bare values via encodeValue. Registered encoders
 * receive this same writer as their context and call back into it, so nested objects are written
 * by recursion through encodeValue and encodeNamedValue. Inside an object, JsonWriter requires
 * each value to follow its name.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements RecordWriter, ValueWriter {

  public final boolean active;
  public final JsonWriter writer;
  /**
   * Looked up by the value's exact class, so subclasses of a registered type do not match; the
   * adapter's output is wrapped in an object.
   */
  public final Map typeAdapters;
  /**
   * Also keyed by exact class and consulted only when no type adapter matches; it writes a bare
   * value with no surrounding object.
   */
  public final Map valueEncoders;
  /**
   * Used for any value that no other branch handles, with its fields wrapped in an object.
   */
  public final BiConsumer fallbackEncoder;
  // true: null values are skipped together with their names
  public final boolean serializeNulls;

  public JsonValueWriter(Writer writer,
      Map typeAdapters,
      Map valueEncoders,
      BiConsumer fallbackEncoder,
      boolean serializeNulls) {
    this.active = true;
    this.writer = new JsonWriter(writer);
    this.typeAdapters = typeAdapters;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.serializeNulls = serializeNulls;
  }

  @Override
  public RecordWriter writeObject(ExtensionRegistry field, Object value) throws IOException {
    String name = field.name;
    // Unlike writeInt and writeLong, this goes through encodeNamedValue, so a null value follows
    // serializeNulls.
    return encodeNamedValue(value, name);
  }

  @Override
  public ValueWriter addStringValue(String value) throws IOException {
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public ValueWriter addBooleanValue(boolean value) throws IOException {
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public RecordWriter writeInt(ExtensionRegistry field, int value) throws IOException {
    String name = field.name;
    checkActive();
    writer.name(name);
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public RecordWriter writeLong(ExtensionRegistry field, long value) throws IOException {
    String name = field.name;
    checkActive();
    writer.name(name);
    checkActive();
    writer.value(value);
    return this;
  }

  public JsonValueWriter encodeValue(Object value) throws IOException {
    // Branch order decides the form: null, Number and arrays first, then collections, maps, type
    // adapters, value encoders, enums and the fallback. For example, Integer 5 gives 5, int[]{1,2}
    // gives [1,2] and a list of "a" gives ["a"].
    if (value == null) {
      writer.nullValue();
    } else if (value instanceof Number) {
      writer.value((Number) value);
    } else if (value.getClass().isArray()) {
      // A byte array becomes one Base64 string without line breaks instead of a JSON array of
      // numbers.
      if (value instanceof byte[]) {
        byte[] bytes = (byte[]) value;
        checkActive();
        writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
      } else {
        writer.beginArray();
        if (value instanceof int[]) {
          for (int intValue : (int[]) value) {
            writer.value(intValue);
          }
        } else if (value instanceof long[]) {
          for (long longValue : (long[]) value) {
            checkActive();
            writer.value(longValue);
          }
        } else if (value instanceof double[]) {
          for (double doubleValue : (double[]) value) {
            writer.value(doubleValue);
          }
        } else if (value instanceof boolean[]) {
          for (boolean booleanValue : (boolean[]) value) {
            writer.value(booleanValue);
          }
        } else if (value instanceof Number[]) {
          // Boxed elements go back through encodeValue, so a null element is written as null.
          for (Number number : (Number[]) value) {
            encodeValue(number);
          }
        } else {
          for (Object obj : (Object[]) value) {
            encodeValue(obj);
          }
        }
        writer.endArray();
      }
    } else if (value instanceof Collection) {
      writer.beginArray();
      for (Object o : (Collection<?>) value) {
        encodeValue(o);
      }
      writer.endArray();
    } else if (value instanceof Map) {
      writer.beginObject();
      Set<? extends Map.Entry<?, ?>> entries = ((Map<?, ?>) value).entrySet();
      for (Map.Entry<?, ?> entry : entries) {
        Object key = entry.getKey();
        try {
          // A non-String key such as Integer 1 fails this cast and is reported with its value and
          // class.
          encodeNamedValue(entry.getValue(), (String) key);
        } catch (ClassCastException exception) {
          throw new EncodingException(String.format(
              "Only String keys are currently supported in maps, got %s of type %s instead.",
              key, key.getClass()), exception);
        }
      }
      writer.endObject();
    } else {
      BiConsumer producer = (BiConsumer) typeAdapters.get(value.getClass());
      if (producer != null) {
        writer.beginObject();
        // The adapter writes only name/value pairs, and this method opens and closes the object
        // around them.
        producer.encode(value, this);
        writer.endObject();
      } else {
        ValueEncoder encoder = (ValueEncoder) valueEncoders.get(value.getClass());
        // A value encoder registered for an enum class takes precedence over writing the enum's
        // name.
        if (encoder != null) {
          encoder.encode(value, this);
        } else if (value instanceof Enum) {
          String name = ((Enum) value).name();
          checkActive();
          writer.value(name);
        } else {
          writer.beginObject();
          fallbackEncoder.encode(value, this);
          writer.endObject();
        }
      }
    }
    return this;
  }

  public JsonValueWriter encodeNamedValue(Object value, String name) throws IOException {
    // With a null value, nothing is written, not even the name, when serializeNulls is true; when
    // it is false, the pair "name": null is written.
    if (serializeNulls) {
      if (value != null) {
        checkActive();
        writer.name(name);
        encodeValue(value);
      }
    } else {
      checkActive();
      writer.name(name);
      if (value == null) {
        writer.nullValue();
      } else {
        encodeValue(value);
      }
    }
    return this;
  }

  public void checkActive() {
    if (active) {
      return;
    }
    Preconditions2.fail(
        "Parent context used since this context was created. Cannot use this context anymore.");
  }
}
