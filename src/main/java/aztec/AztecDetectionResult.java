/*
 * Extends DetectorResult with three Aztec symbol properties: whether the symbol is compact, its
 * number of data blocks, and its number of layers.
 */
package aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectionResult extends DetectorResult {

  public final boolean compact;
  public final int dataBlocks;
  public final int layers;

  public AztecDetectionResult(BitMatrix bits, ResultPoint[] points, boolean compact, int dataBlocks, int layers) {
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.layers = layers;
  }
}
