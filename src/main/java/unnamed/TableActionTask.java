/*
 * Deferred action for one table on the tables screen, run through call(). kind picks between
 * asking for confirmation and asking for an amount. Both paths end in a ServerPostTask built from
 * the same cart, table id and name, using post kind 0 or 1 to match the path.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasalarActivity;

import java.util.Map;

public final class TableActionTask implements Callable2 {
    public final byte kind;
    public final MasalarActivity activity;
    public final String tableName;
    public final Map table;
    public final Cart cart;
    public final long tableId;

    /**
     * This overload takes the name before the map and sets kind 1, the amount-dialog path.
     */
    public TableActionTask(MasalarActivity activity, String tableName, Map table, Cart cart, long tableId) {
        this.kind = 1;
        this.activity = activity;
        this.tableName = tableName;
        this.table = table;
        this.cart = cart;
        this.tableId = tableId;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        Map table = this.table;
        BaseActivity activity = this.activity;
        switch (kind) {
            // Kind 0 shows a confirmation whose text is built from the table name and map, with
            // "Evet" as the button label; that button runs the kind 0 post.
            case 0:
                {
                    String tableName = this.tableName;
                    String message = BaseActivity.confirmText(tableName, table);
                    Cart cart = this.cart;
                    long tableId = this.tableId;
                    activity.confirm(message, "Evet", new ServerPostTask(cart, tableId, tableName, (byte) 0));
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    Object total = table.get("toplam");
                    double amount = BaseActivity.toDouble(total);
                    Cart cart = this.cart;
                    long tableId = this.tableId;
                    String tableName = this.tableName;
                    AmountDialogs.showAmountDialog(activity, tableName, amount, new ServerPostTask(cart, tableId, tableName, (byte) 1));
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * Passing the map before the name selects kind 0, the confirmation path. The two constructors
     * differ only in argument order.
     */
    public TableActionTask(MasalarActivity activity, Map table, String tableName, Cart cart, long tableId) {
        this.kind = 0;
        this.activity = activity;
        this.table = table;
        this.tableName = tableName;
        this.cart = cart;
        this.tableId = tableId;
    }
}
