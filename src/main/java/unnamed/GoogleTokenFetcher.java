package unnamed;

import java.util.concurrent.Executor;

public abstract class GoogleTokenFetcher {

    public static void fetchAccessToken(String username, String credential, Callable2 onSuccess, Transformer onError) {
        username.getClass();
        // "\0google" marks a Google sign-in instead of a password.
        if (credential.equals("\u0000google")) {
            UserIdentity identity = SessionManager2.INSTANCE.getCredentials();
            Object token = identity != null ? identity.uid : null;
            if (token == null) {
                onError.apply2("Google oturumu bulunamadı, yeniden deneyin");
                return;
            } else {
                onSuccess.call();
                return;
            }
        }
        AuthCallable authCallable =
                new AuthCallable(username, credential, (byte) 0);
        Executor executor = SupabaseClient.networkExecutor;
        ResultHolder resultHolder = new ResultHolder();
        executor.execute(new CallbackTask(resultHolder, authCallable, (byte) 1));
        AsyncResult task = resultHolder.result;
        task.getClass();
        ReservationListener successListener = new ReservationListener(onSuccess, (byte) 1);
        Executor mainExecutor = MainExecutor.INSTANCE;
        task.addSuccessListener(mainExecutor, new CctUploader(successListener, (byte) 10));
        task.addFailureListener(new LoginCallback(onError, (byte) 0));
    }
}
