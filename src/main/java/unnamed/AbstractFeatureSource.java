/*
 * Base feature source built on PageState: the constructor forwards its int, hasFeatures reports
 * false and getFeatures returns null after each reads the session entry.
 */
package unnamed;

public abstract class AbstractFeatureSource extends PageState {
    public boolean hasFeatures(Connection connection) {
        FeatureState featureState = (FeatureState) connection.session.get(null);
        return false;
    }

    public NamedVersion[] getFeatures(Connection connection) {
        FeatureState featureState = (FeatureState) connection.session.get(null);
        return null;
    }

    public AbstractFeatureSource(int i) {
        super(i);
    }
}
