package com.dranotix.presence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.lib.OTPAlgorithm;
import com.dranotix.lib.TOTP;
import com.dranotix.presence.time.SecureEntryClock;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the entry barcode of a ticket from its secure token.
 * <p>
 * A secure token is Base64 of a JSON object {"b": barcode, "k": Base64 key}. With a key the shown
 * code rotates: every {@link #STEP_SECONDS} seconds it becomes
 * {@code barcode::password::timestamp}, the password being the time-based one-time password of the
 * key at the secure-entry clock's time. A token that is not of this form is shown as a plain
 * barcode. Tickets of third parties are drawn as QR codes, the others as PDF417.
 */
public class SecureEntryView extends LinearLayout {

    private static final String TAG = "SecureEntryView";
    static final int STEP_SECONDS = 15;
    private static final int DIGITS = 6;
    private static final int PDF417_WIDTH = 900;
    private static final int PDF417_HEIGHT = 300;
    private static final int QR_SIZE = 500;

    private final QrCodeView barcodeImage;
    private final TextView subtitleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::refreshAndSchedule;

    private String barcode;
    private byte[] key;
    private boolean qrCode;
    private boolean animationEnabled;
    private long shownStep = -1;
    private String shownContent;

    public SecureEntryView(Context context) {
        this(context, null);
    }

    public SecureEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        barcodeImage = new QrCodeView(context);
        barcodeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        barcodeImage.setAdjustViewBounds(true);
        addView(barcodeImage, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setVisibility(GONE);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setToken(String token) {
        setToken(token, false);
    }

    /**
     * @param token        the secure token, or a plain barcode
     * @param isThirdParty draw a QR code instead of PDF417
     */
    public void setToken(String token, boolean isThirdParty) {
        qrCode = isThirdParty;
        barcode = token;
        key = null;
        if (token != null) {
            try {
                String json = new String(Base64.decode(token, Base64.DEFAULT), "UTF-8");
                JSONObject object = new JSONObject(json);
                barcode = object.getString("b");
                String encodedKey = object.optString("k", "");
                key = encodedKey.isEmpty() ? null : Base64.decode(encodedKey, Base64.DEFAULT);
            } catch (IllegalArgumentException | JSONException | java.io.UnsupportedEncodingException e) {
                // not a secure token: the text itself is the barcode
                barcode = token;
                key = null;
            }
        }
        shownStep = -1;
        shownContent = null;
        refresh();
        if (animationEnabled) {
            schedule();
        }
    }

    public void setPdf417Subtitle(String subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? GONE : VISIBLE);
    }

    /** Starts rotating the code with the clock (only codes with a key change). */
    public void enableAnimation() {
        animationEnabled = true;
        schedule();
    }

    /** What the barcode currently encodes, or null when there is nothing to show. */
    public String getShownContent() {
        return shownContent;
    }

    /** The text a scanner reads at {@code epochMillis}. */
    String contentAt(long epochMillis) {
        if (barcode == null) {
            return null;
        }
        if (key == null) {
            return barcode;
        }
        long seconds = epochMillis / 1000;
        String password = TOTP.generate(key, OTPAlgorithm.SHA1, seconds, STEP_SECONDS, DIGITS);
        long stepStart = seconds - seconds % STEP_SECONDS;
        return barcode + "::" + password + "::" + stepStart;
    }

    private void refresh() {
        long now = SecureEntryClock.getInstance(getContext()).now();
        long step = key == null ? 0 : now / 1000 / STEP_SECONDS;
        if (step == shownStep && shownContent != null) {
            return;
        }
        shownStep = step;
        shownContent = contentAt(now);
        barcodeImage.setImageBitmap(shownContent == null ? null : render(shownContent));
    }

    private Bitmap render(String content) {
        try {
            BarcodeFormat format = qrCode ? BarcodeFormat.QR_CODE : BarcodeFormat.PDF_417;
            int width = qrCode ? QR_SIZE : PDF417_WIDTH;
            int height = qrCode ? QR_SIZE : PDF417_HEIGHT;
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "Cannot draw barcode: " + e.getMessage());
            return null;
        }
    }

    private void schedule() {
        handler.removeCallbacks(ticker);
        if (key != null && isAttachedToWindow()) {
            handler.postDelayed(ticker, 1000);
        }
    }

    private void refreshAndSchedule() {
        refresh();
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationEnabled) {
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
