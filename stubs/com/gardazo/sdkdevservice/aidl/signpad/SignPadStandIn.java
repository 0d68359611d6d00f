package com.gardazo.sdkdevservice.aidl.signpad;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;

import java.nio.ByteBuffer;

/**
 * Stand-in for the sign pad module of the device service. startSign reports, in the caller's call,
 * onSignStart, then the signature the cardholder drew (signature, set by the test) packed by
 * encodeJbig under "signature" in onSignCompleted, or onError(ERROR_NO_SIGNATURE) when nothing was
 * drawn, then onSignEnd. The packing is the bi-level image without compression: width and height
 * as 4-byte big-endian ints, then each row one bit a pixel, most significant first, 1 for ink: an
 * opaque (at least half alpha) dark (below half brightness) pixel, rows padded to whole bytes.
 * decodeJbig unpacks it to black on white.
 */
public class SignPadStandIn extends SignPad.SignPadStub {
    public static final int ERROR_NO_SIGNATURE = 1;

    public volatile Bitmap signature;

    public void startSign(Bundle param, SignListener listener) throws RemoteException {
        listener.onSignStart();
        Bitmap drawn = signature;
        if (drawn == null) {
            listener.onError(ERROR_NO_SIGNATURE, "nothing signed");
        } else {
            Bundle result = new Bundle();
            result.putByteArray("signature", encodeJbig(drawn));
            listener.onSignCompleted(result);
        }
        listener.onSignEnd();
    }

    public boolean isReady() {
        return true;
    }

    public byte[] encodeJbig(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int stride = (w + 7) / 8;
        ByteBuffer out = ByteBuffer.allocate(8 + stride * h).putInt(w).putInt(h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) >= 128 && Color.red(c) + Color.green(c) + Color.blue(c) < 3 * 128) {
                    int at = 8 + y * stride + x / 8;
                    out.put(at, (byte) (out.get(at) | (0x80 >> (x % 8))));
                }
            }
        }
        return out.array();
    }

    public Bitmap decodeJbig(byte[] data) {
        if (data == null || data.length < 8) {
            return null;
        }
        ByteBuffer in = ByteBuffer.wrap(data);
        int w = in.getInt();
        int h = in.getInt();
        int stride = (w + 7) / 8;
        if (w <= 0 || h <= 0 || data.length < 8 + (long) stride * h) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean dark = (data[8 + y * stride + x / 8] & (0x80 >> (x % 8))) != 0;
                bitmap.setPixel(x, y, dark ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
