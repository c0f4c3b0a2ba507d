/*
 * Volley request for the beneficiary endpoints, tied to BeneficiaryActivity and its response and
 * error listeners. The four-argument constructor sends a DELETE with requestKind 0, and the one
 * with the extra byte sends a GET with requestKind 1. For both kinds getHeaders() returns the same
 * bearer token and code-key package name. DeleteConfirmListener builds the DELETE form, with the
 * beneficiary id at the end of the URL.
 */
package app.topup.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;

import java.util.HashMap;

public final class BeneficiaryRequest extends JsonObjectRequest {
    public final int requestKind;


    public final BeneficiaryActivity activity;

    public BeneficiaryRequest(
              BeneficiaryActivity activity,
              String url,
              BeneficiaryResponseListener responseListener,
            ErrorResponseListener errorListener ) {
        // Sets kind 0 and sends a DELETE; this is the constructor used
        // for deletes.
        super(Request.Method.DELETE, url, null, responseListener, errorListener);
        this.requestKind = 0;
        this.activity = activity;
    }

    @Override
    public  final HashMap getHeaders() {
        HashMap headers;
        // Both branches build identical headers, so requestKind does not change what is sent; it
        // only records which constructor was used.
        switch (this.requestKind) {
            case 0:
                headers = new HashMap();
                BeneficiaryActivity host = activity;
                // The token is read when Volley performs the request, so a token stored after
                // queuing is the one sent.
                headers.put("Authorization", "Bearer " + host.preferenceManager.getAuthToken());
                headers.put("code-key", host.getPackageName());
                return headers;
            default:
                headers = new HashMap();
                BeneficiaryActivity current = activity;
                headers.put("Authorization", "Bearer " + current.preferenceManager.getAuthToken());
                headers.put("code-key", current.getPackageName());
                return headers;
        }
    }

    /**
     * The byte argument is never read; it exists only to tell this constructor apart from the one
     * above. It sends a GET and sets kind 1.
     */
    public BeneficiaryRequest(
              BeneficiaryActivity activity,
              String url,
              BeneficiaryResponseListener responseListener,
            ErrorResponseListener errorListener,
            byte marker ) {
        super(Request.Method.GET, url, null, responseListener, errorListener);
        this.requestKind = 1;
        this.activity = activity;
    }

}
