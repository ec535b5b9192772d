/*
 * Sends one request over an exchange's stream and builds the server's reply into a response. The
 * send phase hands the request to the stream, writes the body when the method allows one (waiting
 * for the server first under Expect: 100-continue), then finishes the request. The receive phase
 * reads the status, skips one informational status, attaches a streaming body and applies the
 * connection-close and empty-body checks. A send failure is tolerated only on a canceled exchange,
 * so a response can still be read. Checked IOExceptions escape unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/** Last interceptor of the chain: writes the request to the server and reads its response. */
public final class CallServerInterceptor implements ProcessorFactory {
    /**
     * Matters only for status 101: when true, that response gets an empty body instead of the
     * network stream.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override public final HttpResponse2 create(Chain chain) {
        try {
            CallExchange exchange = chain.exchange;
            HttpCall call = exchange.call;
            StreamController stream = exchange.finder;
            RealConnection connection = exchange.connection;
            HttpRequest request = chain.request;
            HttpResponse body = (HttpResponse) request.body;
            // Taken before anything is sent and stamped on every response built below.
            long sentRequestMillis = System.currentTimeMillis();

            // Holds a send-side IOException that was tolerated because the exchange was canceled.
            IOException sendFailure = null;
            // Stays null unless the 100-continue step already produced the server's response.
            Response builder = null;

            try {
                try {
                    // Each stream step reports its failure to the exchange through trackFailure
                    // before rethrowing, so the exchange sees every I/O error.
                    stream.attach(request);
                } catch (IOException e) {
                    exchange.trackFailure(e);
                    throw e;
                }

                if (HttpMethods.permitsRequestBody((String) request.method) && body != null) {
                    // With an "Expect: 100-continue" header, read the server's answer before sending the body.
                    if ("100-continue".equalsIgnoreCase(((HttpHeaders) request.headers).get("Expect"))) {
                        try {
                            stream.resume();
                        } catch (IOException e) {
                            exchange.trackFailure(e);
                            throw e;
                        }
                        // A null result means the server did not answer early, so the body is
                        // written below; a non-null builder skips the body.
                        builder = exchange.nextResponse(true);
                    }

                    if (builder == null) {
                        // Write the request body.
                        long contentLength = body.length;
                        // The sink is sized by the body length, and ExchangeSink carries the same
                        // length.
                        Sink sink = stream.seek(request, contentLength);
                        ExchangeSink requestBodyOut = new ExchangeSink(exchange, sink, contentLength);
                        RealBufferedSink bufferedRequestBody = new RealBufferedSink(requestBodyOut);
                        byte[] content = (byte[]) body.content;
                        int byteCount = body.length;
                        // Writing to a closed sink is refused before any bytes reach the buffer.
                        if (bufferedRequestBody.closed) {
                            throw new IllegalStateException("closed");
                        }
                        // All byteCount bytes of content are buffered, complete segments are
                        // emitted, and close pushes out the rest.
                        bufferedRequestBody.buffer.write(content, byteCount);
                        bufferedRequestBody.emitCompleteSegments();
                        bufferedRequestBody.close();
                    } else {
                        // The server answered before the body was sent; without an owner the connection is not reused.
                        call.messageDone(exchange, true, false, null);
                        if (connection.owner == null) {
                            stream.getFormat().cancel();
                        }
                    }
                } else {
                    // Without a body to send, the request side is marked done right away.
                    call.messageDone(exchange, true, false, null);
                }
                try {
                    stream.pause();
                } catch (IOException e) {
                    exchange.trackFailure(e);
                    throw e;
                }
                sendFailure = null;
            }
            catch (IOException e) {
                // RouteException always propagates, and so does any IOException on a live
                // exchange; only a canceled exchange falls through to reading a response.
                if (e instanceof RouteException) {
                    throw e;
                }
                if (!exchange.canceled) {
                    throw e;
                }
                sendFailure = e;
            }

            try {
                if (builder == null) {
                    // getClass throws NullPointerException if no response builder came back.
                    builder = exchange.nextResponse(false);
                    builder.getClass();
                }

                builder.request = request;
                builder.protocol = connection.protocol;
                builder.sentRequestAtMillis = sentRequestMillis;
                builder.receivedResponseAtMillis = System.currentTimeMillis();

                HttpResponse2 response = builder.build();
                int code = response.code;

                if (code == 100) {
                    // Informational status: read the next response status.
                    {
                        Response builder0 = exchange.nextResponse(false);
                        builder0.getClass();
                        builder0.request = request;
                        builder0.protocol = connection.protocol;
                        builder0.sentRequestAtMillis = sentRequestMillis;
                        builder0.receivedResponseAtMillis = System.currentTimeMillis();
                        builder = builder0;
                    }
                    response = builder.build();
                    // Example: a 100 then a 200 leaves response and code at 200; only one extra
                    // status is read here.
                    code = response.code;
                }
                else if (102 <= code && code < 200) {
                    // Informational status: read the next response status.
                    Response builder0 = exchange.nextResponse(false);
                    builder0.getClass();
                    builder0.request = request;
                    builder0.protocol = connection.protocol;
                    builder0.sentRequestAtMillis = sentRequestMillis;
                    builder0.receivedResponseAtMillis = System.currentTimeMillis();
                    builder = builder0;
                    response = builder.build();
                    code = response.code;
                }

                if (forWebSocket && code == 101) {
                    // Connection upgrade: give the response an empty body.
                    Response builder0 = response.newBuilder();
                    builder0.body = SourceUtils.EMPTY_BODY;
                    response = builder0.build();
                } else {
                    Response builder0 = response.newBuilder();
                    SourceBody asBody;
                    try {
                        String mime = HttpResponse2.header(response, "Content-Type");
                        // The same length value becomes the body's declared length and is passed
                        // to ProgressSource.
                        long length = stream.getDuration(response);
                        Source source = stream.openStream(response);
                        ProgressSource wrapInput = new ProgressSource(exchange, source, length);
                        RealBufferedSource bufferedSource = new RealBufferedSource(wrapInput);
                        asBody = new SourceBody(mime, length, bufferedSource);
                    } catch (IOException e) {
                        exchange.trackFailure(e);
                        throw e;
                    }
                    builder0.body = asBody;
                    response = builder0.build();
                }

                HttpRequest request1 = response.request;
                request1.getClass();
                // Either side asking to close triggers the same cancel used when the server
                // answered early.
                if ("close".equalsIgnoreCase(((HttpHeaders) request1.headers).get("Connection"))
                        || "close".equalsIgnoreCase(HttpResponse2.header(response, "Connection"))) {
                    stream.getFormat().cancel();
                }

                // Example: a 204 whose body reports length 10 throws "HTTP 204 had non-zero
                // Content-Length: 10"; a missing body counts as -1 and passes.
                if ((code == 204 || code == 205)
                        && (response.body == null ? -1 : response.body.contentLength()) > 0) {
                    throw new ProtocolException(
                            "HTTP " + code + " had non-zero Content-Length: " + (response.body == null
                                    ? null : response.body.contentLength()));
                }

                return response;
            } catch (IOException receiveFailure) {
                // When both phases failed, the send failure is thrown with the read failure
                // attached as suppressed.
                if (sendFailure != null) {
                    ThrowableUtils.addSuppressed(sendFailure, receiveFailure);
                    throw sendFailure;
                }
                throw receiveFailure;
            }
        } catch (IOException ex) {
            throw sneakyThrow(ex);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
