/*
 * Dialog button listener that saves the order on SiparisKasasiActivity. Kind 0 passes the "kaydet"
 * action, and any other kind passes "kaydetme". Both pass the keepOpen flag, and the clicked
 * button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.Map;

public final class SaveChoiceClickListener
    implements android.content.DialogInterface.OnClickListener
{
    public final SiparisKasasiActivity activity;
    public final boolean keepOpen;
    public final byte kind;

    public SaveChoiceClickListener(SiparisKasasiActivity activity1, boolean flag,byte kind)
    {
        this.kind = kind;
        activity = activity1;
        keepOpen = flag;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
 	switch(kind){
 	case 0: 
  	Map map = SiparisKasasiActivity.sourceLabels;
        // The keepOpen flag given at construction is passed on unchanged.
        activity.saveOrder("kaydet", keepOpen);
  	break;
   	default:
  	Map map2 = SiparisKasasiActivity.sourceLabels;
        activity.saveOrder("kaydetme", keepOpen);
   	}
    }
}
