/*
 * Holds one shared ValuePair of an INT32 key 0 and ProtoMessage7's default message.
 */
package unnamed;

public abstract class ProtoFieldHolder {
  public static final ValuePair defaultField = new ValuePair(
              Schema.INT32,
              0,
              Schema.MESSAGE,
              ProtoMessage7.getDefaultInstance());
}
