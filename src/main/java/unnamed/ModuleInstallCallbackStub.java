/*
 * Binder stub that receives module-install callbacks and completes taskSource from them.
 * dispatchTransaction switches on the transaction code, and only code 2 is handled. That code
 * reads a Status and a ModuleAvailabilityResult, then completes the task with the result or with
 * an exception built from the Status. Codes 1, 3 and 4 read and finish their arguments, then throw
 * UnsupportedOperationException, and any other code returns false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * GMS modül kurulum geri çağrılarını (IModuleInstallCallbacks) işleyen Binder stub'ı.
 */
public final class ModuleInstallCallbackStub extends ResponseBase implements IInterface {

    public final CompletionSource taskSource;

    public ModuleInstallCallbackStub(final CompletionSource taskSource) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", (byte) 0);
        this.taskSource = taskSource;
    }

    @Override
    public final boolean dispatchTransaction(int position, Parcel in, Parcel out) {
        switch (position) {
            case 1: {
                final Status status = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
                final FlagsParcelable flags = (FlagsParcelable) ParcelHelper.readParcelable(in, FlagsParcelable.CREATOR);
                ParcelHelper.finishRead(in);
                throw new UnsupportedOperationException();
            }
            case 2: {
                final Status status = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
                final ModuleAvailabilityResult result = (ModuleAvailabilityResult) ParcelHelper.readParcelable(in, ModuleAvailabilityResult.CREATOR);
                // Both parcelables are read in order and the parcel is finished before the task is
                // touched.
                ParcelHelper.finishRead(in);
                // When status.b() is true the result goes to task.setResult; otherwise
                // StatusErrors.fromStatus converts the Status into the exception given to
                // taskSource.
                if (status.b()) {
                    taskSource.task.setResult(result);
                } else {
                    taskSource.setException(StatusErrors.fromStatus(status));
                }
                return true;
            }
            case 3: {
                final Status status = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
                final ModuleParcelable module = (ModuleParcelable) ParcelHelper.readParcelable(in, ModuleParcelable.CREATOR);
                ParcelHelper.finishRead(in);
                throw new UnsupportedOperationException();
            }
            case 4: {
                final Status status = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelHelper.finishRead(in);
                throw new UnsupportedOperationException();
            }
            default:
                // Unknown codes return false without reading the parcel.
                return false;
        }
    }
}
