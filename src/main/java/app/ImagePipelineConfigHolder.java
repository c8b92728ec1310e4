/*
 * Holds an image pipeline configuration and hands it out through a getter.
 */
package app;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ImagePipelineConfigHolder {
   private ImagePipelineConfig config;

   public ImagePipelineConfig getConfig() {
      return this.config;
   }
}
