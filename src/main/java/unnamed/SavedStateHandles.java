/*
 * Ensures a lifecycle owner has a saved-state handles provider registered under one fixed key. The
 * provider is created and registered only when the owner's registry holds none under that key, and
 * an observer for it is added to the lifecycle. Three shared helper objects are created once, when
 * the class loads.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleAttacher;

import java.util.Iterator;
import java.util.Map;

public abstract class SavedStateHandles {
	public static final StateSerializer stateSerializer;
	public static final ComponentFactory stateMapper;
	public static final StateRestorer stateRestorer;

	static {
		// All three helpers are created with tag 9 and are shared by every caller.
		stateSerializer = new StateSerializer((byte) 9);
		stateMapper = new ComponentFactory((byte) 9);
		stateRestorer = new StateRestorer((byte) 9);
	}

	/**
	 * Must be called while the lifecycle is still INITIALIZED or CREATED. In any later state
	 * ErrorHandler2.throwIllegalArgument is called and nothing is registered.
	 */
	public static final void attachSavedStateProvider(final StateRegistryOwner owner) {
		final LifecycleState currentState = owner.getLifecycle().state;
		if (currentState != LifecycleState.INITIALIZED && currentState != LifecycleState.CREATED) {
			ErrorHandler2.throwIllegalArgument("Failed requirement.");
			return;
		}
		final StateRegistry registry = owner.getSavedStateRegistry();
		registry.getClass();
		final Iterator iterator = ((ProviderMap) registry.components).iterator();
		String key;
		StateProvider provider;
		// Look for an already registered handles provider.
		do {
			final ProviderIterator providerIterator = (ProviderIterator) iterator;
			if (!providerIterator.hasNext()) {
				provider = null;
				break;
			}
			final Map.Entry entry = (Map.Entry) providerIterator.next();
			entry.getClass();
			key = (String) entry.getKey();
			provider = (StateProvider) entry.getValue();
		} while (!DiffUtils.safeEquals(key, "androidx.lifecycle.internal.SavedStateHandlesProvider"));
		if (provider == null) {
			// The owner is also cast to ViewModelHost, so an owner that does not implement it
			// fails here with a ClassCastException.
			final HandlesProvider value = new HandlesProvider(owner.getSavedStateRegistry(), (ViewModelHost) owner);
			owner.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", value);
			owner.getLifecycle().addObserver(new SavedStateHandleAttacher(value));
		}
	}
}
