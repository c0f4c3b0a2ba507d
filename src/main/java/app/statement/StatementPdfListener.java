/*
 * Writes a statement PDF to the public Downloads directory when clicked. It uses iText to lay out
 * a title, the user's name and number, the period, a generation time and a five-column table built
 * from the JSON history entries it was given. It then tries to open the file through a
 * FileProvider URI with any installed PDF viewer. Name and number come from static fields,
 * preferring the dashboard's values and falling back to the main screen's.
 */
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

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.DashboardActivity;
import com.lanribex.topup.activities.statement.StatementActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatementPdfListener implements View.OnClickListener {
    public final StatementActivity activity;
    /**
     * Each element needs created_at, history_type, details, amount and status. One missing key
     * fails the whole export through the outer catch.
     */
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


        Context context = this.activity;

        context.getClass();

        // Falls back to the main screen's value only when the dashboard's is null.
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

            // The number comes first, then a millisecond timestamp. Number 123 at time 1000 gives
            // 123Statement_1000.pdf.
            File file = new File(
                    fileName,
                    number + "Statement_" + System.currentTimeMillis() + ".pdf");

            FileOutputStream outputStream = new FileOutputStream(file);

            Document document = new Document();

            // The writer must be bound to the document before open so the content added afterwards
            // reaches the file.
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            document.open();

            Font titleFont = FontFactory.getFont("Helvetica-Bold", FontFactory.defaultEncoding, 20.0f, Font.UNDEFINED, BaseColor.GRAY);

            Paragraph title = new Paragraph(context.getString(R.string.statement_title) + "\n\n", titleFont);

            title.setAlignment(Element.ALIGN_CENTER);

            document.add(title);

            document.add(new Paragraph("Name: " + name));

            document.add(new Paragraph("Number: " + number));

            document.add(new Paragraph("Statement Period: " + periodStart + " to " + periodEnd));

            document.add(new Paragraph("Generated On: " + new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss").format(new Date())));

            document.add(new Paragraph("\n"));

            // Cells fill the table row by row, so the header and every entry must each add exactly
            // five cells to keep the columns aligned.
            PdfPTable table = new PdfPTable(5);

            table.setWidthPercentage(100.0f);

            table.setSpacingBefore(10.0f);
            table.setSpacingAfter(10.0f);
            // Five entries, matching PdfPTable(5) and the five headers below. The array length must
            // track the column count.
            table.setWidths(new float[]{2.0f, 2.0f, 5.0f, 2.0f, 2.0f});

            // The header names go in the same order as the data cells added for each entry.
            for (String header : new String[]{"Date", "Type", "Details", "Amount", "Status"}) {

                Font headerFont = FontFactory.getFont("Helvetica-Bold", FontFactory.defaultEncoding, 12.0f, Font.UNDEFINED, null);

                Phrase phrase = new Phrase(header, headerFont);

                PdfPCell cell = new PdfPCell(phrase);

                cell.setBackgroundColor(BaseColor.LIGHT_GRAY);

                cell.setHorizontalAlignment(Element.ALIGN_CENTER);

                table.addCell(cell);
            }

            for (int i = 0; i < history.length(); i++) {

                JSONObject entry = history.getJSONObject(i);

                Phrase datePhrase = new Phrase(entry.getString("created_at"));

                table.addCell(new PdfPCell(datePhrase));

                Phrase typePhrase = new Phrase(entry.getString("history_type"));

                table.addCell(new PdfPCell(typePhrase));

                JSONObject details = entry.getJSONObject("details");

                // Builds one "key: value" line per detail. trim removes the final newline, and key
                // order follows the JSONObject's iteration.
                StringBuilder detailText = new StringBuilder();

                Iterator<String> keys = details.keys();

                while (keys.hasNext()) {

                    String key = keys.next();

                    detailText.append(key)

                            .append(": ").append(details.getString(key)).append("\n");
                }

                Phrase detailsPhrase = new Phrase(detailText.toString().trim());

                table.addCell(new PdfPCell(detailsPhrase));

                // The amount is shown with a space and a fixed suffix character appended.
                Phrase amountPhrase = new Phrase(entry.getString("amount") + " \u09f3");

                table.addCell(new PdfPCell(amountPhrase));

                Phrase statusPhrase = new Phrase(entry.getString("status"));

                table.addCell(new PdfPCell(statusPhrase));
            }

            document.add(table);

            Font footerFont = FontFactory.getFont("Helvetica-Oblique", FontFactory.defaultEncoding, 10.0f, Font.UNDEFINED, null);

            Paragraph footer = new Paragraph("\nThis is a system generated document.", footerFont);

            footer.setAlignment(Element.ALIGN_CENTER);

            document.add(footer);

            // Closing the document finishes the file before it is offered to a viewer.
            document.close();
            writer.close();

            Toast.makeText(context,
                    "Statement PDF downloaded to Downloads folder", Toast.LENGTH_LONG).show();

            try {

                // The authority must match a provider declared as the package name plus
                // ".provider", or this call throws and the outer catch reports a failure.
                Uri pdfUri = FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName() + ".provider",
                        file);

                Intent intent = new Intent("android.intent.action.VIEW");

                intent.setDataAndType(pdfUri, "application/pdf");

                                // The read grant lets the viewer open the content URI.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {

                Toast.makeText(context,
                        "No PDF viewer found. Please install one to view the statement.", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {

            // Any other failure, including file or JSON errors, ends in a short failure toast.
            Log.e("@@@", e.getMessage());

            e.printStackTrace();

            Toast.makeText(context, "Failed to create PDF", Toast.LENGTH_SHORT).show();
        }

    }

}
