package o;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.zip.Inflater;

/**
 * Accepts either a 'proj' box, whose first matching child holds the payload, or the payload
 * directly. Every failure yields null instead of an exception.
 */
final class BoxParser {

   /**
    * Parses projection box data.
    *
    * @param boxData Bytes representing the box data.
    * @return Instance of {@link ParsedData} if parsed successfully. Null if data is invalid.
    */
   public static ParsedData parse(byte[] boxData, int trackId) {
      ParsableByteArray reader = new ParsableByteArray(boxData);
      ArrayList<ParsedData.Entry> entries = null;

      // Only out-of-bounds reads are absorbed here; entries then stays null and the method returns
      // null.
      try {
         if (BoxParser.isHeaderBox(reader)) {
            entries = BoxParser.readChildren(reader);
         } else {
            entries = BoxParser.parseCompressed(reader);
         }
      } catch (ArrayIndexOutOfBoundsException e) {
         // trying to read beyond the end of the data is an error
      }

      if (entries == null) {
         // something must have gone wrong so we should bail early
         return null;
      }

      // Only one or two entries form a result; zero, or three and more, are rejected.
      if (entries.size() == 1) {
         return new ParsedData(entries.get(0), trackId);
      } else if (entries.size() == 2) {
         return new ParsedData(entries.get(0), entries.get(1), trackId);
      } else {
         return null;
      }
   }

   /**
    * Leaves the reader at position 0 whatever the type, so both parse paths start from the box
    * start.
    */
   private static boolean isHeaderBox(ParsableByteArray reader) {
      // skip box length
      reader.skipBytes(4);
      int type = reader.readInt();

      // rewind to start of box
      reader.setPosition(0);
      return (type == 0x70726F6A); // 'proj'
   }

   private static ArrayList<ParsedData.Entry> readChildren(ParsableByteArray reader) {
      reader.skipBytes(8);
      int loc = reader.getPosition();
      int limit = reader.limit();

      while (loc < limit) {
         int lengthReadingBox = reader.readInt();
         int nextBoxLoc = loc + lengthReadingBox;

         // A length of zero or less, or an int overflow of loc + length, gives nextBoxLoc <= loc
         // and would loop forever or step back. Running past the limit would leave the parent box.
         if (nextBoxLoc <= loc || nextBoxLoc > limit) {
            return null;
         }

         int typeReadingBox = reader.readInt();

         if (typeReadingBox == 0x79746D70 || // 'ytmp'
             typeReadingBox == 0x6D736870)   // 'mshp'
         {
            // restrict reading to this child box
            reader.setLimit(nextBoxLoc);
            // The first matching child wins; later siblings are never read.
            final ArrayList<ParsedData.Entry> result = BoxParser.parseCompressed(reader);
            return result;
         }
         reader.setPosition(nextBoxLoc);

         loc = nextBoxLoc;
      }

      // no child box that we care about
      return null;
   }

   private static ArrayList<ParsedData.Entry> parseCompressed(ParsableByteArray reader) {
      if (reader.readUnsignedByte() != 0) {
         // flags that we don't recognize set, this might be a new data format
         return null;
      }

      reader.skipBytes(7);
      int compression = reader.readInt();
      switch (compression) {
         case 0x72617720: // 'raw '
            break;
         case 0x64666C38: // 'dfl8'
            ParsableByteArray decompressedReader = new ParsableByteArray();
            // Raw deflate without a zlib header (nowrap). end() in finally frees native memory
            // even when inflating throws.
            Inflater inflater = new Inflater(true);
            boolean success = false;

            try {
               success = Util.inflate(reader, decompressedReader, inflater);
            } finally {
               inflater.end();
            }

            if (!success) {
               // couldn't decompress properly
               return null;
            }
            // From here on, positions and limits refer to the decompressed buffer.
            reader = decompressedReader;
            break;
         default:
            // unknown compression method, this is a different data format
            // that we don't recognize
            return null;
      }

      return BoxParser.parseEntries(reader);
   }

   private static ArrayList<ParsedData.Entry> parseEntries(ParsableByteArray reader) {
      ArrayList<ParsedData.Entry> result = new ArrayList<>();

      int loc = reader.getPosition();
      int limit = reader.limit();

      while (loc < limit) {
         int lengthReadingBox = reader.readInt();
         int nextBoxLoc = loc + lengthReadingBox;

         // Same bounds rule as in readChildren.
         if (nextBoxLoc <= loc || nextBoxLoc > limit) {
            return null;
         }

         int typeReadingBox = reader.readInt();

         // Boxes of other types are skipped, not rejected, so the list may come back empty, which
         // parse then rejects.
         if (typeReadingBox == 0x6D657368) { // 'mesh'
            ParsedData.Entry data = BoxParser.readEntry(reader);
            if (data == null) {
               return null;
            }

            result.add(data);
         }

         reader.setPosition(nextBoxLoc);

         loc = nextBoxLoc;
      }

      return result;
   }

