/*
 * Declares a message type whose j method serves numbered requests like its siblings, but also
 * caches a byte in memoizedInit. Id 1 reads that byte, and any unlisted id rewrites it. The static
 * block builds the default instance and registers it with p32.e.
 */
package unnamed;

public final class ReportMessage2 extends p32 implements o42 {
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private static final ReportMessage2 DEFAULT_INSTANCE;
    private byte memoizedInit;
    private int zbe;
    private ReportSummary zbf;
    private ReportTotals zbg;
    private ReportHeader zbh;
    private TimestampList zbi;

    public ReportMessage2() {
        // Id 1 returns 2 until an unlisted id stores 0 or 1.
        this.memoizedInit = ((byte) 2);
    }

    @Override
    public final Object j(int id, p32 argument) {
        switch (id) {
            case 4:
                return new ReportMessage2();

            case 5:
                return new MessageDefaultInstance(ReportMessage2.DEFAULT_INSTANCE);

            case 6:
                return ReportMessage2.DEFAULT_INSTANCE;

            case 3:
                return new z42(ReportMessage2.DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", VerifiedEnum.DEFAULT_VALUE, "", ""});

            case 1:
                return memoizedInit;

            default:
                // Any id not handled above, such as 2, lands here. A null argument stores 0,
                // anything else stores 1, and the call returns null.
                if (argument == null) {
                    this.memoizedInit = 0;
                } else {
                    this.memoizedInit = 1;
                }
                break;
        }

        return null;
    }

    static {
        ReportMessage2 instance = new ReportMessage2();
        DEFAULT_INSTANCE = instance;
        p32.e(ReportMessage2.class, ReportMessage2.DEFAULT_INSTANCE);
    }
}
