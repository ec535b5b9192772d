package unnamed;

/** The same no-argument function as Callable2, under the name some callers use. */
public interface Callback extends Callable2 {
}
