/*
 * Renders a RecyclerView list of UPI payment apps mixed with header rows. getItemViewType maps
 * each ListItem to a view type (Header to 0, App to 1), and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder binds only app rows, which forward taps to the shared click
 * listener. Binding shows the app's icon and name, plus an optional health banner. A row is badged
 * and made unclickable when its health identifier equals DOWN's rank.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppHealth;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class UpiAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final OnUpiAppClickListener clickListener;
  /**
   * This is the caller's list, cast rather than copied, so changes the caller makes to it show up
   * only once the adapter is notified.
   */
  private final List<ListItem> items;
  private final int headerViewType = 0;
  private final int appViewType = 1;
  /**
   * Read once per adapter, so that every bind compares each app's health identifier against this
   * value.
   */
  private final int downRank = HealthStatus.DOWN.getRank();

  public UpiAppAdapter(OnUpiAppClickListener clickListener, List<? extends ListItem> list) {
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    Intrinsics.checkNotNullParameter(list, "list");
    this.clickListener = clickListener;
    this.items = (List<ListItem>) list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // viewType comes from getItemViewType; any value other than the header or app type throws
    // below.
    if (viewType == headerViewType) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.upi_list_header_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view,
        "from(parent.context)\n                    .inflate(R.layout.upi_list_header_item, parent, false)");
      return new HeaderViewHolder(view);
    }
    if (viewType != appViewType) {
      throw new ClassCastException("Unknown viewType " + viewType);
    }
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.upi_list_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view,
      "from(parent.context)\n                    .inflate(R.layout.upi_list_item, parent, false)");
    return new AppViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Header rows have nothing to bind. The cast to ListItem.App relies on getItemViewType having
    // picked the app type for this position.
    if (holder instanceof UpiAppAdapter.AppViewHolder) {
      ListItem.App app = (ListItem.App) items.get(position);
      Object holder2 = holder;
      ((AppViewHolder) holder2).bind(clickListener, app.getAppInfo());
    }
  }

  @Override
  public int getItemViewType(int position) {
    ListItem item = items.get(position);
    if (item instanceof ListItem.Header) {
      return headerViewType;
    }
    // Any ListItem that is neither Header nor App throws, so the list may hold only these two
    // kinds.
    if (!(item instanceof ListItem.App)) {
      throw new NoWhenBranchMatchedException();
    }
    return appViewType;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  final class AppViewHolder extends RecyclerView.ViewHolder {

    private UpiAppBinding binding;

    public AppViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      UpiAppBinding viewBinding = UpiAppBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
      this.binding = viewBinding;
    }

    public final void bind(OnUpiAppClickListener clickListener, UpiApp appInfo) {
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      Intrinsics.checkNotNullParameter(appInfo, "appInfo");
      // Holders are recycled, so each bind sets the click listener again; the DOWN branch below
      // may clear it afterwards.
      binding.getRoot().setOnClickListener(v -> dispatchAppClick(clickListener, appInfo));
      // Reset on every bind because a recycled holder may still show the badge from a DOWN app
      // bound to it earlier.
      binding.disabledBadge.setVisibility(View.GONE);
      // For this package, the icon is a remote image loaded by Glide instead of the drawable from
      // getAppIcon.
      if (Intrinsics.areEqual("in.amazon.mShop.android.shopping", appInfo.getPackageName())) {
        Glide.with(binding.getRoot().getContext())
          .load("https://cdn.example/public/imgs/Amazon+UPI.png").into(binding.icon);
      } else {
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        Drawable appIcon = appInfo.getAppIcon(context);
        if (appIcon != null) {
          binding.icon.setImageDrawable(appIcon);
        }
      }
      final UpiAppAdapter adapter = UpiAppAdapter.this;
      UpiAppHealth upiHealth = appInfo.getUpiHealth();
      if (upiHealth != null) {
        // An empty health message hides the whole health group, including the icon, whatever the
        // icon or status values are.
        if (upiHealth.getHealthMessage().length() > 0) {
          binding.healthGroup.container.setVisibility(View.VISIBLE);
          binding.healthGroup.message.setText(upiHealth.getHealthMessage());
          // The color is applied only when isValidColor accepts it; otherwise the text keeps its
          // current color.
          if (ExtensionsKt.isValidColor(upiHealth.getTextColor())) {
            binding.healthGroup.message.setTextColor(Color.parseColor(upiHealth.getTextColor()));
          }
          // The icon view is shown or hidden on every bind so that a recycled holder does not keep
          // a stale icon.
          if (upiHealth.getHealthIcon().length() > 0) {
            binding.healthGroup.healthIcon.setVisibility(View.VISIBLE);
            Glide.with(binding.getRoot().getContext()).load(upiHealth.getHealthIcon())
              .into((ImageView) binding.healthGroup.healthIcon);
          } else {
            binding.healthGroup.healthIcon.setVisibility(View.GONE);
          }
          // An app whose health is DOWN is shown disabled and can't be clicked
          if (upiHealth.getHealthStatusIdentifier() == adapter.downRank) {
            binding.disabledBadge.setVisibility(View.VISIBLE);
              binding.getRoot().setOnClickListener(null);
          }
        } else {
          binding.healthGroup.container.setVisibility(View.GONE);
        }
      }
      // A null health value also hides the group, so a recycled row does not keep a banner from
      // the app bound to it before.
      if (upiHealth == null) {
        binding.healthGroup.container.setVisibility(View.GONE);
      }
      binding.name.setText(appInfo.getDisplayName());
    }

    /**
     * Forwards the tapped app to the listener that was captured when the row was bound.
     */
    private static final void onAppClicked(OnUpiAppClickListener clickListener, UpiApp appInfo) {
      Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
      Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
      clickListener.onAppClick(appInfo);
    }

    public static void dispatchAppClick(OnUpiAppClickListener clickListener, UpiApp appInfo) {
      onAppClicked(clickListener, appInfo);
    }
  }

  /**
   * Header rows carry no per-item data, so the inflated header layout is shown as it is.
   */
  final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
    }
  }
}
