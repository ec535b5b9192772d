/*
 * UTF-8 helpers working on Java strings and byte arrays. encodeUtf8 writes a string into a byte
 * range and returns the end position. encodedLength counts the bytes without writing.
 * partialCodePoint packs the 1 to 3 bytes of an incomplete sequence into one int, or returns -1.
 * An unpaired surrogate raises UnpairedSurrogateException, and too little room raises
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public abstract class Utf8 {
    public static final Utf8Processor processor;

    static {
        if (PlatformSupport.memoryAccessAvailable && PlatformSupport.arrayAccessAvailable) {
            int offset = MemoryConstants.DEFAULT_OFFSET;
        }
        processor = new Utf8Processor((byte) 11);
    }

    /**
     * bytes[index - 1] is the first byte and limit - index counts the bytes that follow it. A
     * first byte above -12 as a signed value gives -1, and so does a following byte above -65,
     * which is not a continuation byte. More than two following bytes is treated as impossible and
     * raises AssertionError.
     */
    public static int partialCodePoint(byte[] bytes, int index, int limit) {
        byte first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            if (first > -12) {
                return -1;
            }
            return first;
        } else if (remaining != 1) {
            if (remaining == 2) {
                byte second = bytes[index];
                byte third = bytes[index + 1];
                if (first > -12 || second > -65 || third > -65) {
                    return -1;
                }
                // The bytes are combined with shifts and XOR on their sign-extended values, so the
                // result is a packed key and not a code point.
                return third << 16 ^ (second << 8 ^ first);
            }
            throw new AssertionError();
        } else {
            byte second = bytes[index];
            if (first > -12 || second > -65) {
                return -1;
            }
            return second << 8 ^ first;
        }
    }

    public static int encodeUtf8(String str, byte[] bytes, int offset, int length) {
        int utf16Length = str.length();
        int index = 0;
        int limit;
        // Fast path for a leading run of ASCII characters.
        while (true) {
            limit = offset + length;
            if (index >= utf16Length) {
                break;
            }
            int position = index + offset;
            if (position >= limit) {
                break;
            }
            char c = str.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            bytes[position] = (byte) c;
            index++;
        }
        // All characters were ASCII and fitted, so the end is offset plus the string length. If
        // the loop stopped for lack of room instead, the loop below raises the exception.
        if (index == utf16Length) {
            return offset + utf16Length;
        }
        int position = offset + index;
        for (; index < utf16Length; index++) {
            char c = str.charAt(index);
            if (c < '\u0080' && position < limit) {
                bytes[position] = (byte) c;
                position++;
            } else if (c < '\u0800' && position <= limit - 2) {
                int next = position + 1;
                bytes[position] = (byte) (c >>> 6 | 0x3c0);
                position += 2;
                bytes[next] = (byte) (c & 0x3f | 0x80);
            } else {
                // Surrogates always take this path, and so does any character when fewer than
                // three bytes are left.
                if (c >= '\ud800' && c <= '\udfff' || position > limit - 3) {
                    if (position <= limit - 4) {
                        int next = index + 1;
                        if (next != str.length()) {
                            char low = str.charAt(next);
                            if (Character.isSurrogatePair(c, low)) {
                                // Four bytes from the joined pair. U+1F600 becomes F0 9F 98 80.
                                int codePoint = Character.toCodePoint(c, low);
                                bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                int last = position + 3;
                                bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                position += 4;
                                bytes[last] = (byte) (codePoint & 0x3f | 0x80);
                                index = next;
                                continue;
                            }
                            index = next;
                        }
                        throw new UnpairedSurrogateException(--index, utf16Length);
                    }
                    // Without room for four bytes, an unpaired surrogate is still reported as such
                    // before the out-of-room error.
                    if (c >= '\ud800' && c <= '\udfff') {
                        int next = index + 1;
                        if (next == str.length() || !Character.isSurrogatePair(c, str.charAt(next))) {
                            throw new UnpairedSurrogateException(index, utf16Length);
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
                }
                // Three bytes. '€' (U+20AC) becomes E2 82 AC.
                bytes[position] = (byte) (c >>> 12 | 0x1e0);
                int next = position + 2;
                bytes[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                position += 3;
                bytes[next] = (byte) (c & 0x3f | 0x80);
            }
        }
        // This is the index after the last written byte, not the count of bytes written.
        return position;
    }

    public static int encodedLength(String str) {
        int utf16Length = str.length();
        int extra = 0;
        int index;
        // The ASCII prefix adds nothing, since each of its characters is one byte and utf8Length
        // starts at the UTF-16 length.
        for (index = 0; index < utf16Length && str.charAt(index) < '\u0080'; index++) {}
        int utf8Length = utf16Length;
        while (index < utf16Length) {
            char c = str.charAt(index);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c > 127, so each character from U+0080 to
                // U+07FF adds one byte. For "aé" the result is 2 + 1 = 3.
                utf8Length += 127 - c >>> 31;
                index++;
                continue;
            }
            int length = str.length();
            for (; index < length; index++) {
                char current = str.charAt(index);
                if (current < '\u0800') {
                    extra += 127 - current >>> 31;
                } else {
                    // A character from U+0800 up adds two bytes. A valid pair adds two and skips
                    // its low half, so its two chars come to four bytes in total.
                    extra += 2;
                    if (current >= '\ud800' && current <= '\udfff') {
                        // A surrogate whose code point is below 65536 is not part of a valid pair.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new UnpairedSurrogateException(index, length);
                        }
                        index++;
                    }
                }
            }
            utf8Length += extra;
            break;
        }
        // An int overflow wraps the sum below the UTF-16 length, and adding 2^32 in the message
        // shows the true length.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }
}
