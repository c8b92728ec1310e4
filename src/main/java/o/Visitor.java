/*
 * Base visitor that forwards annotation, module and type-annotation visits to an optional
 * delegate. When no delegate is set it returns null or does nothing. The api level is fixed at
 * construction.
 */
package o;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ModuleVisitor;
import org.objectweb.asm.TypePath;

public abstract class Visitor {
   protected final int api;
   protected Visitor delegate;

   public Visitor(int api) {
      this(api, null);
   }

   public Visitor(int api, Visitor classVisitor) {
      // Only these two api values are accepted; any other throws IllegalArgumentException.
      if (api != 262144 && api != 327680) {
         throw new IllegalArgumentException();
      } else {
         this.api = api;
         this.delegate = classVisitor;
      }
   }

   public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
      return this.delegate != null ? this.delegate.visitAnnotation(descriptor, visible) : null;
   }

   public void visitModule(ModuleVisitor moduleVisitor) {
      if (this.delegate != null) {
         this.delegate.visitModule(moduleVisitor);
      }
   }

   public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
      // Type annotations need the higher of the two accepted api values; with the lower one this
      // throws.
      if (this.api < 327680) {
         throw new RuntimeException();
      } else {
         return this.delegate != null ? this.delegate.visitTypeAnnotation(typeRef, typePath, descriptor, visible) : null;
      }
   }
}
