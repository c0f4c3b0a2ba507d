/*
 * Shows the current loan interest and links to the user's loan records. onCreate builds the loan
 * URL and wires the buttons, and each onResume fetches the interest again so it is fresh after
 * returning from the records. Dispatcher kind 20 handles the answer, and errors open the
 * ResponseMsg dialog.
 */
package com.lanribex.topup.activities.loans;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.callbacks.CaseListener;
import app.dispatch2.Dispatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.extras.AuthRequest;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.utils.Base;
import com.lanribex.topup.utils.ErrorMessage;

/**
 * The loan page: the current interest rate (Dispatcher kind 20 reads data.interest) and the way to
 * the user's loans.
 */
public class LoanActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    public String interest;
    public TextView interestView;
    public ResponseMsg responseMsg;
    public String loanUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_loan);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(27));

        // loanUrl is built only when the native value has exactly three colon-separated parts, and
        // stays null otherwise.
        String[] parts = loan().split(":");
        if (parts.length == 3) {
            loanUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        responseMsg = new ResponseMsg(this);
        interestView = findViewById(R.id.interest_text);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.loan_records_button).setOnClickListener(
                v -> startActivity(new Intent(this, LoanRecordsActivity.class)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new queue is created on each resume, and the request is repeated every time the screen
        // comes back.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 0, loanUrl, null, new Dispatcher(20, this),
                error -> {
                    // The dialog is shown before its text is set and the close button is bound
                    // last, the same order as the other screens use.
                    responseMsg.show();
                    responseMsg.showMessage("Error", ErrorMessage.of(error));
                    responseMsg.bindCloseListener();
                }));
    }

    private native String loan();
}