   /**
    * Layout: control points, then bit-packed per-frame indices into them, then structs that pick
    * frames by delta-coded index.
    */
   private static ParsedData.Entry readEntry(ParsableByteArray reader) {
      int controlPointCount = reader.readInt();
      // cap the read at something we would reasonably expect
      if (controlPointCount < 0 || controlPointCount > 10000) {
         return null;
      }

      float[] controlPoints = new float[controlPointCount];
      for (int i = 0; i < controlPoints.length; i++) {
         controlPoints[i] = reader.readFloat();
      }

      int frameCount = reader.readInt();
      // cap the read at something we would reasonably expect
      if (frameCount < 0 || frameCount > 32000) {
         return null;
      }

      // Bits per delta are ceil(log2(2 * count)), room for a signed zig-zag value. E.g. 100 points
      // gives log2(200) ≈ 7.64, so 8 bits.
      int versionPointDataSize = (int)Math.ceil(Math.log(controlPointCount * 2.0) / Math.log(2.0));

      // the remaining data is bit packed, starting at the current byte position
      ParsableBitArray bits = new ParsableBitArray(reader.getData());
      // The bit reader covers the whole array, so the byte position times 8 is the matching bit
      // position.
      bits.setPosition(reader.getPosition() * 8);

      // Five floats per frame: three vertex values, then two texture values, as copied out below.
      float[] versionPoints = new float[5 * frameCount];

      // Each of the five slots is delta-coded against its own previous index, starting from 0.
      int[] lastPointIndex = new int[5];
      int point = 0;

      for (int frame = 0; frame < frameCount; frame++) {
         for (int i = 0; i < lastPointIndex.length; i++) {
            int versionPointDelta = BoxParser.decodeZigZag(bits.readBits(versionPointDataSize));

            int current = lastPointIndex[i] + versionPointDelta;
            if (current >= controlPointCount || current < 0) {
               return null;
            }

            versionPoints[point++] = controlPoints[current];
            lastPointIndex[i] = current;
         }
      }

      // align bits to be byte oriented
      int bit = bits.getPosition();
      // Rounds up to the next multiple of 8, e.g. bit 13 becomes 16; an aligned position stays
      // put.
      bits.setPosition((bit + 7) & ~0x7);

      int structCount = bits.readBits(32);
      // every struct needs at least 48 bits of the remaining data
      if (structCount < 0 || structCount > ((long)reader.getData().length * 8L - bits.getPosition()) / 48L) {
         return null;
      }

      ParsedData.Frame[] structs = new ParsedData.Frame[structCount];
      for (int structIndex = 0; structIndex < structCount; structIndex++) {
         int faceStart = bits.readBits(8);
         int faceEnd = bits.readBits(8);
         int associationPointCount = bits.readBits(32);

         if (associationPointCount < 0 || associationPointCount > 128000) {
            return null;
         }

         float[] vertices = new float[3 * associationPointCount];
         float[] textures = new float[2 * associationPointCount];

         int associationPointDataSize = (int)Math.ceil(Math.log(frameCount * 2.0) / Math.log(2.0));
         // Slot 0 is reused as the running frame index and restarts at 0 for each struct.
         lastPointIndex[0] = 0;

         for (int i = 0; i < associationPointCount; i++) {
            int associationPointDelta = BoxParser.decodeZigZag(bits.readBits(associationPointDataSize));
            lastPointIndex[0] += associationPointDelta;
            if (lastPointIndex[0] < 0 || lastPointIndex[0] >= frameCount) {
               return null;
            }

            vertices[(i * 3)] = versionPoints[(lastPointIndex[0] * 5)];
            vertices[(i * 3) + 1] = versionPoints[(lastPointIndex[0] * 5) + 1];
            vertices[(i * 3) + 2] = versionPoints[(lastPointIndex[0] * 5) + 2];
            textures[(i * 2)] = versionPoints[(lastPointIndex[0] * 5) + 3];
            textures[(i * 2) + 1] = versionPoints[(lastPointIndex[0] * 5) + 4];
         }

         structs[structIndex] = new ParsedData.Frame(faceStart, vertices, textures, faceEnd);
      }

      return new ParsedData.Entry(structs);
   }

   // zig-zag decoding of a signed value
   private static int decodeZigZag(final int n) {
      // Maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2; e.g. 5 gives 2 ^ -1 = -3.
      return (n >> 1) ^ -(n & 1);
   }
}
