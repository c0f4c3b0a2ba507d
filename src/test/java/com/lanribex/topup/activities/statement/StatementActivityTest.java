/*
 * Tests the transaction statement: the default period, a widened period picked on the date dialog,
 * opening an entry, the PDF download, the empty result and a refused request. signIn seeds two
 * history entries through TopUpServer.record. The "Top Up" entry carries JSON details. The
 * "Withdraw" entry is back-dated so it falls outside the default period. open builds the screen
 * and waits for its progress dialog to close.
 */
package com.lanribex.topup.activities.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.TopUpServer;

public class StatementActivityTest extends ServerTest {
    private JSONObject rahim;

    @Before
    public void signIn() throws Exception {
        rahim = server.users.get("rahim");
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(rahim)).commit();
        TopUpServer.record(rahim, "Top Up", 100, "Success", "{\"number\":\"01711000001\"}");
        // record returns the stored entry, so its created_at can be overwritten in place to push
        // it out of the default period.
        TopUpServer.record(rahim, "Withdraw", 250, "Pending", "To bank").put("created_at", "2024-01-15 10:00:00");
    }

    private StatementActivity open() throws Exception {
        StatementActivity activity = Robolectric.buildActivity(StatementActivity.class).setup().get();
        waitUntil(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void theStatementListsTheChosenPeriod() throws Exception {
        StatementActivity activity = open();
        // Only the undated "Top Up" entry falls in the default period. Its JSON details are parsed
        // into a map keyed by field.
        assertEquals(1, activity.historyItems.size());
        assertEquals("01711000001", activity.historyItems.get(0).details.get("number"));

        activity.fromDateView.performClick();
        // Clicking the from-date view opens a DatePickerDialog. The month passed to updateDate is
        // zero-based, so 0 is January.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date callback runs on the main looper. Idling applies it before the search is
        // pressed.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(com.lanribex.topup.R.id.search_button).performClick();
        waitUntil(() -> activity.historyItems.size() == 2);

        // The period line shows the picked start date and the screen's unchanged end date. The
        // back-dated withdrawal now appears, with its amount written to two decimals.
        assertEquals("Statement Period: 2024-01-01 to " + activity.toDate, activity.periodText.getText().toString());
        assertEquals("Withdraw", activity.historyItems.get(1).type);
        assertEquals("250.00", activity.historyItems.get(1).amount);
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(2, activity.historyAdapter.getItemCount());

        activity.historyView.measure(0, 0);
        activity.historyView.layout(0, 0, 480, 800);
        // The second row is the withdrawal. Its HistoryActivity intent ends with that entry's
        // plain-text details.
        activity.historyView.getChildAt(1).performClick();
        Intent entry = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), entry.getComponent().getClassName());
        assertTrue(entry.getStringExtra("text").endsWith("Details: To bank"));
    }

    @Test
    public void theStatementDownloadsAsAPdfAndOpens() throws Exception {
        // The PDF header reads these static user fields, so they are set before the screen is
        // opened.
        MainActivity.userName = "Rahim Uddin";
        MainActivity.userNumber = "01711000000";
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Robolectric's external storage root is pointed at the parent of the public Downloads
        // directory, so the file the screen writes lands where the test then reads it.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        StatementActivity activity = open();

        activity.downloadButton.performClick();

        assertEquals("Statement PDF downloaded to Downloads folder", ShadowToast.getTextOfLatestToast());
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // The view intent carries a content URI with this authority. Its last path segment is the
        // file name inside Downloads.
        assertEquals("com.lanribex.topup.provider", view.getData().getAuthority());
        PdfReader reader = new PdfReader(new File(downloads, view.getData().getLastPathSegment()).getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        assertTrue(text, text.contains("Name: Rahim Uddin"));
        assertTrue(text, text.contains("Top Up"));
        // The "Top Up" entry's JSON details are printed in the PDF as key: value pairs.
        assertTrue(text, text.contains("number: 01711000001"));
    }

    @Test
    public void anEmptyPeriodShowsTheServersWordAndNoDownload() throws Exception {
        // Without a history array the server answers with no transactions. The list gives way to
        // the empty view and the download button becomes invisible.
        rahim.remove("history");
        StatementActivity activity = open();

        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, activity.downloadButton.getVisibility());
        assertTrue(activity.messageDialog.isShowing());
        assertTrue(activity.messageDialog.messageText.getText().toString().startsWith("No transactions"));
    }

    @Test
    public void aRefusedRequestShowsTheErrorLayoutAndMessage() throws Exception {
        // Clearing the server's tokens invalidates the one stored in signIn. The screen then swaps
        // its content for the error layout and shows the server's message.
        server.tokens.clear();
        StatementActivity activity = open();

        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
        assertEquals("Unauthenticated.", activity.responseMsg.messageText.getText().toString());
    }
}
