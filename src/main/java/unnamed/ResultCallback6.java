/*
 * Callback that receives a single Item through onResult.
 */
package unnamed;

public interface ResultCallback6 {

    void onResult(Item item);

}
