package unnamed;

public interface SolverRowBase {

	public abstract void clear();

	public abstract boolean hasVariable(GestureState v);

	public abstract void putVariable(GestureState v, float val, boolean r);

	public abstract void normalize();

	public abstract int size();

	public abstract float getVariableValue(GestureState v);

	public abstract float getRowValue(SolverRow row, boolean forceIncoming);

	public abstract void multiplyAll(float val);

	public abstract float getVariableValueAt(int i);

	public abstract GestureState getVariableAt(int i);

    public abstract float adjustVariable(GestureState v, boolean forceIncoming);

	void addToVariable(GestureState v, float val);
}
