/*
 * Runs one of five actions on a pool screen, chosen by a byte tag, against a PoolScreenBase owner
 * and a parameter map; each branch hands the work to the owner and returns
 * ServiceFactory.TYPE_TWO. Tag 0 requests ortak_havuz_haritalari, tag 1 sends ortak_havuza_katil,
 * tags 2 and 3 open the boundary screen with the flag true or false, and any other tag opens the
 * pool editor.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PoolActionTask implements Callable2 {
    public final byte tag;
    public final PoolScreenBase owner;
    public final Map params;

    public PoolActionTask(PoolScreenBase owner, Map params, byte tag) {
        this.tag = tag;
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final Object call() {
        switch (this.tag) {
            case 0:
                PoolScreenBase this$0 = this.owner;
                Map data = this.params;
                // Sends an empty JSON body; the reply goes to a PoolMapCallback holding the owner
                // and the params.
                this$0.request("ortak_havuz_haritalari", new JSONObject(), new PoolMapCallback(this$0, data, (byte) 0));
                return ServiceFactory.TYPE_TWO;
            case 1:
                PoolScreenBase this$02 = this.owner;
                Map data2 = this.params;
                JSONObject put;
                try {
                    // JSONObject.put can throw the checked JSONException, which is rethrown
                    // unchanged through sneakyThrow so call needs no throws clause.
                    put = new JSONObject().put("", data2.get(""));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                put.getClass();
                this$02.sendRequest("ortak_havuza_katil", put, "Katılma isteği gönderildi.");
                return ServiceFactory.TYPE_TWO;
            case 2:
                PoolScreenBase this$03 = this.owner;
                Map action = this.params;
                this$03.openBoundaryScreen(action, true);
                return ServiceFactory.TYPE_TWO;
            case 3:
                PoolScreenBase this$04 = this.owner;
                Map action2 = this.params;
                this$04.openBoundaryScreen(action2, false);
                return ServiceFactory.TYPE_TWO;
            default:
                // Passes null as the first argument and the map second.
                this.owner.showPoolEditor(null, this.params);
                return ServiceFactory.TYPE_TWO;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original exception propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
