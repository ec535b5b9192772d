/*
 * Runs ProfileLoader.load for an account, context and index when called, with the kind byte
 * choosing how the payload becomes a profile list. Kind 0 wraps a single ProfileItem in an
 * unmodifiable one-element list and lets any failure propagate. Other kinds pass the payload as a
 * list and turn any failure into LoadResult(-3).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SignInCallable implements Callable {
    public final byte kind;
    public final String accountName;
    public final Context context;
    public final Object payload;
    public final int index;

    public SignInCallable(String accountName, Context context, Object payload, int index, byte kind) {
        this.kind = kind;
        this.accountName = accountName;
        this.context = context;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        int index = this.index;
        Object payload = this.payload;
        Context context = this.context;
        String accountName = this.accountName;
        
        switch (kind) {
            case 0: {
                ProfileItem profile = (ProfileItem) payload;
                Object[] objects = {profile};
                ArrayList list = new ArrayList(1);
                Object item = objects[0];
                // A null profile throws NullPointerException here, before load is called.
                Objects.requireNonNull(item);
                list.add(item);
                List unmodifiableList = Collections.unmodifiableList(list);
                return ProfileLoader.load(accountName, context, unmodifiableList, index);
            }
            default: {
                LoadResult result;
                try {
                    List profiles = (List) payload;
                    result = ProfileLoader.load(accountName, context, profiles, index);
                } catch (Throwable t) {
                    result = new LoadResult(-3);
                }
                return result;
            }
        }
    }
}
