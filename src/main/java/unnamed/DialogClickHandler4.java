package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.IlanVerActivity;

public final class DialogClickHandler4 implements DialogInterface.OnClickListener {

	public final byte dialogAction;
    public final Callable2 callback;

    public DialogClickHandler4(Callable2 callback, byte dialogAction) {
		this.dialogAction = dialogAction;
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		byte b = this.dialogAction;
		Callable2 callback = this.callback;
		switch (b) {
			case 0:
				callback.call();
				break;
			case 1:
			default:
				callback.call();
		}
	}
}
