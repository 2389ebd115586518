/*
 * Decodes an Aztec symbol from a binary bitmap. It first detects and decodes the symbol as seen,
 * then retries with mirrored detection if that fails. A successful result is built with its
 * points, text, raw bytes and bit count. Any NEED_RESULT_POINT_CALLBACK hint is told about each
 * point. Byte segments and error-correction level are added as metadata when the decoder supplies
 * them.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {

  @Override
  public Result decode(BinaryBitmap image) {
    // With no hints there is no point callback.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) {
    AztecDetectorResult detectionResult = null;
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    FormatException formatException = null;
    NotFoundException notFoundException = null;
    try {
      Detector detector = new Detector(image.getBlackMatrix());
      try {
        // The argument false means the symbol is read unmirrored.
        detectionResult = detector.detect(false);
        points = detectionResult.getPoints();
        decoderResult = new Decoder().decode(detectionResult);
      } catch (FormatException e) {
        formatException = e;
        // continue
      } catch (NotFoundException e) {
        notFoundException = e;
        // continue
      }
      // The mirrored pass runs only if the first pass produced no decoder result.
      if (decoderResult == null) {
        try {
          detectionResult = detector.detect(true);
          points = detectionResult.getPoints();
          decoderResult = new Decoder().decode(detectionResult);
        } catch (FormatException | NotFoundException e) {
          // If both passes fail, the first pass's error is reported, FormatException before
          // NotFoundException. For example, a NotFoundException first and a FormatException on the
          // retry leaves the NotFoundException thrown.
          if (formatException != null) {
            throw formatException;
          }
          if (notFoundException != null) {
            throw notFoundException;
          }
          throw e;
        }
      }
      if (hints != null) {
        ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (callback != null) {
          // These are the points from whichever pass succeeded.
          for (ResultPoint point : points) {
            callback.foundPossibleResultPoint(point);
          }
        }
      }
      Result result = new Result(
          decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
      List byteSegments = decoderResult.getByteSegments();
      if (byteSegments != null) {
        result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }
      String ecLevel = decoderResult.getECLevel();
      if (ecLevel != null) {
        result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }
      return result;
    } catch (Throwable thrown) {
      // Passes checked exceptions on unchanged without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The reader keeps no state between calls, so there is nothing to reset.
   */
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * T is inferred as unchecked at the call site, so the cast is erased and the original Throwable
   * is thrown as it is.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
