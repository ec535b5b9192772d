package unnamed;

import java.io.IOException;

public final class yv0 implements lg1 {

    public final ip0 e;
    public pw d;
    public boolean c;
    public boolean b;
    public final byte a;

    public yv0(ip0 objectEncoder, byte type) {
        this.a = type;
        b = false;
        c = false;

        this.e = objectEncoder;
    }

    /**
     * Add a string value to the context. The value will be encoded based on the field name used to
     * get the context.
     *
     * @param value The value to be encoded.
     */
    @Override
    public final lg1 b(String value) throws IOException {
        switch (a) {
            case 0:

                if (b) {
                    throw new dv("Cannot encode a second value in the ValueEncoderContext");
                }
                b = true;
                ((wv0)e).f(d, value, c);
                return this;
            case 1:

                if (b) {
                    throw new dv("Cannot encode a second value in the ValueEncoderContext");
                }
                b = true;
                ((o72)e).b(d, value, c);
                return this;
            default:
            if (b) {
                throw new dv("Cannot encode a second value in the ValueEncoderContext");
            }
            b = true;
            ((fd2)e).b(d, value, c);
            return this;
        }
    }

    /**
     * Add a boolean value to the context. The value will be encoded based on the field name used to
     * get the context.
     *
     * @param value The value to be encoded.
     */
    @Override
    public final lg1 c(boolean value) throws IOException {
        switch (a) {
            case 0:

                if (b) {
                    throw new dv("Cannot encode a second value in the ValueEncoderContext");
                }
                b = true;
                //boolean转成整型
                ((wv0)e).b(d, value ? 1 : 0, c);
                return this;
            case 1:

                if (b) {
                    throw new dv("Cannot encode a second value in the ValueEncoderContext");
                }
                b = true;
                //boolean转成整型
                ((o72)e).c(d, value ? 1 : 0, c);
                break;
            default:
                if (b) {
                    throw new dv("Cannot encode a second value in the ValueEncoderContext");
                }
                b = true;
                //boolean转成整型
                ((fd2)e).c(d, value ? 1 : 0, c);
        }
        return this;
    }
}
