/*
 * Lifecycle contract: connect maps an ImageHolder to a DetectionResult2, and both connect and
 * reset may throw DetectorException.
 */
package unnamed;

public interface Connector {
    DetectionResult2 connect(ImageHolder inputData) throws DetectorException;

    void disconnect();

    void reset() throws DetectorException;
}
