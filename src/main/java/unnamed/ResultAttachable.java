/*
 * Callback interface whose single method receives another ResultAttachable as its source.
 */
package unnamed;

public interface ResultAttachable {
    void onAttach(ResultAttachable source);
}
