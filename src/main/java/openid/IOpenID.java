/*
 * Binder glue for the IOpenID interface: Stub.asInterface turns an IBinder into an IOpenID, and
 * Proxy holds a binder from another process and returns it from asBinder.
 */
package openid;

import android.os.IBinder;
import android.os.IInterface;

public interface IOpenID extends IInterface {

    public static abstract class Stub extends android.os.Binder implements openid.IOpenID {

        /**
         * A null binder gives null. An object in the same process registered under the descriptor
         * string is returned directly; otherwise a new Proxy wraps the binder.
         */
        public static openid.IOpenID asInterface(android.os.IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((localInterface != null) && (localInterface instanceof openid.IOpenID))) {
                return ((openid.IOpenID) localInterface);
            }
            return new openid.IOpenID.Stub.Proxy(binder);
        }

        public static class Proxy implements openid.IOpenID {
            public Proxy(IBinder remote) {
            	mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
            	return mRemote;
            }
            public IBinder mRemote;
        }
    }



}
