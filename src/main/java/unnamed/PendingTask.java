package unnamed;

/** Bir TaskCompletionSource'un tamamladığı iş. */
public class PendingTask extends Task {
}
