/*
 * Encodes data with ZXing's QRCodeWriter into a size-by-size bit matrix, then paints each module
 * in foregroundColor or backgroundColor to make an ARGB_8888 bitmap. Both colours are public and
 * may be changed after construction, up to the build call.
 */
package qr;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws text as a square QR code bitmap of size pixels. Only the text type ("TEXT_TYPE") is used,
 * so the extras bundle is not read.
 */
public final class QrCodeBuilder {
  public final String data;
  public final int size;
  public int foregroundColor = Color.BLACK;
  public int backgroundColor = Color.WHITE;

  public QrCodeBuilder(String data, Bundle extras, String type, int size) {
    this.data = data;
    this.size = size;
  }

  public Bitmap build() {
    BitMatrix matrix;
    try {
      matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size);
    } catch (WriterException e) {
      // An encoding failure, such as text too long for a QR code, is rethrown unchecked, so
      // callers need no try block.
      throw new IllegalArgumentException(e);
    }
    int[] pixels = new int[size * size];
    for (int y = 0; y < size; y++) {
      for (int x = 0; x < size; x++) {
        // Pixels are stored row by row at y * size + x; with size 400, point (5, 2) goes to index
        // 805.
        pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
      }
    }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
  }
}
