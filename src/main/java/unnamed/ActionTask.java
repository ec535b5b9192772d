/*
 * Runs one of two deferred actions through a single call(): the kind byte set by the constructor
 * picks the branch, and target, argument and flag are read according to that kind. Kind 0 drives a
 * FirmalarActivity with a code string, kind 1 hands a QuerySpec's built spec to a ResultListener;
 * both return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.FirmalarActivity;

public final class ActionTask implements Callable2 {
    public final byte kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public ActionTask(boolean flag, FirmalarActivity firmalarActivity, String str) {
        this.kind = 0;
        this.flag = flag;
        this.target = firmalarActivity;
        this.argument = str;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        boolean flag = this.flag;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                FirmalarActivity firmalarActivity = (FirmalarActivity) target;
                String code = (String) argument;
                // With flag set the code is stored before loading and refreshing, so both calls
                // see the new firmaCode; without it the activity's field is left as is and the
                // code travels to the reply handler instead.
                if (flag) {
                    firmalarActivity.firmaCode = code;
                    firmalarActivity.loadCompanyData(code);
                    firmalarActivity.refreshContent();
                } else {
                    firmalarActivity.request("firma_satis_urunleri", Errors.jsonOf("", code), new ActivityActionHandler2(firmalarActivity, code, (byte) 11));
                }
                return ServiceFactory.TYPE_TWO;
            default:
                ((ResultListener) target).onSuccess(((QuerySpec) argument).buildSpec(flag));
                return ServiceFactory.TYPE_TWO;
        }
    }

    public ActionTask(ResultListener resultListener, QuerySpec specification, boolean flag) {
        this.kind = 1;
        this.target = resultListener;
        this.argument = specification;
        this.flag = flag;
    }
}
