/*
 * A callable whose mode picks its result. Mode 0 builds a new HttpClient from the builder of the
 * shared SupabaseClient.httpClient, changing only the read and write timeouts. Every other mode
 * reads a static field, leaves it unused, and returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.UrunlerActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TimeoutConfigurer implements Callable2 {
    public final byte mode;

    public TimeoutConfigurer(byte b) {
        this.mode = b;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        switch (this.mode) {
            case 0:
                HttpClientBuilder builder = SupabaseClient.httpClient.newBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                // The TimeUnit is only null-checked, not passed on; toTimeoutMillis receives the
                // bare second counts.
                unit.getClass();
                // This gives a 120-second read timeout and a 60-second write timeout.
                builder.readTimeout = SourceUtils.toTimeoutMillis(120L);
                unit.getClass();
                builder.writeTimeout = SourceUtils.toTimeoutMillis(60L);
                return new HttpClient(builder);
            case 1:
                List catalog = UrunlerActivity.catalog;
                return ServiceFactory.TYPE_TWO;
            case 2:
                int i = WhatsAppActivity.ZERO;
                return ServiceFactory.TYPE_TWO;
            case 3:
                int j = WhatsAppActivity.ZERO;
                return ServiceFactory.TYPE_TWO;
            default:
                int k = WhatsAppActivity.ZERO;
                return ServiceFactory.TYPE_TWO;
        }
    }
}
