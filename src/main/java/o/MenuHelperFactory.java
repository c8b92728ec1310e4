/*
 * RequestManagerFactory for Glide's RequestManagerRetriever. Every build call returns a fresh
 * RequestManager bound to the given Glide instance, lifecycle, request tree node and context, with
 * no extra setup or caching.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class MenuHelperFactory implements RequestManagerRetriever.RequestManagerFactory {
   @Override
   public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      return new RequestManager(glide, lifecycle, treeNode, context);
   }
}
