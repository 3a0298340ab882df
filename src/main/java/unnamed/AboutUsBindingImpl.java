/*
 * Concrete binding for activity_aboutus. The constructor has the base class walk the inflated tree
 * once and fill a five-slot array (the root plus four views with ids), passes those views to
 * AboutUsBinding, then schedules a first binding pass. A long of dirty flags, guarded by
 * synchronized(this), records pending work. executeBindings only reads and clears it, because no
 * view here takes a value from the model.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.setting.AboutUsViewModel;

public class AboutUsBindingImpl extends AboutUsBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headview, 1);
        sViewsWithIds.put(R.id.iv_applogo, 2);
        sViewsWithIds.put(R.id.tv_version_Number, 3);
        sViewsWithIds.put(R.id.tv_compty, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AboutUsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutUsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, which lists tvCompty before tvVersionNumber;
        // that is why bindings[4] precedes bindings[3].
        super(bindingComponent, root, 0
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that binding lookup reads, leaving the root untagged for the
        // binding that setRootTag records next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a pass runs before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in. 0x2L is the only bit this class
                // sets after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 19 maps to the model. Any other id returns false to signal that the
            // variable does not belong to this layout.
            if (19 == variableId) {
                setAboutusModel((AboutUsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAboutusModel(@Nullable AboutUsViewModel AboutusModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mAboutusModel = AboutusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made during the pass sets fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
