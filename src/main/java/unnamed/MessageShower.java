/*
 * Result listener that forwards a string result, or the stored message when the result holds no
 * string. In mode 0 it goes to a firm cleanup; in any other mode it goes to a patron name handler.
 * Failures take the same path with the stored message.
 */
package unnamed;

import com.ixnolia.yonetici.PatronActivity;

public final class MessageShower implements ResultListener {
    public final byte mode;
    public final String message;

    public final PatronActivity activity;

    @Override
    public void onSuccess(DataNode success) {
        byte b = this.mode;
        String str = this.message;
        PatronActivity rootActivity = this.activity;
        switch (b) {
            case 0:
                String s = (String) success.getValue(String.class);
                if (s == null) {
                    s = str;
                }
                FirmDataCleaner.cleanFirm(rootActivity, s);
                return;
            default:

                String s2 = (String) success.getValue(String.class);
                if (s2 == null) {
                    s2 = str;
                }
                // The handler gets the stored message and the result string; on failure both
                // arguments are the stored message.
                PatronNameHandler.handle(rootActivity, str, s2);
                return;
        }
    }

    @Override
    public void onFailure(ErrorInfo error) {
        switch (this.mode) {
            case 0:
                PatronActivity rootActivity = this.activity;
                FirmDataCleaner.cleanFirm(rootActivity, this.message);
                return;
            default:
                PatronNameHandler.handle(this.activity, this.message, this.message);
                return;
        }
    }

    public MessageShower(byte b, PatronActivity rootActivity, String str) {
        this.mode = b;
        this.message = str;
        this.activity = rootActivity;
    }
}
