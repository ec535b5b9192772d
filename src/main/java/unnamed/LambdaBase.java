package unnamed;

/** Base of a function object that names the function it stands for (arity, owner, name, signature). */
public abstract class LambdaBase {
    /**
     * Stored as given. Nothing here checks that arity matches the signature.
     */
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;

    public LambdaBase(int arity, Class owner, String name, String signature) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
