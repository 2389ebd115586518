/*
 * Turns a luminance image into black and white bits for barcode decoding. getBlackMatrix builds
 * the whole-image matrix once and caches it. Images at least 40 pixels on each side get one
 * threshold per 8x8 block, averaged over a 5x5 neighbourhood of blocks; smaller images get one
 * global threshold from a sampled histogram. getBlackRow thresholds one row from its own histogram
 * after a sharpening filter. Both histogram paths call prepareBuffers first, which clears the
 * shared 32-bucket histogram and grows the shared row buffer, and then pick the cut with
 * triangleThreshold.
 */
package image.threshold;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public final class BitmapBinarizer extends Binarizer {

  /**
   * Zero-length start value, so the first prepareBuffers call always allocates a real buffer.
   */
  public static final byte[] EMPTY_BYTES = new byte[0];

  /**
   * Each of the 32 buckets covers 8 luminance levels (pixel >> 3), so 0..255 maps to buckets
   * 0..31; it is reused across calls and holds valid counts only after prepareBuffers has cleared
   * it.
   */
  public final int[] histogram;

  /**
   * Handed to getRow for reuse; prepareBuffers only ever grows it.
   */
  public byte[] rowBuffer;

  /**
   * Filled on the first getBlackMatrix call; every later call returns this same matrix without
   * recomputing.
   */
  public BitMatrix cachedBinarized;


  public BitmapBinarizer(LuminanceSource source) {
    super(source);
    this.rowBuffer = EMPTY_BYTES;
    this.histogram = new int[32];
  }

  @Override
  public BitMatrix getBlackMatrix() {
    if (this.cachedBinarized != null) {
      return this.cachedBinarized;
    }
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    int height = source.getHeight();
    // Images of at least 40x40 use per-block thresholds; smaller ones use one global threshold.
    if (width >= 40 && height >= 40) {
      byte[] matrix = source.getMatrix();
      // Block count is width / 8 rounded up, e.g. width 45 gives 5 + 1 = 6 blocks.
      int subWidth = width >> 3;
      if ((width & 7) != 0) {
        subWidth++;
      }
      int subHeight = height >> 3;
      if ((height & 7) != 0) {
        subHeight++;
      }
      int[][] blackPoints = new int[subHeight][subWidth];
      // Offsets are clamped so a trailing block still reads a full 8x8 square; with width 45 the
      // sixth block starts at x 37, not 40, overlapping the fifth.
      int maxYOffset = height - 8;
      int maxXOffset = width - 8;
      for (int y = 0; y < subHeight; y++) {
        int yOffset = y << 3;
        if (yOffset > maxYOffset) {
          yOffset = maxYOffset;
        }
        for (int x = 0; x < subWidth; x++) {
          int xOffset = x << 3;
          if (xOffset > maxXOffset) {
            xOffset = maxXOffset;
          }
          int sum = 0, min = 0xFF, max = 0;
          for (int yy = 0, offset = yOffset * width + xOffset; yy < 8; yy++, offset += width) {
            for (int xx = 0; xx < 8; xx++) {
              int pixel = matrix[offset + xx] & 0xff;
              sum += pixel;
              if (pixel < min) {
                min = pixel;
              }
              if (pixel > max) {
                max = pixel;
              }
            }
            // Once a row gives a spread above 24 the block is known to have contrast, so the
            // remaining rows are only summed; this loop leaves yy at 8, which also ends the outer
            // loop.
            if (max - min > 24) {

              for (yy++, offset += width; yy < 8; yy++, offset += width) {
                for (int xx = 0; xx < 8; xx++) {
                  sum += matrix[offset + xx] & 0xff;
                }
              }
            }
          }

          // Sum of 64 pixels shifted right by 6 is their mean.
          int average = sum >> 6;
          // Flat block: use half its minimum, unless the left and upper blocks exist and their
          // weighted mean (left counted twice) exceeds that minimum. Example: left 100, up 80,
          // up-left 60 give (200 + 80 + 60) / 4 = 85; with min 70 the threshold becomes 85, with
          // min 90 it stays 45.
          if (max - min <= 24) {

            average = min / 2;
            if (y > 0 && x > 0) {

              int bp = (blackPoints[y][x - 1] * 2 + blackPoints[y - 1][x] + blackPoints[y - 1][x - 1]) / 4;
              if (min < bp) {
                average = bp;
              }
            }
          }
          blackPoints[y][x] = average;
        }
      }
      BitMatrix bits = new BitMatrix(width, height);

      for (int y = 0; y < subHeight; y++) {
        int yOffset = y << 3;
        if (yOffset > maxYOffset) {
          yOffset = maxYOffset;
        }
        // Clamps the centre of the 5x5 window to [2, subHeight - 3] so rows top - 2 .. top + 2
        // exist; height >= 40 guarantees at least 5 block rows. With subHeight 6, y 0 maps to 2
        // and y 5 to 3.
        int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
        for (int x = 0; x < subWidth; x++) {
          int xOffset = x << 3;
          if (xOffset > maxXOffset) {
            xOffset = maxXOffset;
          }
          int left = x < 2 ? 2 : Math.min(x, subWidth - 3);
          int sum = 0;
          for (int z = -2; z <= 2; z++) {
            int[] blackRow = blackPoints[top + z];
            sum += blackRow[left - 2];
            sum += blackRow[left - 1];
            sum += blackRow[left];
            sum += blackRow[left + 1];
            sum += blackRow[left + 2];
          }
          // Mean of the 25 neighbouring block thresholds.
          int average = sum / 25;

          for (int yy = 0, offset = yOffset * width + xOffset; yy < 8; yy++, offset += width) {
            for (int xx = 0; xx < 8; xx++) {
              // In this path a pixel equal to the threshold counts as black.
              if ((matrix[offset + xx] & 0xFF) <= average) {
                bits.set(xOffset + xx, yOffset + yy);
              }
            }
          }
        }
      }
      this.cachedBinarized = bits;
    } else {

      BitMatrix bits = new BitMatrix(width, height);

      prepareBuffers(width);
      int[] localBuckets = this.histogram;

      // Samples the rows at 1/5, 2/5, 3/5 and 4/5 of the height, taking only the middle three
      // fifths of each; with height 20 these are rows 4, 8, 12 and 16.
      for (int y = 1; y < 5; y++) {
        int row = height * y / 5;
        byte[] localLuminances = source.getRow(row, this.rowBuffer);
        int right = (width << 2) / 5;
        for (int x = width / 5; x < right; x++) {
          int pixel = localLuminances[x] & 0xff;
          localBuckets[pixel >> 3]++;
        }
      }
      // May throw NotFoundException unchecked when the histogram has no two distinct peaks;
      // cachedBinarized then stays null.
      int blackPoint = triangleThreshold(localBuckets);

      byte[] localLuminances = source.getMatrix();
      for (int y = 0; y < height; y++) {
        int offset = y * width;
        for (int x = 0; x < width; x++) {
          int pixel = localLuminances[offset + x] & 0xff;
          // Unlike the block path, a pixel equal to the threshold stays white here.
          if (pixel < blackPoint) {
            bits.set(x, y);
          }
        }
      }
      this.cachedBinarized = bits;
    }
    return this.cachedBinarized;
  }

  @Override
  public BitArray getBlackRow(int y, BitArray row) {
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    // A caller's row is reused only if wide enough, and then every word is zeroed so old bits
    // don't survive.
    if (row == null || row.getSize() < width) {
      row = new BitArray(width);
    } else {
      for (int i = 0, length = row.getBitArray().length; i < length; i++) {
        row.getBitArray()[i] = 0;
      }
    }

    this.prepareBuffers(width);
    byte[] localLuminances = source.getRow(y, this.rowBuffer);
    int[] localBuckets = this.histogram;
    for (int x = 0; x < width; x++) {
      int pixel = localLuminances[x] & 0xff;
      localBuckets[pixel >> 3]++;
    }
    int blackPoint = triangleThreshold(localBuckets);

    // With fewer than 3 pixels there are no neighbours for the filter, so raw values are compared.
    if (width < 3) {

      for (int x = 0; x < width; x++) {
        if ((localLuminances[x] & 0xff) < blackPoint) {
          row.set(x);
        }
      }
    } else {
      // Sharpening filter (4 * centre - left - right) / 2; e.g. 100, 80, 100 gives (320 - 200) / 2
      // = 60. The first and last pixels are never marked.
      int left = localLuminances[0] & 0xff;
      int center = localLuminances[1] & 0xff;
      for (int x = 1; x < width - 1; x++) {
        int right = localLuminances[x + 1] & 0xff;

        if (((center << 2) - left - right) / 2 < blackPoint) {
          row.set(x);
        }
        left = center;
        center = right;
      }
    }
    return row;
  }

  public final void prepareBuffers(int width) {
    // Only grows, so a wider earlier row keeps its larger buffer.
    if (this.rowBuffer.length < width) {
      this.rowBuffer = new byte[width];
    }
    int[] localBuckets = this.histogram;
    for (int x = 0; x < 32; x++) {
      localBuckets[x] = 0;
    }
  }

  // Picks a threshold in the valley between the two highest peaks of the histogram.
  public static int triangleThreshold(int[] buckets) {
    int arrayLength = buckets.length;

    int maxIndex = 0;
    int maxVal = 0;
    int secondMaxVal = 0;
    for (int i = 0; i < arrayLength; i++) {
      if (buckets[i] > maxVal) {
        maxIndex = i;
        maxVal = buckets[i];
      }
      if (buckets[i] > secondMaxVal) {
        secondMaxVal = buckets[i];
      }
    }

    int firstPeak = 0;
    int firstPeakScore = 0;
    // The second peak scores count times squared distance from the tallest bucket, so a smaller
    // distant peak beats a tall neighbour: tallest at 5, bucket 25 with 10 scores 4000, bucket 7
    // with 500 scores 2000.
    for (int i = 0; i < arrayLength; i++) {
      int distance = i - maxIndex;
      int score = buckets[i] * distance * distance;
      if (score > firstPeakScore) {
        firstPeak = i;
        firstPeakScore = score;
      }
    }

    // Orders the peaks so firstPeak is the darker, lower index.
    if (firstPeak > maxIndex) {
      int temp = maxIndex;
      maxIndex = firstPeak;
      firstPeak = temp;
    }
    // Peaks 2 or fewer buckets apart (32 / 16) show too little contrast to split.
    if (maxIndex - firstPeak <= arrayLength / 16) {
      throw sneakyThrow(NotFoundException.getNotFoundInstance());
    }

    int bestValley = maxIndex - 1;
    int thresholdPoint = -1;
    // Scans the buckets between the peaks, favouring low counts far from both peaks.
    for (int i = maxIndex - 1; i > firstPeak; i--) {
      int fromFirst = i - firstPeak;
      int newVal = (secondMaxVal - buckets[i]) * ((maxIndex - i) * (fromFirst * fromFirst));
      if (newVal > thresholdPoint) {
        thresholdPoint = newVal;
        bestValley = i;
      }
    }
    // Bucket index times 8 returns to luminance, e.g. bucket 12 gives 96.
    return bestValley << 3;
  }

  @Override
  public Binarizer createBinarizer(LuminanceSource source) {
    // Each source gets a fresh instance, so no cache or buffer is shared with this one.
    return new BitmapBinarizer(source);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the checked exception leaves unchanged; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }

}
