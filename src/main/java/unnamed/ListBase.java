package unnamed;

/** Base of the ListAppender collection helpers. */
public abstract class ListBase {
}
