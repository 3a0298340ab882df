/*
 * Binds FragmentHomePageViewModel state into fragment_home: the selected shop's name and address
 * fill two text views, and gotoUndoneCommand is attached to contentLayout as a click command.
 * Changes are recorded as bits in dirtyFlags: 0x1 means the selectedShop content changed, 0x2
 * means a new model was set, and 0x4 means full invalidation. A rebind is then requested, and it
 * later runs executeBindings, which reads and clears the flags under the lock, re-registers on
 * selectedShop and updates only the views that the set bits cover.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.home.FragmentHomePageViewModel;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a layout view id to its slot in the array that mapBindings fills. Slots 4 to 10 come
     * from this table and slots 0 to 3 are found without it, which is why the constructor asks for
     * 11 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.yzmap_home, 4);
        viewsWithIds.put(R.id.stv_undoneTips, 5);
        viewsWithIds.put(R.id.dragView, 6);
        viewsWithIds.put(R.id.handle, 7);
        viewsWithIds.put(R.id.iv_addressIcon, 8);
        viewsWithIds.put(R.id.iv_shopCarNum, 9);
        viewsWithIds.put(R.id.recycler_view, 10);
    }


    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    /**
     * Views are cast from fixed slots, so the argument order must match viewsWithIds and the
     * layout. The 1 passed as localFieldCount is the single observable slot, id 0, which is used
     * for selectedShop.
     */
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (yzcx.fs.rentcar.cn.widget.YZMapView) bindings[4]
            );
        this.contentLayout.setTag(null);
        this.dragPanel.setTag(null);
        this.addressView.setTag(null);
        this.shopNameView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the home page view model. Any other id returns false and changes
        // nothing.
        if (10 == variableId) {
            setHomepageViewModel((FragmentHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomepageViewModel(@Nullable FragmentHomePageViewModel HomepageViewModel) {
        this.mHomepageViewModel = HomepageViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Announces the change under the same id 10 that setVariable accepts, then schedules a
        // rebind that will see bit 0x2.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomepageViewModelShopEntity((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.ShopResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomepageViewModelShopEntity(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.ShopResp> HomepageViewModelShopEntity, int fieldId) {
        // Only fieldId 0 marks the shop content dirty. Any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stringUtilsHelperGetTextShopEntityGetShopNameHomepageViewModelGoneShopCommand = null;
        android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.ShopResp> homepageViewModelShopEntity = null;
        java.lang.String stringUtilsHelperGetTextShopEntityGetAddressHomepageViewModelGoneShopCommand = null;
        yzcx.fs.rentcar.cn.entity.ShopResp shopEntityGet = null;
        BindingCommand homepageViewModelGotoUndoneCommand = null;

        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        yzcx.fs.rentcar.cn.ui.home.FragmentHomePageViewModel homepageViewModel = mHomepageViewModel;
        // Any of the three bits re-reads the shop. For example, flags 0x1 from a shop change give
        // 0x1 & 0x7 = 1, so the name and address are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (homepageViewModel != null) {
                    // read homepageViewModel.selectedShop
                    homepageViewModelShopEntity = homepageViewModel.selectedShop;
                }
                // Registering on every pass moves the listener to the current model's field. With
                // a null model the field is null, so no shop is watched.
                updateRegistration(0, homepageViewModelShopEntity);


                if (homepageViewModelShopEntity != null) {
                    // read homepageViewModel.selectedShop.get()
                    shopEntityGet = homepageViewModelShopEntity.get();
                }
                // With no model, no field or an empty field, both strings stay null and are
                // written to the text views as null.
                if (shopEntityGet != null) {
                    // read selectedShop.get().shopName
                    stringUtilsHelperGetTextShopEntityGetShopNameHomepageViewModelGoneShopCommand = shopEntityGet.getShopName();
                    // read selectedShop.get().address
                    stringUtilsHelperGetTextShopEntityGetAddressHomepageViewModelGoneShopCommand = shopEntityGet.getAddress();
                }
        }
        // The command depends only on which model is set, so a shop change alone skips this step:
        // 0x1 & 0x6 = 0, while 0x2 or 0x4 pass.
        if ((dirtyFlags & 0x6L) != 0) {



                if (homepageViewModel != null) {
                    // read homepageViewModel.gotoUndoneCommand
                    homepageViewModelGotoUndoneCommand = homepageViewModel.gotoUndoneCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.contentLayout, homepageViewModelGotoUndoneCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, stringUtilsHelperGetTextShopEntityGetAddressHomepageViewModelGoneShopCommand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameView, stringUtilsHelperGetTextShopEntityGetShopNameHomepageViewModelGoneShopCommand);
        }
    }
}
