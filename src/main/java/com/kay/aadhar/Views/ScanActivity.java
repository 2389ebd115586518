/*
 * Starts the camera app as soon as it is created, decodes the returned photo when the result comes
 * back, hands any text to AadhaarDetail and always finishes itself afterwards. decode turns the
 * bitmap into ARGB pixels, binarizes them with BitmapBinarizer and tries the QR reader first, then
 * the Aztec reader, returning the first text found.
 */
package com.kay.aadhar.Views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.qrcode.QRCodeReader;

import aztec.AztecReader;
import base.BaseActivity;
import image.threshold.BitmapBinarizer;

/**
 * Asks the camera app for a photo of the card and reads its QR (or Aztec) code.
 */
public class ScanActivity extends BaseActivity {
  public static final int REQUEST_CODE = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Without EXTRA_OUTPUT the camera returns only a small bitmap in the "data" extra; a cancelled
    // capture gives null data, which ends in the no-code toast.
    Bitmap photo = data == null ? null : data.getParcelableExtra("data");
    String text = photo == null ? null : decode(photo);
    if (text == null) {
      Toast.makeText(this, R.string.no_code, Toast.LENGTH_LONG).show();
    } else {
      startActivity(new Intent(this, AadhaarDetail.class).putExtra("qr", text));
    }
    finish();
  }

  /** The text of the first code found, or null. */
  static String decode(Bitmap photo) {
    int width = photo.getWidth();
    int height = photo.getHeight();
    // One int per pixel, row by row; the stride equals width, so rows are packed with no gaps.
    int[] pixels = new int[width * height];
    photo.getPixels(pixels, 0, width, 0, 0, width, height);
    BinaryBitmap image = new BinaryBitmap(new BitmapBinarizer(new RGBLuminanceSource(width, height, pixels)));
    for (Reader reader : new Reader[] {new QRCodeReader(), new AztecReader()}) {
      try {
        // The same binary image is reused by the second reader when the first throws.
        return reader.decode(image).getText();
      } catch (ReaderException e) {
        // not this kind of code: try the next reader
      }
    }
    return null;
  }
}
