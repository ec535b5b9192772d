package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class HostDelegate extends HostBase implements ActivityOwner, LifecycleHost, ViewHost, Action {
    public final Context context;
    public final Handler handler;
    public final HostComponent host;
    public final HostComponent owner;
    public final StateHolder state;

    public HostDelegate(HostComponent host) {
        this.host = host;
        Handler handler = new Handler();
        this.state = new StateHolder();
        this.owner = host;
        this.context = host;
        this.handler = handler;
    }

    @Override
    public final androidx.lifecycle.a getLifecycle() {
        return this.host.lifecycle;
    }

    @Override
    public final ResourceRegistry getViewModelStore() {
        return this.host.getViewModelStore();
    }

    @Override
    public final HostStore getHostStore() {
        return (HostStore) this.host.storeHolder.store;
    }

    @Override
    public final void run() {
    }

    @Override
    public final View findView(int i) {
        return this.host.findViewById(i);
    }

    @Override
    public final boolean hasDecorView() {
        Window window = this.host.getWindow();
        return (window == null || window.peekDecorView() == null) ? false : true;
    }
}
