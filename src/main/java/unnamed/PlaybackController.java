/*
 * Interface for a controller that is bound to a target with a set of services. It accepts
 * listeners and a callback and reports its tracks, readiness, activity, requirement, name and
 * capability state.
 */
package unnamed;

import java.util.Set;

public interface PlaybackController {

  public abstract void bind(final BindTarget target, final Set services);

  public abstract void addListener(final ResultListener2 listener);

  public abstract int getTracks();

  public abstract void stop();

  public abstract Set getTitle();

  public abstract boolean isReady();

  public abstract boolean isActive();

  public abstract void setCallback(final MenuItemHolder item);

  public abstract void setTitle(final String title);

  public abstract CapabilityInfo[] getState();

  public abstract String getName();

  public abstract boolean isRequired();
}
