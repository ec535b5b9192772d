/*
 * Callback interface with one no-argument onCancel method.
 */
package unnamed;

public interface CancelListener {

   void onCancel();
}
