/*
 * Single operation that turns an HttpRequest2 into an HttpResponse2.
 */
package unnamed;

public interface ProcessorFactory {
    HttpResponse2 create(HttpRequest2 request);
}
