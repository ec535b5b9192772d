package unnamed;

public interface Reloadable {
	void reload();
}
