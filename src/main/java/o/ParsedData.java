package o;

/**
 * Written for o/BoxParser (a copy of media3's ProjectionDecoder), whose result
 * type, media3's Projection, is package-private. Only what the copy builds: a projection of one mesh
 * (used for both eyes) or a left and a right mesh, with the stereo mode it was given; a mesh of
 * sub-meshes; a sub-mesh of texture id, vertices, texture coordinates and draw mode.
 */
final class ParsedData {
   public final Entry leftMesh;
   public final Entry rightMesh;
   public final int stereoMode;
   public final boolean singleMesh;

   public ParsedData(Entry mesh, int stereoMode) {
      this(mesh, mesh, stereoMode);
   }

   public ParsedData(Entry leftMesh, Entry rightMesh, int stereoMode) {
      this.leftMesh = leftMesh;
      this.rightMesh = rightMesh;
      this.stereoMode = stereoMode;
      this.singleMesh = leftMesh == rightMesh;
   }

   public static final class Entry {
      private final Frame[] subMeshes;

      public Entry(Frame... subMeshes) {
         this.subMeshes = subMeshes;
      }
   }

   public static final class Frame {
      public final int textureId;
      public final float[] vertices;
      public final float[] textureCoords;
      public final int mode;

      public Frame(int textureId, float[] vertices, float[] textureCoords, int mode) {
         this.textureId = textureId;
         this.vertices = vertices;
         this.textureCoords = textureCoords;
         this.mode = mode;
      }
   }
}
