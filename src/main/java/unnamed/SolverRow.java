/*
 * Holds one linear row: a constant plus coefficients on GestureState variables kept in the row
 * base, with variable as the pivot the row is solved for. The create methods fill coefficients for
 * a relation between three variables. setPivotVariable rearranges the row to isolate a chosen
 * variable. The update methods substitute a variable's value or another row into this one and fold
 * the result into constant.
 */
package unnamed;

import java.util.ArrayList;

public class SolverRow {
   public float constant = 0.0f;
   public boolean inUse = false;
   public SolverRowBase row;
   public GestureState variable = null;
   public ArrayList variables;

   public SolverRow(PanelState panelState) {
      this.variables = new ArrayList();
      this.row = new ArrayLinkedRow(this, panelState);
   }

   public final void addSingleError(df linearSystem, int i) {
      this.row.addVariable(linearSystem.i(i), 1.0f);
      this.row.addVariable(linearSystem.i(i), -1.0f);
   }

   /**
    * A negative margin is made positive and every sign is flipped. With i = -4 the constant is 4
    * and the coefficients are +1, -1, -1 instead of -1, +1, +1. With i = 0 the constant is left
    * unchanged.
    */
   public final void createRowGreaterThan(GestureState gestureState, GestureState gestureState2, GestureState gestureState3, int i) {
      boolean z = false;
      if (i != 0) {
         if (i < 0) {
            i *= -1;
            z = true;
         }
         this.constant = (float) i;
      }
      if (!z) {
         this.row.addVariable(gestureState, -1.0f);
         this.row.addVariable(gestureState2, 1.0f);
         this.row.addVariable(gestureState3, 1.0f);
         return;
      }
      this.row.addVariable(gestureState, 1.0f);
      this.row.addVariable(gestureState2, -1.0f);
      this.row.addVariable(gestureState3, -1.0f);
   }

   /**
    * Matches createRowGreaterThan except for the third variable's sign: -1 for a non-negative
    * margin and +1 when i is negative.
    */
   public final void createRowLowerThan(GestureState gestureState, GestureState gestureState2, GestureState gestureState3, int i) {
      boolean z = false;
      if (i != 0) {
         if (i < 0) {
            i *= -1;
            z = true;
         }
         this.constant = (float) i;
      }
      if (!z) {
         this.row.addVariable(gestureState, -1.0f);
         this.row.addVariable(gestureState2, 1.0f);
         this.row.addVariable(gestureState3, -1.0f);
         return;
      }
      this.row.addVariable(gestureState, 1.0f);
      this.row.addVariable(gestureState2, -1.0f);
      this.row.addVariable(gestureState3, 1.0f);
   }

   public GestureState getPivotCandidate(boolean[] zArr) {
      return getPivotCandidate(zArr, (GestureState) null);
   }

   public final void setPivotVariable(GestureState gestureState) {
      GestureState gestureState2 = this.variable;
      // The old pivot goes back into the row with coefficient -1 before the new one is taken out.
      if (gestureState2 != null) {
         this.row.addVariable(gestureState2, -1.0f);
         this.variable = null;
      }
      // The removed coefficient is negated because the variable moves to the other side. Dividing
      // by it gives the new pivot coefficient one, so a removed 2 gives -2 and a constant of 6
      // becomes -3.
      float removeVariable = this.row.removeVariable(gestureState, true) * -1.0f;
      this.variable = gestureState;
      if (removeVariable != 1.0f) {
         this.constant /= removeVariable;
         this.row.divideByAmount(removeVariable);
      }
   }

   public final void updateFromVariable(GestureState gestureState, boolean z) {
      // Only variables with moved set are substituted. Coefficient 2 with scale 5 adds 10 to
      // constant, and the variable then leaves the row.
      if (gestureState.moved) {
         float variableCoefficient = this.row.getVariableCoefficient(gestureState);
         float f = this.constant;
         this.constant = f + gestureState.scale * variableCoefficient;
         this.row.removeVariable(gestureState, z);
         if (z) {
            gestureState.removeListener(this);
         }
      }
   }

   public void updateFromRow(SolverRow solverRow, boolean z) {
      float updateFromRow = this.row.updateFromRow(solverRow, z);
      float f = this.constant;
      float f2 = solverRow.constant;
      // The factor returned by the row base scales the other row's constant before it is added
      // here.
      this.constant = f + (f2 * updateFromRow);
      if (z) {
         solverRow.variable.removeListener(this);
      }
   }

   public SolverRow() {
   }

   public GestureState getPivotCandidate(boolean[] zArr, GestureState gestureState) {
      int size = this.row.size();
      GestureState gestureState2 = null;
      float f = 0.0f;
      for (int i = 0; i < size; i++) {
         float coefficient = this.row.getCoefficient(i);
         // Only negative coefficients qualify, and with f starting at 0 the most negative one
         // wins. Variables flagged in zArr by downId, or equal to the excluded variable, are
         // skipped.
         if (coefficient < 0.0f) {
            GestureState variableAt = this.row.getVariableAt(i);
            if ((zArr == null || !zArr[variableAt.downId]) && variableAt != gestureState) {
                int mode = variableAt.mode;
                if ((mode == 3 || mode == 4) && coefficient < f) {
                   gestureState2 = variableAt;
                   f = coefficient;
                }
            }
         }
      }
      return gestureState2;
   }

   @Override
   public String toString() {
      // Prints as pivot = constant and terms, for example "x = 3.0 - y + 2.0 z". Unit coefficients
      // omit the number, a missing pivot prints as 0, and a row with no constant and no nonzero
      // terms ends in 0.0.
      String str;
      if (this.variable == null) {
         str = "0";
      } else {
         str = this.variable.toString();
      }
      String str2 = str + " = ";
      float f = this.constant;
      boolean z = true;
      if (f != 0.0f) {
         StringBuilder sb2 = new StringBuilder(str2);
         sb2.append(this.constant);
         str2 = sb2.toString();
      } else {
         z = false;
      }
      int size = this.row.size();
      for (int i = 0; i < size; i++) {
         GestureState variableAt = this.row.getVariableAt(i);
         if (variableAt != null) {
            float coefficient = this.row.getCoefficient(i);
            if (coefficient != 0.0f) {
               String gestureState = variableAt.toString();
               // The first printed term gets no plus sign, so a zero constant reads "x = y" rather
               // than "x =  + y".
               if (!z) {
                  if (coefficient < 0.0f) {
                     str2 = str2 + "- ";
                     coefficient *= -1.0f;
                  }
               } else if (coefficient > 0.0f) {
                  str2 = str2 + " + ";
               } else {
                  str2 = str2 + " - ";
                  coefficient *= -1.0f;
               }
               if (coefficient == 1.0f) {
                  str2 = str2 + gestureState;
               } else {
                  str2 = str2 + coefficient + " " + gestureState;
               }
               z = true;
            }
         }
      }
      if (z) {
         return str2;
      }
      return str2 + "0.0";
   }
}
