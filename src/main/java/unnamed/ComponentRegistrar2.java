/*
 * One byte tag picks how provide builds an object from a ComponentContainer. The other instance
 * methods (format, resolveProvider, elapsedRealtime) ignore the tag. Two static helpers handle
 * failures: createException maps a failure type string to an exception, and sendFailure packs a
 * type and message into a Bundle sent through a ResultReceiver. The class keeps no mutable state,
 * so the shared instances can be reused anywhere.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class ComponentRegistrar2 implements ValueProvider2, ObjectFormatter, ComponentTag, ComponentRegistrar3, ProviderMarker {
    /**
     * Tags 1, 3 and 5 have no case of their own in provide, so they all take its default branch.
     */
    public static final ComponentRegistrar2 KIND_1 = new ComponentRegistrar2((byte) 1);
    public static final ComponentRegistrar2 KIND_2 = new ComponentRegistrar2((byte) 2);
    public static final ComponentRegistrar2 KIND_3 = new ComponentRegistrar2((byte) 3);
    public static final ComponentRegistrar2 KIND_4 = new ComponentRegistrar2((byte) 4);
    public static final ComponentRegistrar2 KIND_5 = new ComponentRegistrar2((byte) 5);
    public final byte type;

    public ComponentRegistrar2(byte type) {
        this.type = type;
    }

    @Override // unnamed.ComponentTag
    public Object provide(ComponentContainer container) {
        switch (this.type) {
            case 2:
                Object obj = container.require(new QualifiedKey(ExecutorQualifier.class, Executor.class));
                // getClass() works here as a null check: a null from require throws
                // NullPointerException before the executor is wrapped.
                obj.getClass();
                return new ExecutorDispatcher((Executor) obj);
            case 4:
                return new ComponentGroup(container.getSet(QualifiedKey.unqualified(ComponentEntry.class)));
            default:
                return new ComponentInstance((MlKitContext) container.get(MlKitContext.class));
        }
    }

    @Override // unnamed.ObjectFormatter
    public String format(Object obj) {
        return ((FormattedValue) obj).text;
    }

    @Override // unnamed.ComponentRegistrar3
    public ResolveResult resolveProvider(Context context, String moduleId, ProviderResolver providerResolver) {
        ResolveResult resolveResult = new ResolveResult();
        // A local module wins; only without one is the fallback consulted.
        int findModule = providerResolver.findModule(context, moduleId, true);
        // Status stays 0 when neither lookup finds anything. For example, findModule returning 0
        // and findFallback returning 3 gives status -1, localVersion 0 and remoteVersion 3.
        resolveResult.localVersion = findModule;
        if (findModule != 0) {
            resolveResult.status = 1;
        } else {
            int findFallback = providerResolver.findFallback(context, moduleId);
            resolveResult.remoteVersion = findFallback;
            if (findFallback != 0) {
                resolveResult.status = -1;
            }
        }
        return resolveResult;
    }

    @Override // unnamed.ValueProvider2
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static CredentialException createException(String exceptionType, String message) {
        if (exceptionType != null) {
            // The hash only narrows the choice; equals then confirms the exact string, so a
            // colliding string still reaches the default. A null or unrecognised type always
            // yields AuthException3 with byte 2.
            int hashCode = exceptionType.hashCode();
            if (hashCode != -1567968963) {
                if (hashCode != -154594663) {
                    if (hashCode == 1996705159 && exceptionType.equals("GET_NO_CREDENTIALS")) {
                        return new NoCredentialsException(message);
                    }
                } else if (exceptionType.equals("GET_INTERRUPTED")) {
                    return new AuthException3(message, (byte) 0);
                }
            } else if (exceptionType.equals("GET_CANCELED_TAG")) {
                return new UserCanceledException(message);
            }
        }
        return new AuthException3(message, (byte) 2);
    }

    public static void sendFailure(ResultReceiver resultReceiver, String exceptionType, String message) {
        // Throws NullPointerException on a null receiver before any Bundle is built.
        resultReceiver.getClass();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FAILURE_RESPONSE", true);
        bundle.putString("EXCEPTION_TYPE", exceptionType);
        bundle.putString("EXCEPTION_MESSAGE", message);
        // The FAILURE_RESPONSE flag together with result code Integer.MAX_VALUE marks the Bundle
        // as a failure. Its type and message are the same strings createException takes.
        resultReceiver.send(Integer.MAX_VALUE, bundle);
    }
}
