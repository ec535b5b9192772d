package unnamed;

/** The same one-argument function as Transformer, under the name some callers use. */
public interface ResultCallback2 extends Transformer {
}
