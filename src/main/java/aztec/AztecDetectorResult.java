/*
 * Holds what Aztec detection found beyond the base result's bit matrix and corner points: whether
 * the symbol is compact, its data block count and its layer count, all fixed at construction and
 * only read back afterwards.
 */
package aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * <p>Extends {@link DetectorResult} to add more data specific to Aztec.</p>
 *
 */
public final class AztecDetectorResult extends DetectorResult {

  private final boolean compact;
  private final int dataBlocks;
  private final int layers;

  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int dataBlocks,
                             int layers) {
    // Bits and points go to DetectorResult unchanged, and the three Aztec values are stored
    // without checks.
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.layers = layers;
  }

  public int getDataBlockCount() {
    return dataBlocks;
  }

  public int getLayerCount() {
    return layers;
  }

  public boolean isCompact() {
    return compact;
  }

}
