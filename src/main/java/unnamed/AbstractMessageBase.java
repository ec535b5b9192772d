/*
 * Abstract base that extends p32, implements MessageInterface and gives subclasses a zbb field
 * preset to e32.c.
 */
package unnamed;

public abstract class AbstractMessageBase extends p32 implements MessageInterface {
    protected e32 zbb = e32.c;
}
