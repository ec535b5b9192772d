/*
 * Lazily creates and caches a map view and a key set view over backingMap, and bases equals,
 * hashCode and toString on the map view. Each accessor casts this to SerializableState, so a
 * subclass of any other type gets a ClassCastException. The cached views are transient, so they
 * are rebuilt on first use after deserialization.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class MapViewBase {

    public transient WrappedAsMap mapView;
    public transient KeySetView keySetView;

    public MapViewBase() {}

    public final Map asMap() {
        WrappedAsMap wrappedAsMap = this.mapView;
        if (wrappedAsMap == null) {
            SerializableState serializableState = (SerializableState) this;
            WrappedAsMap created = new WrappedAsMap(serializableState, serializableState.backingMap);
            this.mapView = created;
            return created;
        }
        return wrappedAsMap;
    }

    public final Set keySet() {
        KeySetView currentKeySet = this.keySetView;
        if (currentKeySet == null) {
            SerializableState serializableState = (SerializableState) this;
            KeySetView created = new KeySetView(serializableState, serializableState.backingMap);
            this.keySetView = created;
            return created;
        }
        return currentKeySet;
    }

    /**
     * Instances compare through their map views, whatever their concrete class.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MapViewBase) {
            return asMap().equals(((MapViewBase) obj).asMap());
        }
        return false;
    }

    public final int hashCode() {
        return ((WrappedAsMap) asMap()).delegate.hashCode();
    }

    public final String toString() {
        return ((WrappedAsMap) asMap()).delegate.toString();
    }

    public MapViewBase(int i) {}
}
