package unnamed;

public interface RequestCallback {
    boolean onSuccess(ResponseData response);

    boolean onFailure(Exception e);
}
