/*
 * Builds an empty, unused solver row whose VariableRow is tied to this row and the given panel
 * state.
 */
package unnamed;

import java.util.ArrayList;

public final class ListState extends SolverRow {

    public ListState(PanelState panelState) {
        this.variable = null;
        this.constant = 0.0f;
        this.variables = new ArrayList<>();
        this.inUse = false;
        this.row = new VariableRow(this, panelState);
    }
}
