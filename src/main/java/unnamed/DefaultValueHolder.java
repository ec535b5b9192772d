/*
 * Holds one static int constant that its static initializer sets to 0.
 */
package unnamed;

import java.util.HashMap;

/**
 * 정수 기본값 상수를 보관합니다.
 */

public abstract class DefaultValueHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap();
    }
}
