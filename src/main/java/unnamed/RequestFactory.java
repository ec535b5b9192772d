package unnamed;

public interface RequestFactory {
    Task request(Object data);
}
