/*
 * Declares nine operations. Several take an HttpResponse2 or a ComponentContainer and return a
 * Source, Sink, duration, StreamConnection or ResponseBuilder.
 */
package unnamed;

public interface StreamController {
    void attach(ComponentContainer componentContainer);

    void cancel();

    long getDuration(HttpResponse2 httpResponse2);

    StreamConnection getFormat();

    Source openStream(HttpResponse2 httpResponse2);

    void pause();

    void resume();

    Sink seek(ComponentContainer componentContainer, long length);

    ResponseBuilder setMuted(boolean flag);
}
