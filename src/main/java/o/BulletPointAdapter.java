/*
 * Shows a list of bullet points in a RecyclerView, one row per BulletPoint. onCreateViewHolder
 * inflates the row through createBulletViewHolder, and onBindViewHolder passes the holder and
 * position to bindItem. bindItem looks up the item, and BulletViewHolder.bind copies its text and
 * indicator flag into the row. The adapter keeps the caller's list object, so later changes to
 * that list show up in the count and the rows, though RecyclerView redraws only after a notify
 * call.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class BulletPointAdapter extends RecyclerView.Adapter {

    /**
     * The same ArrayList the constructor received; getItemCount and bindItem read it on every
     * call.
     */
    private final ArrayList<BulletPoint> items;

    public BulletPointAdapter(ArrayList<BulletPoint> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "pointersList");
        this.items = arrayList;
    }

    public final class BulletViewHolder extends RecyclerView.ViewHolder {

        private ViewConsentBulletPointersBinding binding;

        public BulletViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(BulletPointAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            // The binding is made once per inflated row and reused each time the holder is rebound
            // to another position.
            ViewConsentBulletPointersBinding viewBinding = ViewConsentBulletPointersBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
            this.binding = viewBinding;
        }

        public final void bind(BulletPoint bulletPoint) {
            Intrinsics.checkNotNullParameter(bulletPoint, "bulletPoint");
            this.binding.text.setText((CharSequence) bulletPoint.getText());
            // GONE also frees the indicator's space.
            this.binding.indicator.setVisibility(bulletPoint.isIndicatorVisible() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder bulletViewHolder, int i) {
        bindItem((BulletViewHolder) bulletViewHolder, i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return (RecyclerView.ViewHolder) createBulletViewHolder(viewGroup);
    }

    public BulletViewHolder createBulletViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_consent_bullet_pointers, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n            .inflate(R.layout.view_consent_bullet_pointers, parent, false)");
        return new BulletViewHolder(view);
    }

    /**
     * The position must lie in 0 until getItemCount(), or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public void bindItem(BulletViewHolder bulletViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bulletViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "pointersList[position]");
        bulletViewHolder.bind((BulletPoint) obj);
    }
}
