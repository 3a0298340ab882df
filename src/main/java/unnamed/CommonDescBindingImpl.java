/*
 * Concrete binding for activity_commondesc that maps the layout's views into the base class and
 * stores a CommonDescViewModel. setCommondescModel only assigns the field: it sets no dirty bit
 * and requests no rebind. executeBindings just takes and clears the flags, so no model value
 * reaches any view through this binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.setting.CommonDescViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class CommonDescBindingImpl extends ActivityCommonDescBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header, description text and problem list are found by id into slots 1, 2 and 3;
        // slot 0 is the root layout.
        sViewsWithIds.put(R.id.headview, 1);
        sViewsWithIds.put(R.id.tv_problemdesc, 2);
        sViewsWithIds.put(R.id.rcy_problems, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CommonDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested, one past the highest slot 3 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadTitleView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirty bit 0x2 set so a rebind is scheduled, though that pass binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; nothing in executeBindings reads which bit
                // is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a bit remains, which after invalidateAll lasts until the next
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled; any other id returns false.
        if (5 == variableId) {
            setCommondescModel((CommonDescViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommondescModel(@Nullable CommonDescViewModel commondescModel) {
        // Because no flag changes and no rebind is requested, a new model is visible only through
        // getCommondescModel.
        this.commonDescModel = commondescModel;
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
            // Clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
