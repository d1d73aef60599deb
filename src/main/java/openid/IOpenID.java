package openid;

import android.os.IBinder;
import android.os.IInterface;

public interface IOpenID extends IInterface {

    public static abstract class Stub extends android.os.Binder implements openid.IOpenID {

        /**
         * Returns null for a null binder. A same-process binder registered under the descriptor is
         * returned directly; any other binder is wrapped in a Proxy.
         */
        public static openid.IOpenID asInterface(android.os.IBinder android_os_IBinder) {
            if ((android_os_IBinder == null)) {
                return null;
            }
            android.os.IInterface android_os_IInterface = android_os_IBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((android_os_IInterface != null) && (android_os_IInterface instanceof openid.IOpenID))) {
                return ((openid.IOpenID) android_os_IInterface);
            }
            return new openid.IOpenID.Stub.Proxy(android_os_IBinder);
        }

        /**
         * Only holds the remote binder; it declares no transactions.
         */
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
