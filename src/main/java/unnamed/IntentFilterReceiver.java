package unnamed;

public final class IntentFilterReceiver extends BaseDetection {
	public IntentFilterReceiver(PendingItem pendingItem, Monitor monitor) {
		super(pendingItem, monitor);
	}
}
