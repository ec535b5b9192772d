/*
 * Links one side or point of a layout node to an anchor on another node. It keeps a margin, plus
 * an optional margin used when the target's node is gone. connectWithFlags checks the pair with
 * isValidConnection unless forced, stores the target, and adds this anchor to the target's
 * dependents set; reset takes it back out of that set. getMargin picks zero, the gone margin or
 * the normal margin from the visibility of both owners, and getOwnerAnchor maps the anchor type to
 * one of the owner's four side anchors.
 */
package unnamed;

import java.util.HashSet;

public final class ConstraintAnchor {
    /**
     * Anchors that currently target this one. The set stays null until the first connect creates
     * it, so readers must check for null.
     */
    public HashSet dependents = null;
    public final int type;
    public int margin = 0;
    /**
     * -1 means no gone margin is set; getMargin only uses values above -1.
     */
    public int goneMargin = -1;
    public final TreeNode owner;
    public ConstraintAnchor target;
    public GestureState solverVariable;

    public ConstraintAnchor(TreeNode owner2, int type2) {
        this.owner = owner2;
        this.type = type2;
    }

    public final void connect(ConstraintAnchor target2, int margin2) {
        connectWithFlags(target2, margin2, -1, false);
    }

    /**
     * A null target clears the link and counts as success. forceConnect skips the type check, so
     * any anchor can be linked.
     */
    public final boolean connectWithFlags(ConstraintAnchor target2, int margin2, int goneMargin2, boolean forceConnect) {
        if (target2 == null) {
            reset();
            return true;
        }
        if (!forceConnect && !isValidConnection(target2)) {
            return false;
        }
        this.target = target2;
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet();
        }
        this.target.dependents.add(this);
        // Margins of zero or below are stored as 0, so -8 becomes 0.
        if (margin2 > 0) {
            this.margin = margin2;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin2;
        return true;
    }

    public final int getMargin() {
        // Visibility 8 means the widget is gone
        if (this.owner.visibility == 8) {
            return 0;
        }
        // With margin 16 and goneMargin 4, a gone target node yields 4, a visible one yields 16,
        // and an anchor with no target also yields 16.
        if (this.goneMargin > -1) {
            ConstraintAnchor constraintAnchor = this.target;
            if (!(constraintAnchor == null || constraintAnchor.owner.visibility != 8)) {
                return this.goneMargin;
            }
        }
        return this.margin;
    }

    public final ConstraintAnchor getOwnerAnchor() {
        // Type indices 1 to 4 pick right, bottom, left and top in that order; 0 and 5 to 8 have no
        // matching side anchor and return null.
        switch (Errors.indexOf(this.type)) {
            case 1:
                return this.owner.rightAnchor;
            case 2:
                return this.owner.bottomAnchor;
            case 3:
                return this.owner.leftAnchor;
            case 4:
                return this.owner.topAnchor;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            default:
                throw new AssertionError(Errors.nameOf(this.type));
        }
    }

    public final boolean hasResolvedDependents() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        // Returns true as soon as any dependent's mapped side anchor has its own target.
        for (ConstraintAnchor next : hashSet) {
            if (next.getOwnerAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(ConstraintAnchor from) {
        boolean effective;
        if (from == null) {
            return false;
        }
        TreeNode fromOwner = from.owner;
        int fromType = from.type;
        int i = this.type;
        // Anchors of the same type always match, except type 6, which also needs a baseline on
        // both owners.
        if (fromType == i) {
            if (i != 6 || (fromOwner.hasBaseline && this.owner.hasBaseline)) {
                return true;
            }
            return false;
        }
        switch (Errors.indexOf(i)) {
            case 0:
            case 5:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                if (fromType == 2 || fromType == 4) {
                    effective = true;
                } else {
                    effective = false;
                }
                // A GuideWidget owner also accepts type 8 here, and type 9 in the next case.
                if (fromOwner instanceof GuideWidget) {
                    if (effective || fromType == 8) {
                        return true;
                    }
                    return false;
                }
                return effective;
            case 2:
            case 4:
                if (fromType == 3 || fromType == 5) {
                    effective = true;
                } else {
                    effective = false;
                }
                if (fromOwner instanceof GuideWidget) {
                    if (effective || fromType == 9) {
                        return true;
                    }
                    return false;
                }
                return effective;
            case 6:
                if (fromType == 6 || fromType == 8 || fromType == 9) {
                    return false;
                }
                break;
            default:
                throw new AssertionError(Errors.nameOf(i));
        }
        return true;
    }

    /**
     * Unregisters from the old target before clearing the link, so the target's dependents no
     * longer list this anchor; the margins return to 0 and -1.
     */
    public final void reset() {
        ConstraintAnchor connected = this.target;
        if (connected != null) {
            HashSet hashSet = connected.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
            }
        }
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
    }

    /**
     * Reuses the existing variable by resetting it, and allocates only on first use.
     */
    public final void ensureSolverVariable() {
        GestureState solverVariable2 = this.solverVariable;
        if (solverVariable2 == null) {
            this.solverVariable = new GestureState(1);
        } else {
            solverVariable2.reset();
        }
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + Errors.nameOf(this.type);
    }
}
