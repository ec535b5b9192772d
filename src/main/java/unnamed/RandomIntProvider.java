/*
 * Supplies random ints from origin inclusive to bound exclusive, using the calling thread's
 * ThreadLocalRandom.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomIntProvider extends RandomIntSource {
    @Override
    public final int randomInt(int origin, int bound) {
        ThreadLocalRandom localRandom = ThreadLocalRandom.current();
        return localRandom.nextInt(origin, bound);
    }

    public RandomIntProvider() {
    }
}
