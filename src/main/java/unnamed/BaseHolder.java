/*
 * Abstract subclass of AbstractHolder that declares nothing of its own, so subtypes get
 * AbstractHolder's members unchanged.
 */
package unnamed;

public abstract class BaseHolder extends AbstractHolder {}
