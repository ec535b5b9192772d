/*
 * Parses an HTTP status line into protocol version, numeric code and reason message. When the
 * shape does not fit, it throws ProtocolException with the whole line.
 */
package unnamed;

import java.net.ProtocolException;

public abstract class StatusLineParser {
    public static ParsedStatus parse(String statusLine) throws ProtocolException {
        HttpProtocolVersion httpVersion;
        int codeStart;
        String message;
        if (StringHelpers.startsWith(statusLine, "HTTP/1.", false)) {
            codeStart = 9;
            // For an HTTP/1.x prefix, the ninth character must be a space and the minor digit at
            // index 7 must be 0 or 1. Code digits then start at index 9, so "HTTP/1.2 200" is
            // rejected.
            if (statusLine.length() >= 9 && statusLine.charAt(8) == ' ') {
                int httpMinorVersion = statusLine.charAt(7) - '0';
                if (httpMinorVersion == 0) {
                    httpVersion = HttpProtocolVersion.HTTP_1_0;
                } else if (httpMinorVersion == 1) {
                    httpVersion = HttpProtocolVersion.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
        } else if (StringHelpers.startsWith(statusLine, "", false)) {
            httpVersion = HttpProtocolVersion.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int codeEnd = codeStart + 3;
        // All three code digits must be present, so "HTTP/1.1 20" fails here.
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int responseCode;
        try {
            responseCode = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        // Text after the code needs a separating space. "HTTP/1.1 200 OK" gives 200 and "OK",
        // while "HTTP/1.1 404" gives 404 and an empty message.
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new ParsedStatus(httpVersion, responseCode, message, (byte) 5);
    }
}
