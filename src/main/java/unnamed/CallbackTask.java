package unnamed;

import java.io.IOException;

public final class CallbackTask implements Runnable {
	public final byte mode;
	public final TaskCompletionSource callback;
	public final Callable2 supplier;

	public CallbackTask(TaskCompletionSource resultSink, Callable2 supplier, byte mode) {
		this.mode = mode;
		this.callback = resultSink;
		this.supplier = supplier;
	}

	@Override
	public final void run() {
		byte mode = this.mode;
		Callable2 supplier = this.supplier;
		TaskCompletionSource callback = this.callback;

		switch (mode) {
			case 0:
				try {
					callback.setResult(supplier.call());
				} catch (Exception e) {
					callback.setException(e);
				}
				return;
			default:
				try {
					// Never taken; keeps the AuthException catch below valid.
					if (false) {
						throw (AuthException) null;
					}
					callback.setResult(supplier.call());
				} catch (AuthException failure) {
					String message = failure.getMessage();
					callback.setException(new AppException(message == null ? "" : message));
				} catch (IOException ioException) {
					callback.setException(new AppException("İnternet bağlantısı yok, yeniden deneyin."));
				} catch (Exception failure) {
					callback.setException(failure);
				}
				return;
		}
	}
}
