/*
 * Builds the Android Path for an animated star or polygon shape in a Lottie layer. The constructor
 * turns each shape property into a keyframe animation, registers it with the layer and listens to
 * it; setContents also listens to earlier simultaneous trim paths. Any change marks the path stale
 * and invalidates the drawable. getPath then rebuilds the shape through createStar or
 * createPolygon around the origin, shifts it to the animated position and applies the collected
 * trims. The rebuilt path is cached until the next change.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PolystarContent implements ShapePathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
   private final PolystarShape.Type type;
   private final BaseKeyframeAnimation<?, Float> pointsAnimation;
   private final BaseKeyframeAnimation<?, Float> outerRadius;
   private final BaseKeyframeAnimation<?, Float> outerRoundedness;
   /**
    * Inner radius and inner roundedness exist only for stars; for polygons they stay null and are
    * skipped everywhere.
    */
   private final BaseKeyframeAnimation<?, Float> innerRadius;
   private final BaseKeyframeAnimation<?, Float> innerRoundedness;
   private final BaseKeyframeAnimation<?, Float> rotationAnimation;
   private final BaseKeyframeAnimation<?, PointF> positionAnimation;
   private final LottieDrawable drawable;
   /**
    * One Path object is reset and refilled on each rebuild, so callers always receive the same
    * instance.
    */
   private final Path path = new Path();
   /**
    * Set false by any value change; getPath rebuilds only while it is false.
    */
   private boolean pathValid;
   private final String name;
   private final boolean hidden;
   private final boolean reversed;
   /**
    * Collects the trim paths found in setContents and applies them to the rebuilt path.
    */
   private final TrimPathGroup trimPathHelper = new TrimPathGroup();

   public PolystarContent(LottieDrawable drawable, BaseLayer layer, PolystarShape shape) {
      this.drawable = drawable;
      this.name = shape.getName();
      this.type = shape.getType();
      this.hidden = shape.isHidden();
      this.reversed = shape.isReversed();
      this.pointsAnimation = shape.getPoints().createAnimation();
      this.positionAnimation = shape.getPosition().createAnimation();
      this.rotationAnimation = shape.getRotation().createAnimation();
      this.outerRadius = shape.getOuterRadius().createAnimation();
      this.outerRoundedness = shape.getOuterRoundedness().createAnimation();
      // Stars need the inner ring, while polygons use only the outer radius and roundedness.
      if (this.type == PolystarShape.Type.STAR) {
         this.innerRadius = shape.getInnerRadius().createAnimation();
         this.innerRoundedness = shape.getInnerRoundedness().createAnimation();
      } else {
         this.innerRadius = null;
         this.innerRoundedness = null;
      }

      // Registering with the layer lets the layer's progress drive these animations.
      layer.addAnimation(this.pointsAnimation);
      layer.addAnimation(this.positionAnimation);
      layer.addAnimation(this.rotationAnimation);
      layer.addAnimation(this.outerRadius);
      layer.addAnimation(this.outerRoundedness);
      if (this.type == PolystarShape.Type.STAR) {
         layer.addAnimation(this.innerRadius);
         layer.addAnimation(this.innerRoundedness);
      }

      // Listening to every animation routes each value change to onValueChanged, which marks the
      // path stale.
      this.pointsAnimation.addUpdateListener(this);
      this.positionAnimation.addUpdateListener(this);
      this.rotationAnimation.addUpdateListener(this);
      this.outerRadius.addUpdateListener(this);
      this.outerRoundedness.addUpdateListener(this);
      if (this.type == PolystarShape.Type.STAR) {
         this.innerRadius.addUpdateListener(this);
         this.innerRoundedness.addUpdateListener(this);
      }

   }

   @Override
   public void onValueChanged() {
      this.markDirty();
   }

   private void markDirty() {
      this.pathValid = false;
      // Invalidating the drawable makes the new shape appear on the next draw.
      this.drawable.invalidateSelf();
   }

   @Override
   public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
      // Only contents before this one are checked, and only trims of type SIMULTANEOUSLY are kept.
      // Each kept trim also notifies this object when it changes.
      for(int i = 0; i < contentsBefore.size(); ++i) {
         Content content = contentsBefore.get(i);
         if (content instanceof TrimPathElement) {
            TrimPathElement trimPath = (TrimPathElement)content;
            if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
               this.trimPathHelper.addTrimPath(trimPath);
               trimPath.addListener(this);
            }
         }
      }

   }

   @Override
   public Path getPath() {
      if (this.pathValid) {
         return this.path;
      } else {
         this.path.reset();
         // A hidden shape yields an empty path that is still cached as valid.
         if (this.hidden) {
            this.pathValid = true;
            return this.path;
         } else {
            // Each builder draws around the origin, then offsets the shape by position and closes
            // the path.
            switch(this.type) {
            case STAR:
               this.createStar();
               break;
            case POLYGON:
               this.createPolygon();
            }

            this.path.close();
            // Trims are applied last, to the finished outline.
            this.trimPathHelper.apply(this.path);
            this.pathValid = true;
            return this.path;
         }
      }
   }

   @Override
   public String getName() {
      return this.name;
   }

   // A fractional point count draws a shortened last point between the inner and outer radius.
   private void createStar() {
      // A star with p points has 2 × ceil(p) vertices that alternate between outer tips and inner
      // notches, each half a point's angle apart.
      float points = this.pointsAnimation.getValue().floatValue();
      BaseKeyframeAnimation<?, Float> rotation = this.rotationAnimation;
      // Subtracting 90 degrees puts the first point straight up, because negative y is up on an
      // Android canvas; rotation then turns the shape clockwise.
      double currentAngle = Math.toRadians((rotation == null ? 0.0 : rotation.getValue().floatValue()) - 90.0);
      double numPoints = points;
      float anglePerPoint = (float)(6.283185307179586D / numPoints);
      if (this.reversed) {
         // Reversed flips the winding direction by stepping the angle backwards.
         anglePerPoint *= -1.0F;
      }

      float halfAnglePerPoint = anglePerPoint / 2.0F;
      // This is the fraction beyond the whole points; 5.5 points give 0.5.
      float partialPointAmount = points - (int)points;
      boolean hasPartialPoint = partialPointAmount != 0.0F;
      if (hasPartialPoint) {
         // Advances the start by (1 − fraction) half-steps; with 0.5 left over, that is a quarter
         // of a point's angle.
         currentAngle += (double)((1.0F - partialPointAmount) * halfAnglePerPoint);
      }

      float outerRadiusValue = this.outerRadius.getValue().floatValue();
      float innerRadiusValue = this.innerRadius.getValue().floatValue();
      BaseKeyframeAnimation<?, Float> innerRoundednessAnimation = this.innerRoundedness;
      float innerRoundednessValue;
      if (innerRoundednessAnimation != null) {
         // Roundedness is given in percent; 50 becomes 0.5.
         innerRoundednessValue = innerRoundednessAnimation.getValue().floatValue() / 100.0F;
      } else {
         innerRoundednessValue = 0.0F;
      }

      BaseKeyframeAnimation<?, Float> outerRoundednessAnimation = this.outerRoundedness;
      float outerRoundednessValue;
      if (outerRoundednessAnimation != null) {
         outerRoundednessValue = outerRoundednessAnimation.getValue().floatValue() / 100.0F;
      } else {
         outerRoundednessValue = 0.0F;
      }

      float partialPointRadius;
      float previousX;
      float previousY;
      if (hasPartialPoint) {
         // The partial tip lies between the two radii by the fraction: inner 20, outer 40 and 0.5
         // give 30.
         partialPointRadius = (outerRadiusValue - innerRadiusValue) * partialPointAmount + innerRadiusValue;
         double startRadius = partialPointRadius;
         previousX = (float)(startRadius * Math.cos(currentAngle));
         previousY = (float)(startRadius * Math.sin(currentAngle));
         this.path.moveTo(previousX, previousY);
         // After the partial tip, the next vertex comes sooner, by the fraction × half a point's
         // angle.
         currentAngle += anglePerPoint * partialPointAmount / 2.0F;
      } else {
         // Without a fraction, the path starts on an outer tip and the loop ends on it: 5 points
         // give 10 vertices, the tenth one full turn from the start.
         double startRadius = outerRadiusValue;
         previousX = (float)(Math.cos(currentAngle) * startRadius);
         previousY = (float)(startRadius * Math.sin(currentAngle));
         this.path.moveTo(previousX, previousY);
         currentAngle += halfAnglePerPoint;
         partialPointRadius = 0.0F;
      }

      // 5.5 points give ceil 6 × 2 = 12 segments.
      double totalSegments = Math.ceil(numPoints) * 2.0D;
      // Starts false because the first vertex after the start is an inner notch.
      boolean longSegment = false;

      for(int i = 0; (double)i < totalSegments; ++i) {
         float radius = longSegment ? outerRadiusValue : innerRadiusValue;
         float dTheta;
         // With a partial point, the step after the second-to-last vertex is shortened, and the
         // last vertex takes the partial radius. For 5.5 points the steps total a/4 + 10 × a/2 +
         // a/4 = 5.5a, a full turn, so the path lands on the start.
         if (partialPointRadius != 0.0F && (double)i == totalSegments - 2.0D) {
            dTheta = anglePerPoint * partialPointAmount / 2.0F;
         } else {
            dTheta = halfAnglePerPoint;
         }

         if (partialPointRadius != 0.0F && (double)i == totalSegments - 1.0D) {
            radius = partialPointRadius;
         }

         double segmentRadius = radius;
         float x = (float)(segmentRadius * Math.cos(currentAngle));
         float y = (float)(segmentRadius * Math.sin(currentAngle));
         // When both roundedness values are zero, the vertices are joined with straight lines.
         if (innerRoundednessValue == 0.0F && outerRoundednessValue == 0.0F) {
            this.path.lineTo(x, y);
         } else {
            // Handles point along the tangent at each vertex, perpendicular to its radius, so the
            // rounding follows the circle around the center.
            double previousPointTheta = (float)(Math.atan2(previousY, previousX) - 1.5707963267948966D);
            float cp1Dx = (float)Math.cos(previousPointTheta);
            float cp1Dy = (float)Math.sin(previousPointTheta);
            double currentPointTheta = (float)(Math.atan2(y, x) - 1.5707963267948966D);
            float cp2Dx = (float)Math.cos(currentPointTheta);
            float cp2Dy = (float)Math.sin(currentPointTheta);
            // The first handle belongs to the previous vertex, so it uses the other ring's radius
            // and roundedness, scaled by a fixed factor.
            float cp1Radius = (longSegment ? innerRadiusValue : outerRadiusValue) * (longSegment ? innerRoundednessValue : outerRoundednessValue) * 0.47829F;
            float cp1x = cp1Dx * cp1Radius;
            float cp1y = cp1Radius * cp1Dy;
            float cp2Radius = (longSegment ? outerRadiusValue : innerRadiusValue) * (longSegment ? outerRoundednessValue : innerRoundednessValue) * 0.47829F;
            float cp2x = cp2Dx * cp2Radius;
            float cp2y = cp2Radius * cp2Dy;
            // The handles next to the partial tip, on the first and last segments, shrink by the
            // same fraction as the tip.
            if (hasPartialPoint) {
               if (i == 0) {
                  cp1x *= partialPointAmount;
                  cp1y *= partialPointAmount;
               } else if ((double)i == totalSegments - 1.0D) {
                  cp2x *= partialPointAmount;
                  cp2y *= partialPointAmount;
               }
            }

            this.path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
         }

         currentAngle += (double)dTheta;
         longSegment = !longSegment;
         previousX = x;
         previousY = y;
      }

      // The star is built around the origin, then moved to the animated position.
      PointF position = this.positionAnimation.getValue();
      this.path.offset(position.x, position.y);
      this.path.close();
   }

   private void createPolygon() {
      // Fractional point counts are floored, so 5.7 draws a pentagon.
      int points = (int)Math.floor(this.pointsAnimation.getValue().floatValue());
      BaseKeyframeAnimation<?, Float> rotation = this.rotationAnimation;
      // Follows the same orientation rule as stars: rotation 0 puts the first vertex at (0,
      // −radius).
      double currentAngle = Math.toRadians((rotation == null ? 0.0 : rotation.getValue().floatValue()) - 90.0);
      double numPoints = points;
      float roundedness = this.outerRoundedness.getValue().floatValue() / 100.0F;
      float radius = this.outerRadius.getValue().floatValue();
      double radiusValue = radius;
      float previousX = (float)(Math.cos(currentAngle) * radiusValue);
      float previousY = (float)(Math.sin(currentAngle) * radiusValue);
      this.path.moveTo(previousX, previousY);
      // Each step advances one full side; 4 points give a quarter turn per step, visiting right,
      // bottom, left and top again.
      double anglePerPoint = (double)(float)(6.283185307179586D / numPoints);
      currentAngle += anglePerPoint;
      // Equals points here, since points is already whole; the loop's last vertex lands back on
      // the start.
      double totalPoints = Math.ceil(numPoints);

      for(int i = 0; (double)i < totalPoints; ++i) {
         float x = (float)(Math.cos(currentAngle) * radiusValue);
         float y = (float)(radiusValue * Math.sin(currentAngle));
         if (roundedness != 0.0F) {
            double previousPointTheta = (float)(Math.atan2(previousY, previousX) - 1.5707963267948966D);
            float cp1Dx = (float)Math.cos(previousPointTheta);
            float cp1Dy = (float)Math.sin(previousPointTheta);
            double currentPointTheta = (float)(Math.atan2(y, x) - 1.5707963267948966D);
            float cp2Dx = (float)Math.cos(currentPointTheta);
            float cp2Dy = (float)Math.sin(currentPointTheta);
            // Handle length is a quarter of radius × roundedness; for example, radius 100 at 40%
            // gives 10.
            float cpScale = radius * roundedness * 0.25F;
            this.path.cubicTo(previousX - cp1Dx * cpScale, previousY - cp1Dy * cpScale, x + cp2Dx * cpScale, y + cpScale * cp2Dy, x, y);
         } else {
            this.path.lineTo(x, y);
         }

         currentAngle += anglePerPoint;
         previousY = y;
         previousX = x;
      }

      PointF position = this.positionAnimation.getValue();
      this.path.offset(position.x, position.y);
      this.path.close();
   }

   @Override
   public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
      // Hands matching against this content's name to Lottie's shared key-path resolver.
      MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
      // Each property key selects its animation, and the unchecked casts rely on the key's value
      // type matching the callback. Inner properties are ignored for polygons because those
      // animations are null, and unknown keys are ignored.
      if (property == LottieProperty.POLYSTAR_POINTS) {
         this.pointsAnimation.setValueCallback((LottieValueCallback<Float>)callback);
      } else if (property == LottieProperty.POLYSTAR_ROTATION) {
         this.rotationAnimation.setValueCallback((LottieValueCallback<Float>)callback);
      } else if (property == LottieProperty.POSITION) {
         this.positionAnimation.setValueCallback((LottieValueCallback<PointF>)callback);
      } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && this.innerRadius != null) {
         this.innerRadius.setValueCallback((LottieValueCallback<Float>)callback);
      } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
         this.outerRadius.setValueCallback((LottieValueCallback<Float>)callback);
      } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && this.innerRoundedness != null) {
         this.innerRoundedness.setValueCallback((LottieValueCallback<Float>)callback);
      } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
         this.outerRoundedness.setValueCallback((LottieValueCallback<Float>)callback);
      }

   }
}
