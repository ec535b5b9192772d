/*
 * Supplies a Random taken from threadLocal, and getClass() makes a null value fail with
 * NullPointerException before the cast.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomIntSource {
    public final ThreadLocalHolder threadLocal = new ThreadLocalHolder((byte) 1);

    @Override // unnamed.RandomIntSource
    public final Random random() {
        Object obj = this.threadLocal.get();
        obj.getClass();
        return (Random) obj;
    }
}
