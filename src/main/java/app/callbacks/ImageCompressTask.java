package app.callbacks;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;

import java.io.ByteArrayOutputStream;

// Scales the picked bitmap to fit 1024 px and hands it back as a Base64 JPEG.
public final class ImageCompressTask extends AsyncTask {
    /**
     * The screen that receives the encoded string once the background work is done.
     */
    public final BankAddMoneyActivity activity;

    public ImageCompressTask(BankAddMoneyActivity bankAddMoneyActivity) {
        this.activity = bankAddMoneyActivity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap[] bitmaps = (Bitmap[]) params;
        Bitmap bitmap = bitmaps[0];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The smaller ratio keeps the aspect ratio. For example, 2048x1536 gives min(0.5, 0.667) =
        // 0.5 and becomes 1024x768, while 512x512 gives 2.0 and is enlarged to 1024x1024.
        float scale = Math.min(1024f / width, 1024f / height);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 80 out of 100.
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        // Base64.DEFAULT breaks lines every 76 characters.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public final void onPostExecute(Object result) {
        BankAddMoneyActivity bankAddMoneyActivity = this.activity;
        // Runs on the UI thread after encoding; the string is stored first so that
        // updateSubmitState sees a screenshot is present.
        bankAddMoneyActivity.screenshot = (String) result;
        bankAddMoneyActivity.updateSubmitState();
    }
}
