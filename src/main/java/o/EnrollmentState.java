/*
 * Fixes a layout of ten blocks, with data length 156 for indices up to 8 and 155 after that.
 */
package o;

final class EnrollmentState extends BlockLayoutInfo {
  EnrollmentState() {
    super(false, 1558, 620, 22, 22, 36, -1, 62);
  }

  @Override
  public int getBlockCount() {
    return 10;
  }

  @Override
  public int getBlockDataLength(int blockIndex) {
    if (blockIndex <= 8) {
      return 156;
    }
    return 155;
  }
}
