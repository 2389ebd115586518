package aztec;

import androidx.appcompat.widget.b0_2;

import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.DecodeHint;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import common.DecoderResult;

import decoder.Decoder;

import detector.Detector;

public final class AztecReader implements Reader {

  @Override
  public Result decode(b0_2 image, Map<DecodeHint, ?> hints) {
    AztecDetectionResult detectionResult = null;
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    FormatException formatException = null;
    NotFoundException notFoundException = null;
    try {
      // One detector serves both attempts. A failure of detect(false) is stored, not thrown, so
      // detect(true) still gets a try.
      Detector detector = new Detector(image.f());
      try {
        detectionResult = detector.detect(false);
        points = (ResultPoint[]) detectionResult.c;
        decoderResult = new Decoder().decode(detectionResult);
      } catch (FormatException e) {
        formatException = e;
        // continue
      } catch (NotFoundException e) {
        notFoundException = e;
        // continue
      }
      if (decoderResult == null) {
        try {
          detectionResult = detector.detect(true);
          points = (ResultPoint[]) detectionResult.c;
          decoderResult = new Decoder().decode(detectionResult);
        } catch (FormatException | NotFoundException e) {
          // When both attempts fail, the exception from the first attempt is thrown, not the one
          // from the second.
          if (formatException != null) {
            throw formatException;
          }
          if (notFoundException != null) {
            throw notFoundException;
          }
          throw e;
        }
      }
      // This is reached only after a decode succeeded, so points comes from the same detection as
      // decoderResult.
      if (hints != null) {
        ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
        if (callback != null) {
          for (ResultPoint point : points) {
            callback.foundPossibleResultPoint(point);
          }
        }
      }
      Result result = new Result(
          decoderResult.text, decoderResult.rawBytes, decoderResult.numBits, points, BarcodeFormat.AZTEC, System.currentTimeMillis());
      List byteSegments = decoderResult.byteSegments;
      if (byteSegments != null) {
        result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }
      String ecLevel = decoderResult.ecLevel;
      if (ecLevel != null) {
        result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }
      return result;
    } catch (Throwable thrown) {
      // Passes checked exceptions on unchanged without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * The cast is unchecked and erased, so the throwable leaves with its own type. The return type
   * only lets callers write "throw".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
