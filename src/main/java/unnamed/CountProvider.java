package unnamed;

public interface CountProvider {

    public abstract int getCount();
}
