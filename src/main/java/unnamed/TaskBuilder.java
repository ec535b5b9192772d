package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Ağaçta bir yolu bir kez okur; sonucu (DataNode) bir iş olarak verir. */
public final class TaskBuilder {
    public final List path;

    public TaskBuilder(List path, JSONObject query) {
        this.path = path;
    }

    public TaskBuilder child(String key) {
        // Copies the path so the parent builder stays unchanged.
        ArrayList p = new ArrayList(path);
        p.add(key);
        return new TaskBuilder(p, null);
    }

    public PendingTask get() {
        PendingTask task = new PendingTask();
        // A failure reaches the task as an Exception carrying only the error message.
        new DatabaseReference(path, null).readOnce(new ResultListener() {
            @Override
            public void onFailure(ErrorInfo error) {
                task.setException(new Exception(error.message));
            }

            @Override
            public void onSuccess(DataNode result) {
                task.setResult(result);
            }
        });
        return task;
    }
}
