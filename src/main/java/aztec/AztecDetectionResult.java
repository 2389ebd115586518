package aztec;

import androidx.appcompat.widget.b0_2;

import barcode.ResultPoint;

import common.BitMatrix;

/**
 * Adds the compact flag, the data block count and the layer count to the bits and points passed to
 * super.
 */
public final class AztecDetectionResult extends b0_2 {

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
