/*
 * Collects insets in a nine-slot array addressed by bit flags and later pushes them to the four
 * edge setters that subclasses provide. setCorners fills the slots, and applyCorners reads them;
 * until setCorners has run once the array is null and applyCorners does nothing.
 */
package unnamed;

public abstract class ShapeCornerBuilder
{
    public InsetsCompat[] cornerTreatments;
    public final ShapeModelBuilder model;

    public abstract ShapeModelBuilder getModel();
    public abstract void setBottomEdge(final InsetsCompat p0);
    public abstract void setLeftEdge(final InsetsCompat p0);
    public abstract void setRightEdge(final InsetsCompat p0);
    public abstract void setTopEdge(final InsetsCompat p0);

    public final void applyCorners() {
        final InsetsCompat[] cornerTreatments = this.cornerTreatments;
        if (cornerTreatments != null) {
            // The top edge takes the larger of slots 0 and 1, using the model's insets for 1 and 2
            // when a slot is empty.
            final InsetsCompat second = (cornerTreatments[1] == null) ? this.model.impl.getInsets(2) : cornerTreatments[1];
            this.setTopEdge(InsetsCompat.max((cornerTreatments[0] == null) ? this.model.impl.getInsets(1) : cornerTreatments[0], second));
            // The right, bottom and left edges are set only when their slot holds a value, so
            // unset slots leave those edges as they are.
            if (this.cornerTreatments[BitIndex.indexOf(16)] != null) {
                this.setRightEdge(this.cornerTreatments[BitIndex.indexOf(16)]);
            }
            if (this.cornerTreatments[BitIndex.indexOf(32)] != null) {
                this.setBottomEdge(this.cornerTreatments[BitIndex.indexOf(32)]);
            }
            if (this.cornerTreatments[BitIndex.indexOf(64)] != null) {
                this.setLeftEdge(this.cornerTreatments[BitIndex.indexOf(64)]);
            }
        }
    }
    
    /**
     * n is a bit mask. Each set bit from 1 to 256 (nine bits) stores the value in the slot
     * BitIndex gives for that bit; for example, n = 48 fills the slots for 16 and 32. Higher bits
     * are ignored.
     */
    public void setCorners(final int n, final InsetsCompat insetsCompat) {
        int i = 1;
        if (this.cornerTreatments == null) {
            // The slot array is created on the first call and kept afterwards, so earlier settings
            // survive later calls.
            this.cornerTreatments = new InsetsCompat[9];
        }
        while (i <= 256) {
            if ((n & i) != 0x0) {
                this.cornerTreatments[BitIndex.indexOf(i)] = insetsCompat;
            }
            i <<= 1;
        }
    }

    public ShapeCornerBuilder() {
        this(new ShapeModelBuilder());
    }

    public ShapeCornerBuilder(final ShapeModelBuilder model) {
        this.model = model;
    }
}
