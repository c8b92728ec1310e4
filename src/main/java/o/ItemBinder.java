/*
 * Item-binding callback that ignores the position and item and lets
 * PanelMenuViewModel.configureItemBinding set up the given ItemBinding for every row.
 */
package o;

public final class ItemBinder implements OnItemBind {
    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
        PanelMenuViewModel.configureItemBinding(itemBinding);
    }
}
