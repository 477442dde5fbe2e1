/*
 * A Binder client for a remote OpenID service. asInterface returns the in-process implementation
 * when one is registered under the descriptor. Otherwise it wraps the binder in a proxy that turns
 * getOpenId into a Parcel transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdService {
        public static OpenIdService asInterface(IBinder obj) {
            if (obj == null) return null;

            // A non-null local interface means the service lives in this process, so calls skip
            // marshalling.
            IInterface iInterface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdService) {
                return (OpenIdService) iInterface;
            }

            return new OpenIdProxy(obj);
        }

        public static class OpenIdProxy implements OpenIdService {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public String getOpenId(String service, String serialNo, String callType) throws RemoteException {
                String result = null;

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token and the argument order must match what the remote side reads.
                    // Transaction code 1 selects the method.
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(service);
                    _data.writeString(serialNo);
                    _data.writeString(callType);

                    // Flags 0 make a blocking, two-way call that waits for the reply.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    _reply.readException();

                    result = _reply.readString();
                } finally {
                    // Parcels come from a pool, so both are recycled even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
