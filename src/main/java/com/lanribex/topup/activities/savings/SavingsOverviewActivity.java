/*
 * Computes and shows a savings projection from the intent extras profit, duration, dps_type and
 * deposit: total deposit, interest, maturity amount, maturity date, payment schedule and next
 * payment date. All the arithmetic runs once in onCreate, using simple interest over the chosen
 * duration. The static helpers countInstallments and computeMaturityDate repeat the installment
 * and date rules as standalone functions, the second one in a timestamp format. This screen sends
 * no request; req is only built. The Continue button is handed to ClickHandler 11.
 */
package com.lanribex.topup.activities.savings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.callbacks.ClickHandler;
import app.ui.listeners.ActivityInsetsListener;

import com.lanribex.topup.R;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SavingsOverviewActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    private native String storeSavings();
    public String req;
    public SharedPreferenceManager sp;
    public Loading loading;
    public ResponseMsg msg;
    public TextView savingsTypeText, depositText, interestText, totalText,
                maturityDateText,profitText,scheduleText,nextPaymentText;
    public AppCompatButton actionButton;
    public String profit,reason,duration,dpsType,depositInput;
    /**
     * Set once in onCreate and left in public fields after the screen is drawn.
     */
    public double depositAmount,interestAmount,maturityAmount;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_savings_overview);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActivityInsetsListener(7));
        String[] parts = storeSavings().split(":");
        if (parts.length == 3) {
            req = Base.decode(parts[0], parts[1]) + parts[2];
        }
        savingsTypeText = findViewById(R.id.txtSavingsType);
        depositText = findViewById(R.id.txtDeposit);
        interestText = findViewById(R.id.txtInterest);
        totalText = findViewById(R.id.txtTotal);
        maturityDateText = findViewById(R.id.txtMaturityDate);
        profitText = findViewById(R.id.txtProfitRate);
        scheduleText = findViewById(R.id.txtSchedule);
        nextPaymentText = findViewById(R.id.txtNextPayment);
        actionButton = findViewById(R.id.btnContinue);
        sp = new SharedPreferenceManager(SavingsOverviewActivity.this);
        loading = new Loading(SavingsOverviewActivity.this);
        msg = new ResponseMsg(SavingsOverviewActivity.this);
        Intent intent = getIntent();
        profit = intent.getStringExtra("profit");
        reason = intent.getStringExtra("reason");
        duration = intent.getStringExtra("duration");
        dpsType = intent.getStringExtra("dps_type");
        depositInput = intent.getStringExtra("deposit");
        // 1. Get deposit per installment (convert to number if it's a string)
        double depositPerInstallment = Double.parseDouble(depositInput);

        // 2. Get annual profit rate as a decimal (e.g. "8.5%" -> 0.085)
        double annualProfitRate = Double.parseDouble(profit.replace("%", "")) / 100;

        // 3. Get total installments based on duration and type
        int totalInstallments = 0;
        // A null duration makes the switch throw. Any string other than the five labels leaves the
        // count at 0, so deposit, interest and maturity all come out as 0.00.
        switch (duration) {
            case "6 Months":
                totalInstallments = 6;
                break;
            case "12 Months":
                totalInstallments = 12;
                break;
            case "24 Months":
                totalInstallments = 24;
                break;
            case "36 Months":
                totalInstallments = 36;
                break;
            case "48 Months":
                totalInstallments = 48;
                break;
        }

        // 4. Total deposit = installment * total installments
        if (dpsType.equalsIgnoreCase("Weekly")) {
            // Converts months to weeks and rounds: 6 to 26, 12 to 52 (51.96), 24 to 104, 36 to
            // 156, 48 to 208. For example, 250 weekly for 12 months gives 52 × 250 = 13000.
            totalInstallments = (int) Math.round(totalInstallments * 4.33);
            depositAmount = totalInstallments * depositPerInstallment;
        } else if (dpsType.equalsIgnoreCase("Monthly")) {
            depositAmount = totalInstallments * depositPerInstallment;
        } else {
            // Any type other than Weekly or Monthly (case ignored) zeroes the deposit, and so also
            // the interest and the maturity amount.
            depositAmount = 0.0;
        }

        // 5. Interest = total deposit * annual profit rate * (duration in years)
        int durationInMonths = 0;
        switch (duration) {
            case "6 Months":
                durationInMonths = 6;
                break;
            case "12 Months":
                durationInMonths = 12;
                break;
            case "24 Months":
                durationInMonths = 24;
                break;
            case "36 Months":
                durationInMonths = 36;
                break;
            case "48 Months":
                durationInMonths = 48;
                break;
        }

        double durationInYears = durationInMonths / 12.0;
        // The full annual rate is applied to the whole deposit total, as if it were all paid on
        // day one. For example, 500 monthly for 12 months at "8.5%" gives 6000 × 0.085 × 1.0 =
        // 510, for a maturity amount of 6510.
        interestAmount = depositAmount * annualProfitRate * durationInYears;

        // 6. Total maturity amount = deposit + interest
        maturityAmount = depositAmount + interestAmount;

        savingsTypeText.setText("Savings Type: "+dpsType+" savings");
        profitText.setText("Profit rate: "+profit+" every year");
        // The default locale chooses the decimal separator, so 6510 can appear as "6510.00" or
        // "6510,00".
        depositText.setText(String.format(Locale.getDefault(),"%.2f",depositAmount));
        interestText.setText(String.format(Locale.getDefault(),"%.2f",interestAmount));
        totalText.setText(String.format(Locale.getDefault(),"%.2f",maturityAmount));

        // Maturity date shown to the user: today plus the chosen duration
        Calendar maturityCalendar = Calendar.getInstance();
        // Calendar.add clamps the day to the target month's length; from 31 Aug, adding 6 months
        // lands on the last day of February.
        switch (duration) {
            case "6 Months":   maturityCalendar.add(Calendar.MONTH, 6);   break;
            case "12 Months":  maturityCalendar.add(Calendar.MONTH, 12);  break;
            case "24 Months":  maturityCalendar.add(Calendar.MONTH, 24);  break;
            case "36 Months":  maturityCalendar.add(Calendar.MONTH, 36);  break;
            case "48 Months":  maturityCalendar.add(Calendar.MONTH, 48);  break;
        }
        maturityDateText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(maturityCalendar.getTime()));
        scheduleText.setText(describePaymentDay(dpsType));
        nextPaymentText.setText(getNextPaymentDate(dpsType));

        actionButton.setOnClickListener(new ClickHandler(11,SavingsOverviewActivity.this));
    }
    /**
     * Weekly adds exactly 7 days and Monthly adds one calendar month, clamped the same way (31 Jan
     * becomes 28 or 29 Feb). Any other type returns today's date unchanged.
     */
    private String getNextPaymentDate(String dpsType) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        if (dpsType.equalsIgnoreCase("Weekly")) {
            // Move to next week
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        } else if (dpsType.equalsIgnoreCase("Monthly")) {
            // Move to the same day next month
            calendar.add(Calendar.MONTH, 1);
        }

        return sdf.format(calendar.getTime());
    }
    /**
     * Built from today's date, so the schedule is tied to the day the screen is opened. Other
     * types return an empty string, and a null type throws.
     */
    public static String describePaymentDay(String dpsType) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());

        if (dpsType.equalsIgnoreCase("Weekly")) {
            String day = sdf.format(calendar.getTime()); // e.g., "Monday"
            return "Every " + day;
        } else if (dpsType.equalsIgnoreCase("Monthly")) {
            int day = calendar.get(Calendar.DAY_OF_MONTH); // e.g., 15
            // The day != 11, 12 and 13 checks stop the teens taking st, nd and rd: 1 gives 1st, 11
            // gives 11th, 22 gives 22nd, 13 gives 13th, 23 gives 23rd and 31 gives 31st.
            String suffix = day % 10 == 1 && day != 11 ? "st" : day % 10 == 2 && day != 12 ? "nd" : day % 10 == 3 && day != 13 ? "rd" : "th";
            return "Every " + day + suffix + " of every month";
        }

        return "";
    }
    /**
     * Uses the same counts as onCreate, for example ("12 Months", "weekly") gives 52. An unknown
     * duration returns 0 before the type is checked, a null type or an unknown type returns 0, and
     * a null duration throws in the switch.
     */
    public static int countInstallments(String duration, String dpsType) {
        int totalInstallments = 0;

        // Extract numeric months from the string (e.g. "12 Months" -> 12)
        switch (duration) {
            case "6 Months":
                totalInstallments = 6;
                break;
            case "12 Months":
                totalInstallments = 12;
                break;
            case "24 Months":
                totalInstallments = 24;
                break;
            case "36 Months":
                totalInstallments = 36;
                break;
            case "48 Months":
                totalInstallments = 48;
                break;
            default:
                return 0;
        }

        if (dpsType == null) {
            return 0;
        }

        if (dpsType.equalsIgnoreCase("Weekly")) {
            // Approximately 4.33 weeks in a month
            totalInstallments = (int) Math.round(totalInstallments * 4.33);
        } else if (!dpsType.equalsIgnoreCase("Monthly")) {
            // Unknown type -> no installments
            return 0;
        }

        return totalInstallments;
    }
    /**
     * Starts from the current date and time, so the result carries today's clock time. An
     * unrecognised duration returns the current moment unchanged.
     */
    public static String computeMaturityDate(String duration) {
        Calendar calendar = Calendar.getInstance();
        switch (duration) {
            case "6 Months":   calendar.add(Calendar.MONTH, 6);   break;
            case "12 Months":  calendar.add(Calendar.MONTH, 12);  break;
            case "24 Months":  calendar.add(Calendar.MONTH, 24);  break;
            case "36 Months":  calendar.add(Calendar.MONTH, 36);  break;
            case "48 Months":  calendar.add(Calendar.MONTH, 48);  break;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }
}
