package app.statement;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.activities.DashboardActivity;
import com.lanribex.topup.activities.statement.StatementActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import m3.f_2;
import m3.j_2;
import m3.k_2;
import m3.o_2;
import m3.p_2;

import org.json.JSONArray;
import org.json.JSONObject;

import s3.B0_2;
import s3.O0_2;
import s3.x0_2;

public final class StatementPdfListener implements View.OnClickListener {
    public final StatementActivity activity;
    public final JSONArray history;
    public final String periodStart;
    public final String periodEnd;

    public StatementPdfListener(
            StatementActivity activity,

            JSONArray history,

            String periodStart,

            String periodEnd) {

        this.activity = activity;

        this.history = history;

        this.periodStart = periodStart;

        this.periodEnd = periodEnd;

    }

    @Override
    public final void onClick(View view) {

        JSONArray history = this.history;

        String periodStart = this.periodStart;

        String periodEnd = this.periodEnd;

        int statementCode = StatementActivity.statementCode;

        Context context = this.activity;

        context.getClass();

        // Values from DashboardActivity take precedence. If both sources are null, concatenation
        // writes the text "null".
        String number = DashboardActivity.userNumber;

        if (number == null) {

            number = MainActivity.userNumber;
        }

        String name = DashboardActivity.userName;

        if (name == null) {

            name = MainActivity.userName;
        }

        try {

            String fileName = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString();

            // The millisecond timestamp makes every click a new file, e.g.
            // "<number>Statement_<millis>.pdf" in the public Downloads folder.
            File file = new File(
                    fileName,
                    number + "Statement_" + System.currentTimeMillis() + ".pdf");

            FileOutputStream outputStream = new FileOutputStream(file);

            f_2 document = new f_2();

            O0_2 writer = O0_2.r(document, outputStream);
            document.d();

            j_2 titleFont = k_2.a("Helvetica-Bold", k_2.b, 20.0f, -1, m3.b_2.c);

            o_2 title = new o_2(context.getString(2131951644) + "\n\n", titleFont);

            title.h = 1;

            document.a(title);

            document.a(new o_2("Name: " + name));

            document.a(new o_2("Number: " + number));

            document.a(new o_2("Statement Period: " + periodStart + " to " + periodEnd));

            document.a(new o_2("Generated On: " + new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss").format(new Date())));

            document.a(new o_2("\n"));

            B0_2 table = new B0_2(5);

            table.p = 100.0f;

            table.u = 10.0f;
            table.v = 10.0f;
            // Five entries, matching B0_2(5) and the five headers below. The array length must
            // track the column count.
            table.t(new float[]{2.0f, 2.0f, 5.0f, 2.0f, 2.0f});

            for (String header : new String[]{"Date", "Type", "Details", "Amount", "Status"}) {

                j_2 headerFont = k_2.a("Helvetica-Bold", k_2.b, 12.0f, -1, null);

                p_2 phrase = new p_2(header, headerFont, 0);

                x0_2 cell = new x0_2(phrase);

                cell.k = m3.b_2.b;

                cell.r.g = 1;

                table.f(cell);
            }

            // Each entry adds exactly five cells in header order, so rows stay aligned. A missing
            // key throws and aborts the whole PDF.
            for (int i = 0; i < history.length(); i++) {

                JSONObject entry = history.getJSONObject(i);

                p_2 datePhrase = new p_2(entry.getString("created_at"));

                table.f(new x0_2(datePhrase));

                p_2 typePhrase = new p_2(entry.getString("history_type"));

                table.f(new x0_2(typePhrase));

                JSONObject details = entry.getJSONObject("details");

                StringBuilder detailText = new StringBuilder();

                Iterator<String> keys = details.keys();

                // Each detail becomes a "key: value" line. trim() drops the final newline.
                while (keys.hasNext()) {

                    String key = keys.next();

                    detailText.append(key)

                            .append(": ").append(details.getString(key)).append("\n");
                }

                p_2 detailsPhrase = new p_2(detailText.toString().trim());

                table.f(new x0_2(detailsPhrase));

                p_2 amountPhrase = new p_2(entry.getString("amount") + " \u09f3");

                table.f(new x0_2(amountPhrase));

                p_2 statusPhrase = new p_2(entry.getString("status"));

                table.f(new x0_2(statusPhrase));
            }

            document.a(table);

            j_2 footerFont = k_2.a("Helvetica-Oblique", k_2.b, 10.0f, -1, null);

            o_2 footer = new o_2("\nThis is a system generated document.", footerFont);

            footer.h = 1;

            document.a(footer);

            // The document is closed before the writer.
            document.close();
            writer.close();

            // The success toast shows before the viewer is tried. A missing viewer does not remove
            // the saved file.
            Toast.makeText(context,
                    "Statement PDF downloaded to Downloads folder", 1).show();

            try {

                // The authority must equal a FileProvider declared under packageName +
                // ".provider", or no URI is returned for the file.
                Uri pdfUri = FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName() + ".provider",
                        file);

                Intent intent = new Intent("android.intent.action.VIEW");

                intent.setDataAndType(pdfUri, "application/pdf");

                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_GRANT_READ_URI_PERMISSION
                intent.setFlags(67108865);

                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {

                Toast.makeText(context,
                        "No PDF viewer found. Please install one to view the statement.", 1).show();

            }
        } catch (Exception e) {

            Log.e("@@@", e.getMessage());

            e.printStackTrace();

            Toast.makeText(context, "Failed to create PDF", 0).show();
        }

    }

}
