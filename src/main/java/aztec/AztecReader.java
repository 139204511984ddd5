/*
 * Finds and decodes an Aztec symbol in a binarized image and wraps the text, raw bytes and corner
 * points in a Result. Detection is tried with detect(false) and, if that yields no decoded result,
 * again with detect(true) on the same detector. If both tries fail, an exception from the first
 * try takes precedence over one from the second. The points go to an optional callback hint, and
 * byte segments and the error-correction level become result metadata when present.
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

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {
    // The first attempt's failures are held here so that, if the second attempt also fails, they
    // are thrown instead of its error.
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    Detector detector = new Detector(image.getBlackMatrix());
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      notFoundException = e;
    } catch (FormatException e) {
      formatException = e;
    }
    // The second attempt runs only when the first left no decoder result.
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // The first attempt's NotFoundException wins, then its FormatException, and the second
        // attempt's error is rethrown only if neither exists.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }

    // points was set by whichever detect call led to the decoded result.
    if (hints != null) {
      ResultPointCallback rpcb =
          (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.getText(),
                                decoderResult.getRawBytes(),
                                decoderResult.getNumBits(),
                                points,
                                BarcodeFormat.AZTEC,
                                System.currentTimeMillis());
    // Each piece of metadata is attached only when the decoder supplied it.
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * No state is kept between calls, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
