package o;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class MenuHelperFactory implements ManagerRetriever.Factory {
   @Override
   public ImageRequestManager build(Glide glide, ImageLifecycle lifecycle, RequestTreeNode treeNode, Context context) {
      // Each call creates a new MenuHelper for the given Glide instance, lifecycle, tree node and
      // context.
      return new MenuHelper(glide, lifecycle, treeNode, context);
   }
}
