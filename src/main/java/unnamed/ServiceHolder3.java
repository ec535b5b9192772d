/*
 * Holds a single final qg reference, set once in the constructor.
 */
package unnamed;

public final class ServiceHolder3 {
    public final qg service;

    public ServiceHolder3(qg service) {
        this.service = service;
    }
}
