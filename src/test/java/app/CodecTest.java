/*
 * Robolectric tests of the app's own decoding and parsing code: an Aztec reader fed through the
 * app's BitmapBinarizer, the binarizer's behaviour on small and low-contrast images, and the
 * ShapeData parser for Lottie JSON. Images come from grey, which draws a ZXing BitMatrix as a
 * grey-scale RGBLuminanceSource with a border. Each test therefore knows exactly which pixels are
 * dark.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import aztec.AztecReader;
import image.threshold.BitmapBinarizer;
import shape.ShapeDataParser;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

  /** A grey image of the matrix, scale pixels a module, with a light border of 4 modules. */
  static RGBLuminanceSource grey(BitMatrix bits, int scale) {
    // Uses the width for both sides, so the matrix must be square. A 21-module symbol at scale 4
    // becomes (21 + 8) * 4 = 116 pixels a side.
    int size = (bits.getWidth() + 8) * scale;
    int[] pixels = new int[size * size];
    for (int y = 0; y < size; y++) {
      for (int x = 0; x < size; x++) {
        // Takes 4 away to turn pixel position into module position. Border pixels get a negative
        // or too-large bx or by and stay light. At scale 4, pixel x = 17 gives 17 / 4 - 4 = 0, the
        // first module column.
        int bx = x / scale - 4;
        int by = y / scale - 4;
        boolean dark = bx >= 0 && by >= 0 && bx < bits.getWidth() && by < bits.getHeight() && bits.get(bx, by);
        // Dark and light are mid greys, not pure black and white, so the binarizer has to choose a
        // threshold.
        pixels[y * size + x] = dark ? 0xFF303030 : 0xFFC8C8C8;
      }
    }
    return new RGBLuminanceSource(size, size, pixels);
  }

  @Test
  public void aztecSymbolDecodesAndReportsItsPoints() throws Exception {
    // A width and height of 0 let the writer keep the symbol at its own size of one pixel per
    // module.
    BitMatrix symbol = new AztecWriter().encode("Aadhaar 123456789012", BarcodeFormat.AZTEC, 0, 0);
    List<ResultPoint> reported = new ArrayList<>();
    // The hint sets reported::add as the result-point callback, so every point the reader reports
    // while detecting is collected.
    Result result = new AztecReader().decode(new BinaryBitmap(new BitmapBinarizer(grey(symbol, 4))),
        Collections.singletonMap(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (ResultPointCallback) reported::add));
    assertEquals("Aadhaar 123456789012", result.getText());
    assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    // The reader must report four points, and they must be the same points, in the same order, as
    // the result returns.
    assertEquals(4, reported.size());
    assertEquals(reported, Arrays.asList(result.getResultPoints()));

    // A 30-module matrix with no dark modules gives a 152-pixel plain grey square. decode must
    // throw NotFoundException rather than return a result.
    BitMatrix blank = new BitMatrix(30);
    assertThrows(NotFoundException.class,
        () -> new AztecReader().decode(new BinaryBitmap(new BitmapBinarizer(grey(blank, 4)))));
  }

  @Test
  public void smallImagesUseOneThresholdAndCloseHistogramPeaksFail() throws Exception {
    // (6 + 8) * 2 = 28 pixels a side. Modules 0 to 2 cover pixels 8 to 13 and modules 3 to 5 cover
    // pixels 14 to 19.
    BitMatrix stripes = new BitMatrix(6, 6);
    stripes.setRegion(0, 0, 3, 6); // left half dark
    BitmapBinarizer binarizer = new BitmapBinarizer(grey(stripes, 2)); // 28 x 28: below the block size
    BitMatrix black = binarizer.getBlackMatrix();
    // Pixel 8 is in dark module 0, pixel 14 in light module 3, and pixel 2 in the left border.
    assertTrue(black.get(8, 14));
    assertFalse(black.get(14, 14));
    assertFalse(black.get(2, 14));
    // The single row read from row 14 must agree with the matrix: 8 and 13 mark the ends of the
    // dark band, 14 is light, and 20 is border.
    BitArray row = binarizer.getBlackRow(14, null);
    assertTrue(row.get(8) && row.get(13));
    assertFalse(row.get(14) || row.get(20));

    int[] lowContrast = new int[28 * 28]; // two greys one bucket apart: no valley between peaks
    for (int i = 0; i < lowContrast.length; i++) {
      // Even indices get 0x80 and odd ones 0x88. With 28 pixels a row, this makes vertical
      // stripes, and each grey covers exactly half the image.
      lowContrast[i] = i % 2 == 0 ? 0xFF808080 : 0xFF888888;
    }
    BitmapBinarizer flat = new BitmapBinarizer(new RGBLuminanceSource(28, 28, lowContrast));
    // The method reference delays the call, so the exception checked is the one from choosing the
    // threshold, not from the constructor.
    assertThrows(NotFoundException.class, flat::getBlackMatrix);
  }

  /**
   * Passes the string through Okio into Lottie's JsonReader at scale 1, so coordinates come back
   * unchanged. The cast depends on the parser returning ShapeData.
   */
  static ShapeData parse(String json) throws Exception {
    return (ShapeData) ShapeDataParser.instance.parse(
        JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes())))), 1f);
  }

  @Test
  public void shapeParsesIntoCurvesAndAClosingCurve() throws Exception {
    // A closed path with two vertices. v holds the vertices, i the in-tangents and o the
    // out-tangents, each tangent relative to its vertex.
    String path = "{\"c\":true,\"v\":[[0,0],[10,0]],\"i\":[[0,0],[-3,0]],\"o\":[[3,0],[0,0]]}";
    // The same shape must parse both on its own and wrapped in a one-element array.
    for (String json : new String[] {path, "[" + path + "]"}) {
      ShapeData shape = parse(json);
      assertTrue(shape.isClosed());
      assertEquals(new PointF(0, 0), shape.getInitialPoint());
      CubicCurveData first = shape.getCurves().get(0);
      // Control points come out absolute: 0 + 3 from o[0], and for the second, 10 + (-3) = 7 from
      // i[1].
      assertEquals(new PointF(3, 0), first.getControlPoint1());
      assertEquals(new PointF(7, 0), first.getControlPoint2());
      assertEquals(new PointF(10, 0), first.getVertex());
      // Because c is true, a closing curve runs from the last vertex back to the first. Its first
      // control point is 10 + o[1] = (10,0).
      CubicCurveData closing = shape.getCurves().get(1);
      assertEquals(new PointF(10, 0), closing.getControlPoint1());
      assertEquals(new PointF(0, 0), closing.getVertex());
    }
    // A shape with no vertices and no o array must be rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> parse("{\"c\":false,\"v\":[],\"i\":[]}"));
  }
}
