/*
 * Dispatches incoming binder transactions by code. Each known code has its parcelables read from
 * data in order, which consumes the message. Only code 8 passes its result on, posting it through
 * the handler of the SignInResponseHandler that this instance must be. Known codes then get a
 * no-exception reply, and unknown codes return false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInStub extends zab {
    public SignInStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Reads each incoming message; only the sign-in response (code 8) is acted on.
     */
    @Override
    public final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 3:
            {
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                zaa accountResult = (zaa) zac.zaa(data, zaa.CREATOR);
                // Codes 3, 4, 6, 7 and 9 read their values and then discard them.
                zac.zab(data);
                break;
            }
            case 4:
            {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                break;
            }
            case 6:
            {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                break;
            }
            case 7:
            {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                zac.zab(data);
                break;
            }
            case 8:
            {
                zak signInResponse = (zak) zac.zaa(data, zak.CREATOR);
                zac.zab(data);
                // This cast requires the concrete subclass to be a SignInResponseHandler.
                // Otherwise code 8 throws ClassCastException.
                SignInResponseHandler responseHandler = (SignInResponseHandler) this;
                DispatchRunnable runnable = new DispatchRunnable(10, responseHandler, signInResponse);
                // Posting moves handling of the response out of this call and onto the handler's
                // thread.
                responseHandler.handler.post(runnable);
                break;
            }
            case 9:
            {
                zag response = (zag) zac.zaa(data, zag.CREATOR);
                zac.zab(data);
                break;
            }
            default:
                // An unknown code leaves the reply untouched and reports the transaction as not
                // handled.
                return false;
        }

        // Every handled code, including those whose values were ignored, writes the no-exception
        // marker before returning true.
        reply.writeNoException();
        return true;
    }
}
