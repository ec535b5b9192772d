/*
 * Writes each multi-choice dialog click into the shared array at the clicked index, so the caller
 * reads the final selection from that array. All three kind branches do the same store.
 */
package unnamed;

import android.content.DialogInterface;

public final class CheckedItemListener implements DialogInterface.OnMultiChoiceClickListener {

    public final byte kind;
    public final boolean[] checked;

    public CheckedItemListener(boolean[] checked, byte kind) {
        this.kind = kind;
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index, boolean depressed) {
        byte kind = this.kind;
        boolean[] checked = this.checked;
        switch (kind) {
            case 0:{
                // An index outside the array throws ArrayIndexOutOfBoundsException.
                checked[index] = depressed;
                break;
            }
            case 1:{
                checked[index] = depressed;
                break;
            }
            default:{
                checked[index] = depressed;
                break;
            }
        }
    }

}
