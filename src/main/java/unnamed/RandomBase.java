package unnamed;

public abstract class RandomBase {
   public static final RandomIntSource IMPL;
   // the default random, drawing from IMPL
   public static final Random instance = new Random();

   static {
      Integer apiLevel = PlatformVersion.apiLevel;
      IMPL = (RandomIntSource)(apiLevel != null && apiLevel.intValue() < 34 ? new RandomProvider() : new RandomIntProvider());
   }

   public RandomBase() {
   }

   public int nextBits(int bitCount) {
      return IMPL.nextBits(bitCount);
   }

   public int nextInt2() {
      return IMPL.nextInt2();
   }

   public int randomInt(int from, int until) {
      if (until <= from) {
         throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
      } else {
         int n = until - from;
         int rnd;
         if (n <= 0 && n != Integer.MIN_VALUE) {
            do {
               rnd = this.nextInt2();
            } while(from > rnd || rnd >= until);

            return rnd;
         } else if ((-n & n) == n) {
            return from + this.nextBits(32 - Integer.numberOfLeadingZeros(n - 1));
         } else {
            int remainder;
            do {
               rnd = this.nextInt2() >>> 1;
               remainder = rnd % n;
            } while(n - 1 + (rnd - remainder) < 0);

            return from + remainder;
         }
      }
   }

   public RandomBase(int marker) {
   }
}
