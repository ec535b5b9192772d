/*
 * Passes success and failure callbacks on to one Transformer, with the kind byte chosen at
 * construction deciding what is sent. On success, every kind forwards the result if it is a String
 * and null otherwise. Failures forward the message with a fallback (kind 0), an AuthException3
 * wrapping a Google sign-in message (kind 1), the exception itself (kind 4), or null (kind 3 and
 * any other kind).
 */
package unnamed;

public final class LoginCallback implements FailureListener, ActionHandler {
    public final byte kind;
    public final Transformer transformer;

    public LoginCallback(Transformer transformer, byte kind) {
        this.kind = kind;
        this.transformer = transformer;
    }

    @Override // unnamed.ActionHandler
    public final void onSuccess(Object obj) {
        String result = null;
        Transformer transformer = this.transformer;
        switch (this.kind) {
            case 2:
                // Kind 2 and every other kind behave the same way, so the transformer only ever
                // sees a String or null here.
                if (obj instanceof String) {
                    result = (String) obj;
                }
                transformer.apply2(result);
                return;
            default:
                if (obj instanceof String) {
                    result = (String) obj;
                }
                transformer.apply2(result);
                return;
        }
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception e) {
        Transformer transformer = this.transformer;
        switch (this.kind) {
            case 0:
                String message = e.getMessage();
                if (message == null) {
                    message = "Bilinmeyen hata";
                }
                transformer.apply2(message);
                break;
            case 1:
                String message2 = e.getMessage();
                if (message2 == null) {
                    message2 = "Google ile giriş yapılamadı.";
                }
                // The fallback text applies only when the exception has no message; the byte 2
                // passed to AuthException3 is forwarded unchanged.
                transformer.apply2(new AuthException3(message2, (byte) 2));
                break;
            case 3:
                transformer.apply2(null);
                break;
            case 4:
                transformer.apply2(e);
                break;
            default:
                transformer.apply2(null);
                break;
        }
    }
}
