package o;

/**
 * Written for o/EnrollmentState (a copy of ZXing's DataMatrix SymbolInfo144),
 * whose base, ZXing's SymbolInfo, has its eight-value constructor package-private. Stores the
 * symbol's shape and Reed-Solomon block sizes; by default the data splits into dataCapacity /
 * rsBlockData interleaved blocks of rsBlockData codewords each, which a subclass may override.
 */
abstract class BlockLayoutInfo {
  final boolean rectangular;
  final int dataCapacity;
  final int errorCodewords;
  final int matrixWidth;
  final int matrixHeight;
  final int dataRegions;
  final int rsBlockData;
  final int rsBlockError;

  BlockLayoutInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth,
                  int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
    this.rectangular = rectangular;
    this.dataCapacity = dataCapacity;
    this.errorCodewords = errorCodewords;
    this.matrixWidth = matrixWidth;
    this.matrixHeight = matrixHeight;
    this.dataRegions = dataRegions;
    this.rsBlockData = rsBlockData;
    this.rsBlockError = rsBlockError;
  }

  public int getBlockCount() {
    return dataCapacity / rsBlockData;
  }

  public int getBlockDataLength(int blockIndex) {
    return rsBlockData;
  }
}
