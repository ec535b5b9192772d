/*
 * Random-number base that draws every value from the calling thread's ThreadLocalRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomIntSource extends RandomBase {

    public Random random() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        random.getClass();
        return random;
    }

    @Override
    public final int nextInt2() {
        return random().nextInt();
    }

    @Override
    public final int nextBits(int i) {
        // Returns the top i bits of a random int. (-i) >> 31 is all ones for i from 1 to 32 and
        // zero for i of 0, so nextBits(0) yields 0, while i of 3 gives 0..7.
        return (random().nextInt() >>> (32 - i)) & (-i) >> 31;
    }

    public RandomIntSource() {
        super(0);
    }
}
