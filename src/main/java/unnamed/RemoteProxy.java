package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder proxies that write an interface token and run transactions on a remote binder.
 */
public abstract class RemoteProxy implements IInterface {

  /**
   * Mode decides nothing in these methods except what the switches return.
   */
  public final byte mode;

  public final IBinder remote;

  public final String descriptor;

  public RemoteProxy(IBinder remote, String descriptor, byte mode) {
    this.mode = mode;
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    byte mode = this.mode;
    IBinder remote = this.remote;
    switch (mode) {
      case 0:
      case 1:
        return remote;
      case 2:
      default:
        return remote;
    }
  }

  /**
   * Each request starts with the interface token, which the remote side checks first.
   */
  public Parcel obtainRequest() {
    return obtainRequestForMode();
  }

  /**
   * The request is always recycled, even on failure, so callers must not reuse it.
   */
  public void transactVoid(Parcel request, int transactionId) {
    // transact(int, Parcel, Parcel, int) throws RemoteException.
    try {
      Parcel reply = Parcel.obtain();

      try {
        remote.transact(transactionId, request, reply, 0);
        reply.readException();
      } finally {
        // Recycles both parcels after the call or a failure, so they are not leaked or reused.
        request.recycle();
        reply.recycle();
      }
      return;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Sends with FLAG_ONEWAY, so it returns at once; the empty reply holds no exception.
   */
  public void transactOneway(Parcel request, int transactionId) {
    try {
      Parcel reply = Parcel.obtain();

      try {
        remote.transact(transactionId, request, reply, IBinder.FLAG_ONEWAY);
        reply.readException();
      } finally {
        request.recycle();
        reply.recycle();
      }
      return;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }


  /**
   * Obtains {@link Parcel} for the RPC request and prefills it with the token for the remote's
   * interface.
   */
  public Parcel obtainRequestForMode() {
    byte mode = this.mode;
    String descriptor = this.descriptor;
    switch (mode) {
      case 2:
      default:
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }
  }

  /**
   * Calls {@link IBinder#transact(int, Parcel, Parcel, int)} with the provided code and payload and
   * returns the reply, which the caller must {@linkplain Parcel#recycle() recycle}.
   */
  public Parcel transactWithReply(Parcel request, int transactionId)
      throws RemoteException {
    Parcel response = Parcel.obtain();
    try {
      remote.transact(transactionId, request, response, 0 /* flags */);
      response.readException();
    } catch (RuntimeException exception) {
      response.recycle();
      throw exception;
    } finally {
      // The request is recycled on every path.
      request.recycle();
    }
    return response;
  }

  public Parcel transactForReply(Parcel request, int transactionId)
      throws RemoteException {
    Parcel response = Parcel.obtain();
    try {
      remote.transact(transactionId, request, response, 0);
      response.readException();
    } catch (RuntimeException exception) {
      response.recycle();
      throw exception;
    } finally {
      request.recycle();
    }
    return response;
  }

  /**
   * Variant of {@link #transactVoid(Parcel, int)} to be used where checked
   * {@link RemoteException} is supposed to be propagated up the call stack.
   */
  public void transactVoidChecked(Parcel request, int transactionId)
      throws RemoteException {
    // Unlike transactVoid, RemoteException propagates as a declared checked exception.
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(transactionId, request, reply, 0);
      reply.readException();
    } finally {
      request.recycle();
      reply.recycle();
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
