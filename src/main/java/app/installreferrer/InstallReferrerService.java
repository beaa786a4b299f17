/*
 * Binder interface with a single call, getInstallReferrer, which sends a Bundle to a remote
 * service and gets a Bundle back. asInterface turns an IBinder into this interface: a same-process
 * object is used directly, otherwise a Proxy wraps the binder and marshals each call through
 * parcels.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.BaseBinderProxy;
import aidl.BaseBinderStub;
import aidl.ParcelHelper;

public interface InstallReferrerService extends IInterface {
    public static abstract class Stub extends BaseBinderStub implements InstallReferrerService {
        public static class Proxy extends BaseBinderProxy implements InstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override 
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = obtainData();
                ParcelHelper.writeParcelable(data, bundle);
                // The result is read out before the reply parcel is recycled, since a recycled
                // parcel must not be read again.
                Parcel reply = transactAndReadReply(data);
                Bundle result = ParcelHelper.createParcelable(reply, Bundle.CREATOR);
                reply.recycle();
                return result;
            }
        }

        public static InstallReferrerService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // The descriptor string must match the one the remote service registers, or the local
            // lookup falls through to a Proxy.
            return queryLocalInterface instanceof InstallReferrerService ? (InstallReferrerService) queryLocalInterface : new Proxy(iBinder);
        }
    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
