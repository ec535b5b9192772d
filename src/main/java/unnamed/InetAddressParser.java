/*
 * Parses and canonicalizes host strings. parseIpv6 fills a 16-byte array group by group from text,
 * allowing one "::" compression and a trailing dotted IPv4 part, and returns an InetAddress or
 * null. canonicalHost sends strings containing a colon through parseIpv6, stripping one pair of
 * brackets, and prints 16-byte results with the longest zero run compressed. Other strings go
 * through IDN ASCII conversion, US-locale lowercasing and a per-character check. Checked
 * exceptions from InetAddress.getByAddress leave parseIpv6 undeclared through sneakyThrow.
 */
package unnamed;

import java.net.IDN;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Locale;

public abstract class InetAddressParser {
    // Parses the IPv6 text in input[pos, limit); returns null when it is malformed.
    public static final InetAddress parseIpv6(int pos, int limit, String input) {
        try {
            // b is the next byte to write and is even after every group; compress is the byte
            // index recorded at "::", or -1; groupOffset is where the current group's text starts.
            byte[] address = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            while(pos < limit) {
                // Sixteen bytes already written with text still left means more than eight groups,
                // so the input is rejected.
                if(b == 16) {
                    return null;
                }
                int next = pos + 2;
                if(next <= limit && StringUtils.hasPrefixAt(input, "::", pos, false)) {
                    // A second "::" is rejected. The first one reserves one zero group (b += 2)
                    // and records compress after it, so the bytes written later are the ones
                    // shifted to the end.
                    if(compress != -1) {
                        return null;
                    }
                    b += 2;
                    compress = b;
                    if(next == limit) {
                        break;
                    }
                    groupOffset = next;
                }
                else {
                    // Every group after the first must follow a ':'. A '.' in that place means the
                    // group just read was the first octet of an IPv4 tail.
                    if(b != 0) {
                        if(!StringUtils.hasPrefixAt(input, ":", pos, false)) {
                            if(StringUtils.hasPrefixAt(input, ".", pos, false)) {
                                // Embedded IPv4 suffix: the last group is read again as four decimal octets.
                                int octetIndex;
                                // Octets overwrite from b - 2 because the previous group, read as
                                // hex, was really the first decimal octet; groupOffset still
                                // points at that group's text.
                                int firstOctet = octetIndex = b - 2;
                                int octetEnd;
                                for(; groupOffset < limit; groupOffset = octetEnd) {
                                    if(octetIndex == 16) {
                                        return null;
                                    }
                                    // Every octet after the first needs a leading '.'; any other
                                    // character ends the parse with null.
                                    if(octetIndex != firstOctet) {
                                        if(input.charAt(groupOffset) != '.') {
                                            return null;
                                        }
                                        groupOffset++;
                                    }
                                    int octet = 0;
                                    for(octetEnd = groupOffset; octetEnd < limit; octetEnd++) {
                                        char c = input.charAt(octetEnd);
                                        if(DiffUtils.compareInts(c, 48) < 0 || DiffUtils.compareInts(c, 57) > 0) {
                                            break;
                                        }
                                        // Leading zeros are rejected: in "01" the second digit
                                        // arrives while octet is still 0 and is not the first
                                        // character, so null is returned; a lone "0" is accepted.
                                        if(octet == 0 && groupOffset != octetEnd) {
                                            return null;
                                        }
                                        octet = octet * 10 + c - 48;
                                        // Values over 255 are rejected as soon as they appear,
                                        // e.g. "256" fails on its last digit.
                                        if(octet > 0xFF) {
                                            return null;
                                        }
                                    }
                                    // An empty octet, as in "1..2", is rejected.
                                    if(octetEnd - groupOffset == 0) {
                                        return null;
                                    }
                                    address[octetIndex] = (byte)octet;
                                    octetIndex++;
                                }
                                // Exactly four octets move octetIndex from b - 2 to b + 2. The
                                // extra two bytes are counted, and the loop ends because the IPv4
                                // part must end the input.
                                if(octetIndex == b + 2) {
                                    b += 2;
                                    break;
                                }
                            }
                            // Reached for a separator that is neither ':' nor '.', or for an IPv4
                            // tail without exactly four octets.
                            return null;
                        }
                        pos++;
                    }
                    // For the first group, or right after a skipped ':', the group text starts
                    // here.
                    groupOffset = pos;
                }
                int value = 0;
                // Reads hex digits into one 16-bit group, e.g. "fe80" gives 0xfe80, stored as
                // bytes 0xfe then 0x80.
                for(pos = groupOffset; pos < limit; pos++) {
                    int digit = SourceUtils.parseHexDigit(input.charAt(pos));
                    if(digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                }
                int groupLength = pos - groupOffset;
                // An empty group or one of five or more digits, such as "12345", is rejected.
                if(groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int low = b + 1;
                address[b] = (byte)(0xFF & value >>> 8);
                b += 2;
                address[low] = (byte)(value & 0xFF);
            }
            // Fewer than 16 bytes is valid only with "::". For "1::2", b ends at 6 with compress
            // 4: bytes 4..5 move to 14..15, and bytes 4..13 are zeroed.
            if(b != 16) {
                if(compress == -1) {
                    return null;
                }
                int compressLength = b - compress;
                System.arraycopy(address, compress, address, 16 - compressLength, compressLength);
                Arrays.fill(address, compress, 16 - b + compress, ((byte)0));
            }
            // Java's getByAddress turns an IPv4-mapped 16-byte address into a 4-byte Inet4Address,
            // which canonicalHost handles separately.
            return InetAddress.getByAddress(address);
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns the canonical lowercase ASCII form of host, or null if it is not a valid host.
    public static final String canonicalHost(String s) {
        // A null host fails here with NullPointerException.
        s.getClass();
        int pos = 0;
        // A colon marks an IPv6 literal; anything else is handled as a domain name.
        boolean hasColon = StringUtils2.contains(s, ":", false);
        int longestRunOffset = -1;
        if(hasColon) {
            InetAddress inetAddress;
            if(StringUtils.hasPrefix(s, "[", false) && StringUtils.hasSuffix(s, "]", false)) {
                inetAddress = parseIpv6(1, s.length() - 1, s);
            }
            else {
                inetAddress = parseIpv6(0, s.length(), s);
            }
            if(inetAddress != null) {
                byte[] address = inetAddress.getAddress();
                if(address.length == 16) {
                    int longestRunLength = 0;
                    int runEnd;
                    // Finds the longest run of all-zero groups, at least two groups (4 bytes)
                    // long. Because the comparison is strict, the first of equal runs wins, e.g.
                    // 2001:db8:0:0:1:0:0:1 compresses its first run. A single zero group is never
                    // compressed.
                    for(int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                        for(runEnd = runStart; runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0; runEnd += 2) {
                        }
                        int runLength = runEnd - runStart;
                        if(runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart;
                            longestRunLength = runLength;
                        }
                    }
                    Buffer2 buffer = new Buffer2();
                    // Groups write their ':' before themselves. The run writes one ':', plus a
                    // second when it reaches the end, so "::1", "2001::1", "1::" and "::" all come
                    // out with exactly two colons at the run.
                    while(pos < address.length) {
                        if(pos == longestRunOffset) {
                            buffer.writeByte(58);
                            pos += longestRunLength;
                            if(pos == 16) {
                                buffer.writeByte(58);
                            }
                            continue;
                        }
                        if(pos > 0) {
                            buffer.writeByte(58);
                        }
                        byte high = address[pos];
                        buffer.writeHex((high & 0xFF) << 8 | address[pos + 1] & 0xFF);
                        pos += 2;
                    }
                    return buffer.readUtf8();
                }
                // A 4-byte address comes from an IPv4-mapped input and is returned in dotted form;
                // any other length raises AssertionError.
                if(address.length != 4) {
                    throw new AssertionError(Errors.concat("Invalid IPv6 address: '", s, '\''));
                }
                return inetAddress.getHostAddress();
            }
        }
        else {
            try {
                // IDN.toASCII throws IllegalArgumentException for invalid names, which ends in
                // null below.
                String ascii = IDN.toASCII(s);
                ascii.getClass();
                Locale locale = Locale.US;
                locale.getClass();
                String lower = ascii.toLowerCase(locale);
                lower.getClass();
                if(lower.length() != 0) {
                    int length = lower.length();
                    for(int j = 0; j < length; ++j) {
                        char c = lower.charAt(j);
                        // Rejects control characters up to 0x1F, characters from 0x7F up, and any
                        // character found by the indexOf check.
                        if(DiffUtils.compareInts(c, 0x1F) <= 0 || DiffUtils.compareInts(c, 0x7F) >= 0 || StringUtils2.indexOf("", c, 0, 6) != -1) {
                            return null;
                        }
                    }
                    return lower;
                }
            }
            catch(IllegalArgumentException ignored) {
                return null;
            }
        }
        // Reached for colon strings that are not valid IPv6 and for names that are empty after
        // conversion.
        return null;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
