/*
 * Runs the same steps for mode 0 and every other mode: it sets the shared flag to true, calls the
 * account listener, and returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.RegisterActivity;

public final class RegisterCallTask implements Callable2 {

    public final byte mode;
    public final BooleanRef state;
    public final AccountRequest listener;

    public RegisterCallTask(BooleanRef state, AccountRequest listener, byte mode) {
        this.mode = mode;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        byte flag = mode;
        AccountRequest mListener = listener;
        BooleanRef mState = state;

        switch (flag) {
            case 0:
                int mActivity = RegisterActivity.NONE;
                // The flag is set before the listener runs, so the listener already sees true.
                mState.value = true;
                mListener.call();
                break;
            default:
                int mActivity2 = RegisterActivity.NONE;
                mState.value = true;
                mListener.call();
                break;
        }
        return ServiceFactory.TYPE_TWO;
    }
}
