/*
 * Serves several roles, picked by the kind byte. As a provider, kind 1 builds a dispatcher over
 * the Executor registered under ContextKey, kind 3 builds a SerialExecutorService, and every other
 * kind first makes sure a shared ScreenViewModelFactory exists and then returns a new kind 0
 * instance. As a mapper it casts input to byte[] or turns RequestData into PositionedText. The
 * static helpers build ByteString values from hex text, UTF-8 text or a copy of a byte array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ComponentFactory implements ComponentProvider, ValueMapper, ValueProvider2 {
    public final byte kind;
    public static final ComponentFactory FIRST = new ComponentFactory((byte) 1);
    public static final ComponentFactory SECOND = new ComponentFactory((byte) 2);
    public static final ComponentFactory THIRD = new ComponentFactory((byte) 3);
    public static final ComponentFactory FOURTH = new ComponentFactory((byte) 4);
    public static final ComponentFactory FIFTH = new ComponentFactory((byte) 5);

    public ComponentFactory(final byte kind) {
        this.kind = kind;
    }

    /**
     * Each pair of hex characters becomes one byte, high nibble first: "4f" gives (4 << 4) + 15 =
     * 79. Odd-length input goes to MessagingCompat.error, and if that call returns the method
     * yields null.
     */
    public static ByteString parseHex(final String s) {
        if (s.length() % 2 == 0) {
            final int n = s.length() / 2;
            final byte[] array = new byte[n];
            for (int i = 0; i < n; ++i) {
                array[i] = (byte)((HexCodec.hexValue(s.charAt(i * 2)) << 4) + HexCodec.hexValue(s.charAt(i * 2 + 1)));
            }
            return new ByteString(array);
        }
        MessagingCompat.error("Unexpected hex string: ".concat(s));
        return null;
    }

    public static ByteString encodeUtf8(final String text) {
        text.getClass();
        // Keeps the source text on the result next to its UTF-8 bytes.
        final ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        byteString.text = text;
        return byteString;
    }

    public static ByteString ofCopy(final byte[] copy) {
        final ByteString empty_VALUE = ByteString.EMPTY_VALUE;
        final int length = copy.length;
        Bounds2.checkBounds(copy.length, 0L, length);
        RangeChecks2.checkToIndex(length, copy.length);
        // The whole array is copied, so later changes to the caller's array do not reach the
        // ByteString.
        final byte[] copyOfRange = Arrays.copyOfRange(copy, 0, length);
        final byte[] array = Objects.requireNonNull(copyOfRange);
        return new ByteString(array);
    }

    @Override
    public Object apply(final Object o) {
        // Only a cast is done; input that is not a byte[] throws ClassCastException.
        return (byte[])o;
    }

    @Override
    public Object toRequest(final Object o) {
        final RequestData requestData = (RequestData) o;
        // The three RequestData fields carry over as they are, and the remaining two slots get an
        // empty string and null.
        return new PositionedText(requestData.first, requestData.second, requestData.third, "", null);
    }

    @Override
    public Object provide(final ComponentContainer container) {
        switch (this.kind) {
            case 1: {
                // getClass() turns a missing Executor into a NullPointerException before the
                // dispatcher is built.
                final Object f = container.getQualified(new QualifiedKey(ContextKey.class, Executor.class));
                f.getClass();
                return new ExecutorDispatcher((Executor)f);
            }
            case 3: {
                return new SerialExecutorService();
            }
            default: {
                final MlKitContext mlKitContext = (MlKitContext) container.get(MlKitContext.class);
                // Under the class lock, the shared ScreenViewModelFactory is created once on first
                // use and reused afterwards, and it then creates an initializer with a fresh
                // LockKey.
                synchronized (SingletonHolder.class) {
                    final LockKey lockKey = new LockKey();
                    synchronized (SingletonHolder.class) {
                        ScreenViewModelFactory instance;
                        if ((instance = SingletonHolder.instance) == null) {
                            instance = new ScreenViewModelFactory((byte) 1);
                            SingletonHolder.instance = instance;
                        }
                        final ModuleInitializer initializer = (ModuleInitializer) instance.create(lockKey);
                    }
                }
                // Kinds other than 1 and 3 end here with a new kind 0 instance.
                return new ComponentFactory((byte) 0);
            }
        }
    }
}
