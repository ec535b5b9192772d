/*
 * Keeps a goal row for a constraint solver: a list of GestureState variables, each carrying nine
 * strengths in its matrix, plus an inherited constant. Variables enter through addVariable, which
 * marks them active and registers this row as their listener, and leave through removeVariable,
 * which clears that flag. updateFromRow folds another row into this goal and drops that row's
 * variable, while getPivotCandidate scans the live entries to choose the next pivot. A shared
 * SortableCell cursor is pointed at whichever variable is being read or written.
 */
package unnamed;

import java.util.Arrays;

public final class SolverGoal extends SolverRow {

   /**
    * Number of live entries at the front of variables2; slots at or beyond this index are ignored.
    */
   public int count;
   public GestureState[] variables2;
   /**
    * Scratch buffer used only while reordering variables2 inside addVariable.
    */
   public GestureState[] sortedVariables;
   /**
    * Cursor whose cell field is repointed at the current variable before its matrix is read,
    * written or printed.
    */
   public SortableCell system;

   public SolverGoal(Dispatcher2 gestureProcessor) {
      super(gestureProcessor);
      this.variables2 = new GestureState[128];
      this.sortedVariables = new GestureState[128];
      this.system = new SortableCell(this);
   }

   // Picks the unflagged variable with the smallest strengths, compared from index 8 down;
   // the first pick needs a negative leading strength.
   @Override
   public final GestureState getPivotCandidate(boolean[] candidateFlags) {
      int count = this.count;
      int candidate = -1;
      search:
      for(int i = 0; i < count; ++i) {
         // candidateFlags is indexed by downId, so it must be longer than the largest downId among
         // the live entries.
         GestureState variable = this.variables2[i];
         if (!candidateFlags[variable.downId]) {
            this.system.cell = variable;
            int idxRow = candidate;
            if (candidate == -1) {
               // Walks the strengths from index 8 down: a positive first non-zero value, or all
               // zeros, rejects the variable, and a negative one accepts it; for example
               // matrix[8]=0 with matrix[7]=-2 is accepted.
               int strength = 8;

               while (true) {
                  if (strength < 0) {
                     continue search;
                  }

                  float vr = this.system.cell.matrix[strength];
                  if (vr > 0.0F) {
                     continue search;
                  }

                  if (vr < 0.0F) {
                     break;
                  }

                  --strength;
               }

               idxRow = i;
            } else {
               GestureState variable1 = this.variables2[candidate];
               // Compares against the current pick from index 8 down; the first differing strength
               // decides, and a tie on all nine keeps the earlier pick. With the pick at -1 and
               // this variable at -3 in index 8, this variable wins.
               int strength = 8;

               while (true) {
                  if (strength < 0) {
                     continue search;
                  }

                  float vr = variable1.matrix[strength];
                  float sc = this.system.cell.matrix[strength];
                  if (sc != vr) {
                     if (sc < vr) {
                        idxRow = i;
                        break;
                     }
                     continue search;
                  }

                  --strength;
               }
            }

            candidate = idxRow;
         }
      }

      GestureState pivotVariable = null;
      // Stays null when every entry is flagged or none has a negative leading strength.
      if (candidate != -1) {
         pivotVariable = this.variables2[candidate];
      }

      return pivotVariable;
   }

   @Override
   public final void updateFromRow(SolverRow solverGoal, boolean doAdjustment) {
      // The other row's variable is substituted out; a row with no variable leaves this goal
      // unchanged.
      GestureState removedVariable = solverGoal.variable;
      if (removedVariable != null) {
         float[] mat = removedVariable.matrix;
         SolverRowBase entries = solverGoal.row;
         int vr = entries.size();

         for(int i = 0; i < vr; ++i) {
            GestureState variable = entries.getVariableAt(i);
            float pgValue = entries.getVariableValueAt(i);
            this.system.cell = variable;
            // active marks membership in this goal: members get the scaled strengths added to
            // theirs, while newcomers get them assigned and are appended.
            if (variable.active) {
               boolean varZero = true;

               for(int j = 0; j < 9; ++j) {
                  float[] cellValues = this.system.cell.matrix;
                  cellValues[j] += mat[j] * pgValue;
                  float value = Math.abs(this.system.cell.matrix[j]);
                  // Results under 1e-4 in magnitude snap to zero; for example -0.5 plus 0.25 times
                  // 2 gives 0. If all nine snap, the variable is dropped through the cursor's
                  // owner.
                  if (value < 1.0E-4F) {
                     this.system.cell.matrix[j] = 0.0F;
                  } else {
                     varZero = false;
                  }
               }

               if (varZero) {
                  this.system.owner.removeVariable(this.system.cell);
               }
            } else {
               for(int j = 0; j < 9; ++j) {
                  float value = mat[j];
                  if (value != 0.0F) {
                     float value2 = pgValue * value;
                     if (Math.abs(value2) < 1.0E-4F) {
                        value2 = 0.0F;
                     }

                     this.system.cell.matrix[j] = value2;
                  } else {
                     this.system.cell.matrix[j] = 0.0F;
                  }
               }

               this.addVariable(variable);
            }

            float previous = this.constant;
            // The constant grows by the other row's constant times each entry's coefficient,
            // inside the loop, so it is added once per entry.
            this.constant = previous + solverGoal.constant * pgValue;
         }

         // Finally removes the substituted variable, if it is a member.
         this.removeVariable(removedVariable);
      }
   }

   public final void addVariable(GestureState variable) {
      int length = this.count + 1;
      GestureState[] variables;
      // Enlarges both arrays before appending when the next slot would not fit; the starting
      // capacity is 128.
      if (length > this.variables2.length) {
         variables = this.variables2;
         variables = Arrays.copyOf(variables, variables.length * 2);
         this.variables2 = variables;
         variables = this.variables2;
         this.sortedVariables = Arrays.copyOf(variables, variables.length * 2);
      }

      this.variables2[this.count++] = variable;
      // When this check holds, the first count entries are copied out, sorted with an
      // ActivityHandler comparator and copied back.
      if (this.count > 1 && this.variables2[this.count - 1].downId > variable.downId) {
         int idx;
         for(idx = 0; idx < this.count; ++idx) {
            this.sortedVariables[idx] = this.variables2[idx];
         }

         variables = this.sortedVariables;
         Arrays.sort(variables, 0, this.count, new ActivityHandler((byte)25));

         for(idx = 0; idx < this.count; ++idx) {
            this.variables2[idx] = this.sortedVariables[idx];
         }
      }

      // Nothing checks for duplicates, so a variable added twice occupies two entries.
      variable.active = true;
      variable.addListener(this);
   }

   public final void removeVariable(GestureState vr) {
      // Matches by identity and removes only the first match, shifting later entries left so their
      // order is kept; an absent variable changes nothing.
      for(int i = 0; i < this.count; ++i) {
         if (this.variables2[i] == vr) {
            for(int j = i; j < this.count - 1; ++j) {
               this.variables2[j] = this.variables2[j + 1];
            }

            --this.count;
            vr.active = false;
            return;
         }
      }
   }

   @Override
   public final String toString() {
      SortableCell cell = this.system;
      // The output reads like " goal -> (1.5) : ", followed by each entry as the cursor prints it
      // plus a space.
      String text = " goal -> (" + this.constant + ") : ";
      int vr = this.count;

      for(int i = 0; i < vr; ++i) {
         cell.cell = this.variables2[i];
         StringBuilder builder = new StringBuilder(text);
         text = builder.append((Object)cell).append(" ").toString();
      }

      return text;
   }
}
