/*
 * Declares eleven public fields typed Object or Serializable, all left null; the constructor
 * ignores its int argument and sets nothing.
 */
package unnamed;

import java.io.Serializable;

public final class CornerPathBuilder {
    public Object shapePath;
    public Object tempPoint;
    public Object edgeTreatment;
    public Serializable edgeTreatments;
    public Serializable tempPoints;
    public Serializable cornerTransforms;
    public Object cornerPath;
    public Serializable edgeTransforms;
    public Object edgePath;
    public Serializable tempPoints2;
    public Object boundsPath;

    public CornerPathBuilder(int i) {}
}
