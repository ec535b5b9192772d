/*
 * Click listener that forwards its fixed PoolOrder to one of the adapter's three handlers, chosen
 * by mode at construction.
 */
package unnamed;

import android.view.View;

// `controller`: üst adapter; `target`: tıklanan öğe.
//   mode 0 -> controller.secondSource.a(target)
//   mode 1 -> controller.thirdSource.a(target)
//   diğer  -> controller.firstSource.a(target)
public final class ClickRouter implements View.OnClickListener {
    public final OrderListAdapter controller;
    public final PoolOrder target;
    public final byte mode;

    public ClickRouter(OrderListAdapter controller, PoolOrder target, byte mode) {
        this.controller = controller;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.controller.secondSource.apply2(this.target);
                break;
            case 1:
                this.controller.thirdSource.apply2(this.target);
                break;
            // Any mode other than 0 or 1 lands here, so an unexpected value reaches firstSource
            // instead of failing.
            default:
                this.controller.firstSource.apply2(this.target);
                break;
        }
    }
}
