/*
 * Runs one action on the given activity, chosen by the mode byte, and returns
 * ServiceFactory.TYPE_TWO in every branch. Mode 0 switches the panel to a new path and resets its
 * state, mode 1 changes the level, and any other mode passes the string to handleAction.
 */
package unnamed;

import com.ixnolia.yonetici.AsistanActivity;

public final class AssistantStateTask
    implements Callable2
{

    /**
     * Sets mode 0, so call() treats the string as a panel path to switch to.
     */
    public AssistantStateTask(AsistanActivity asistanactivity, String s)
    {
        mode = (byte)0;
        value = s;
        activity = asistanactivity;
    }

    /**
     * Any mode other than 0 or 1 falls through to handleAction.
     */
    public AssistantStateTask(AsistanActivity asistanactivity, String s, byte byte0)
    {
        mode = byte0;
        activity = asistanactivity;
        value = s;
    }

    @Override
    public final Object call()
    {
        byte byte0 = mode;
        String s = value;
        AsistanActivity asistanactivity = activity;
        switch(byte0)
        {
        case 0:
            {
                ServiceFactory servicefactory = ServiceFactory.TYPE_TWO;
                // The switch is skipped when the path is already current or the activity is
                // waiting, so nothing is cleared in those cases; the three collections are emptied
                // before the reload so the new panel starts empty.
                if(!s.equals(asistanactivity.getPanelPath()) && !asistanactivity.waiting)
                {
                    asistanactivity.panelPath = s;
                    asistanactivity.messages.clear();
                    asistanactivity.attachments.clear();
                    asistanactivity.expandedSections.clear();
                    asistanactivity.refreshExtraLine();
                    asistanactivity.reload();
                }
                return servicefactory;
            }

        case 1:
            {
                asistanactivity.changeLevel(s);
                return ServiceFactory.TYPE_TWO;
            }

        default:
            {
                asistanactivity.handleAction(s);
                return ServiceFactory.TYPE_TWO;
            }
        }
    }

    /**
     * 0 means panel switch, 1 means level change, and any other value means action.
     */
    public final byte mode;
    public final AsistanActivity activity;
    public final String value;
}
