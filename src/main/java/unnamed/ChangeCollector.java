package unnamed;

import java.io.Serializable;

/** Değiştirilebilir sayı tutucu: lambdalar ve dinleyiciler arasında paylaşılan sayaç, dakika, süre. */
public final class ChangeCollector implements Serializable {
    /**
     * Each user sets and reads only its own field; the paper width choice uses value (58 or 80).
     */
    public int value;
    public int count;
    public int minutes;
    public int duration;
    public int requestCounter;
}
