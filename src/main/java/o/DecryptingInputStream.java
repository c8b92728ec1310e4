/*
 * Wraps a byte stream of whole 16-byte cipher blocks and returns their decrypted bytes one at a
 * time. Every read path goes through fillBlock, which fetches the next block from the wrapped
 * stream only when the current one is used up. It decrypts that block with decryptBlock and sets
 * position and limit over the result. One byte is read ahead after each block, so the final block
 * can be recognised and its padding dropped. Round keys come from CipherTables.expandKey and the
 * column order from the inverted permutation; mark and reset do nothing.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
   /**
    * Shared lookup tables taken from CipherTables; t0 to t3 serve the middle rounds and the
    * inverse S-box serves the last round.
    */
   private static final byte[] inverseSbox;
   private static final int[] t0;
   private static final int[] t1;
   private static final int[] t2;
   private static final int[] t3;
   private final int rounds;
   /**
    * decryptBlock reads 4 × (rounds + 1) of these words, so rounds 10 needs 44.
    */
   private final int[] roundKeys;
   /**
    * Row r, column c names which state word supplies byte r of output word c.
    */
   private final byte[][] invMix;
   /**
    * Scratch words reused by every decryptBlock call.
    */
   private final int[] state;
   private final byte[] block;
   private final byte[] decrypted;
   /**
    * Integer.MAX_VALUE means no byte has been read ahead yet; -1 means the wrapped stream has
    * ended.
    */
   private int lookahead;
   private int position;
   private int limit;

   public DecryptingInputStream(InputStream stream, int rounds, byte[] key, byte[][] permutation) {
      super(stream);
      this.state = new int[4];
      this.block = new byte[16];
      this.decrypted = new byte[16];
      this.lookahead = Integer.MAX_VALUE;
      // position and limit start at 16, so the first read triggers loading a block.
      this.position = 16;
      this.limit = 16;
      this.rounds = rounds;
      this.roundKeys = CipherTables.expandKey(key, rounds);
      this.invMix = invert(permutation);
   }

   @Override
   public int read() throws IOException {
      this.fillBlock();
      if (this.position >= this.limit) {
         return -1;
      } else {
         byte[] source = this.decrypted;
         int index = this.position++;
         // Masking with & 255 returns 0 to 255, so a decrypted 0xFF is not confused with the -1
         // end marker.
         return source[index] & 255;
      }
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      int end = offset + length;

      for(int i = offset; i < end; ++i) {
         this.fillBlock();
         if (this.position >= this.limit) {
            // Returns the bytes copied so far, i - offset; for example offset 2, length 10 and a
            // stop at i 6 give 4.
            return i == offset ? -1 : length - (end - i);
         }

         byte[] source = this.decrypted;
         int index = this.position++;
         buffer[i] = source[index];
      }

      return length;
   }

   @Override
   public long skip(long count) throws IOException {
      long skipped;
      // Skips by reading byte by byte, so every skipped block is still decrypted; it stops early
      // at the end of the stream.
      for(skipped = 0L; skipped < count && this.read() != -1; ++skipped) {
      }

      return skipped;
   }

   @Override
   public int available() throws IOException {
      // May block while fetching a block; it counts only the bytes left in the current decrypted
      // block, not the rest of the stream.
      this.fillBlock();
      return this.limit - this.position;
   }

   @Override
   public boolean markSupported() {
      return false;
   }

   @Override
   public void close() throws IOException {
      super.close();
   }

   @Override
   public synchronized void mark(int readLimit) {
   }

   @Override
   public synchronized void reset() throws IOException {
   }

   /**
    * Each row must be a permutation of 0..n-1 with values below 128. If row[i] = j then inverse[j]
    * = i, so {1,2,3,0} becomes {3,0,1,2}; decryptBlock needs 4 rows of 4.
    */
   private static byte[][] invert(byte[][] permutation) {
      byte[][] inverse = new byte[permutation.length][];

      for(int row = 0; row < permutation.length; ++row) {
         inverse[row] = new byte[permutation[row].length];

         for(int i = 0; i < permutation[row].length; ++i) {
            inverse[row][permutation[row][i]] = (byte)i;
         }
      }

      return inverse;
   }

   // Decrypts the next 16-byte block once the current one is used up; the last block's final byte gives the padding length.
   private int fillBlock() throws IOException {
      // The sentinel means nothing has been read ahead yet, so the first call primes the
      // lookahead.
      if (this.lookahead == Integer.MAX_VALUE) {
         this.lookahead = this.in.read();
      }

      // position reaches 16 only after a full block is consumed; a padded final block stops at a
      // limit below 16 and never reloads.
      if (this.position == 16) {
         this.block[0] = (byte)this.lookahead;
         // Having no block to start here, including with an empty stream, throws instead of
         // returning end of stream.
         if (this.lookahead < 0) {
            throw new IllegalStateException("unexpected block size");
         }

         int filled = 1;
         do {
            // Keeps reading because a single read may return fewer bytes than asked.
            int count = this.in.read(this.block, filled, 16 - filled);
            if (count <= 0) {
               break;
            }

            filled += count;
         } while(filled < 16);

         // Trailing bytes that do not complete a block throw.
         if (filled < 16) {
            throw new IllegalStateException("unexpected block size");
         }

         this.decryptBlock(this.block, 0, this.decrypted, 0);
         // Reading one byte past the block shows whether this block is the last one.
         this.lookahead = this.in.read();
         this.position = 0;
         // Only the last block loses padding: if its final byte is 5, limit becomes 11 and those
         // five bytes are never returned.
         this.limit = this.lookahead < 0 ? 16 - (this.decrypted[15] & 255) : 16;
      }

      return this.limit;
   }

   private void decryptBlock(byte[] input, int inOffset, byte[] output, int outOffset) {
      int[] state = this.state;
      int[] keys = this.roundKeys;
      // Loads bytes big-endian and XORs each word with one of the first four key words. The first
      // byte needs no & 255 because its sign-extension bits shift past bit 31.
      state[0] = (input[inOffset] << 24 | (input[inOffset + 1] & 255) << 16 | (input[inOffset + 2] & 255) << 8 | input[inOffset + 3] & 255) ^ keys[0];
      state[1] = (input[inOffset + 4] << 24 | (input[inOffset + 5] & 255) << 16 | (input[inOffset + 6] & 255) << 8 | input[inOffset + 7] & 255) ^ keys[1];
      state[2] = (input[inOffset + 8] << 24 | (input[inOffset + 9] & 255) << 16 | (input[inOffset + 10] & 255) << 8 | input[inOffset + 11] & 255) ^ keys[2];
      state[3] = (input[inOffset + 12] << 24 | (input[inOffset + 13] & 255) << 16 | (input[inOffset + 14] & 255) << 8 | input[inOffset + 15] & 255) ^ keys[3];
      int keyIndex = 4;
      byte[][] perm;

      // Each of the rounds - 1 middle rounds combines four table lookups per word, taking byte r
      // from the state word chosen by invMix, then XORs in the next four key words.
      for(int round = 1; round < this.rounds; ++round) {
         perm = this.invMix;
         int s0 = t0[state[perm[0][0]] >>> 24] ^ t1[state[perm[1][0]] >>> 16 & 255] ^ t2[state[perm[2][0]] >>> 8 & 255] ^ t3[state[perm[3][0]] & 255] ^ keys[keyIndex];
         int s1 = t0[state[perm[0][1]] >>> 24] ^ t1[state[perm[1][1]] >>> 16 & 255] ^ t2[state[perm[2][1]] >>> 8 & 255] ^ t3[state[perm[3][1]] & 255] ^ keys[keyIndex + 1];
         int s2 = t0[state[perm[0][2]] >>> 24] ^ t1[state[perm[1][2]] >>> 16 & 255] ^ t2[state[perm[2][2]] >>> 8 & 255] ^ t3[state[perm[3][2]] & 255] ^ keys[keyIndex + 2];
         int s3 = t0[state[perm[0][3]] >>> 24] ^ t1[state[perm[1][3]] >>> 16 & 255] ^ t2[state[perm[2][3]] >>> 8 & 255] ^ t3[state[perm[3][3]] & 255] ^ keys[keyIndex + 3];
         // New words are stored only after all four are computed, because each one reads several
         // old words.
         state[0] = s0;
         state[1] = s1;
         state[2] = s2;
         state[3] = s3;
         keyIndex += 4;
      }

      // The last round uses the inverse S-box instead of the tables and the final key words at 4 ×
      // rounds; rounds 10 ends on words 40 to 43.
      byte[] sbox = inverseSbox;
      perm = this.invMix;
      int key = keys[keyIndex];
      // ^ binds looser than >>>, so the key is shifted first; the byte cast then drops its higher
      // bits.
      output[outOffset] = (byte)(sbox[state[perm[0][0]] >>> 24] ^ key >>> 24);
      output[outOffset + 1] = (byte)(sbox[state[perm[1][0]] >>> 16 & 255] ^ key >>> 16);
      output[outOffset + 2] = (byte)(sbox[state[perm[2][0]] >>> 8 & 255] ^ key >>> 8);
      output[outOffset + 3] = (byte)(key ^ sbox[state[perm[3][0]] & 255]);
      key = keys[keyIndex + 1];
      output[outOffset + 4] = (byte)(sbox[state[perm[0][1]] >>> 24] ^ key >>> 24);
      output[outOffset + 5] = (byte)(sbox[state[perm[1][1]] >>> 16 & 255] ^ key >>> 16);
      output[outOffset + 6] = (byte)(sbox[state[perm[2][1]] >>> 8 & 255] ^ key >>> 8);
      output[outOffset + 7] = (byte)(key ^ sbox[state[perm[3][1]] & 255]);
      key = keys[keyIndex + 2];
      output[outOffset + 8] = (byte)(sbox[state[perm[0][2]] >>> 24] ^ key >>> 24);
      output[outOffset + 9] = (byte)(sbox[state[perm[1][2]] >>> 16 & 255] ^ key >>> 16);
      output[outOffset + 10] = (byte)(sbox[state[perm[2][2]] >>> 8 & 255] ^ key >>> 8);
      output[outOffset + 11] = (byte)(key ^ sbox[state[perm[3][2]] & 255]);
      key = keys[keyIndex + 3];
      output[outOffset + 12] = (byte)(sbox[state[perm[0][3]] >>> 24] ^ key >>> 24);
      output[outOffset + 13] = (byte)(sbox[state[perm[1][3]] >>> 16 & 255] ^ key >>> 16);
      output[outOffset + 14] = (byte)(sbox[state[perm[2][3]] >>> 8 & 255] ^ key >>> 8);
      output[outOffset + 15] = (byte)(key ^ sbox[state[perm[3][3]] & 255]);
   }

   static {
      // These fields hold references to the CipherTables arrays, so all instances share them.
      inverseSbox = CipherTables.INVERSE_SBOX;
      t0 = CipherTables.DECRYPT_T0;
      t1 = CipherTables.DECRYPT_T1;
      t2 = CipherTables.DECRYPT_T2;
      t3 = CipherTables.DECRYPT_T3;
   }
}
