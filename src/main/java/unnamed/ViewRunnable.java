package unnamed;

/** A long press on an empty spot of the plan offers a new table there. */
public final class ViewRunnable implements Runnable {
    public final TablePlanView view;
    public final byte kind;

    public ViewRunnable(TablePlanView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TablePlanView v = this.view;
        if (v.dragging || v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        v.activity.showTableDialog(null, v.downX / v.getWidth() * 100.0, v.downY / v.getHeight() * 100.0);
    }
}
