/*
 * Connects the return-shop selection layout to its view model using the Android data binding
 * library. The public constructor collects the layout's views into a three-slot array. The private
 * constructor hands the header and map views to the superclass, keeps the root LinearLayout, then
 * marks the binding dirty and requests a rebind. A model can be supplied through setVariable or
 * setSelReturnModel, but executeBindings only clears the dirty flags, so no view is written from
 * the model in this class.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class SelReturnShopBindingImpl extends SelReturnShopBinding  {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;

        // Slot numbers for views found by id: the header goes to slot 1 and the map to slot 2,
        // matching the casts in the private constructor, while slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.yzmap_selReturnShop, 2);
    }

    public SelReturnShopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelReturnShopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[1]
            , (yzcx.fs.rentcar.cn.widget.YZMapView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings located the root through its tag; the tag is cleared once the view has been
        // captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit for flag 1 and replaces any other pending bits, so
                // hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts a single variable id; any other id returns false, telling the caller that this
        // binding holds no such variable.
        if (9 == variableId) {
            setSelReturnModel((yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelReturnModel(@Nullable yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel SelReturnModel) {
        this.mSelReturnModel = SelReturnModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selReturnModel
        flag 1 (0x2L): null
    flag mapping end*/
}
