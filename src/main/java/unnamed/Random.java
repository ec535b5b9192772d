package unnamed;

/** The default random: every call goes to RandomBase.IMPL. */
public final class Random extends RandomBase {
}
