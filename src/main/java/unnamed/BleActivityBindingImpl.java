/*
 * Concrete binding for activity_ble that connects the click of its text view to the loadCommand of
 * the bound BLEViewModel. setBleViewModel stores the model, sets dirty bit 0x1 under the lock and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings then takes and clears the bits
 * and, when either is set, binds the model's command, or null without a model. No observables are
 * watched, so only a new setBleViewModel call changes what is bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.ble.BLEViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class BleActivityBindingImpl extends ActivityBleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots: headview 2 and fl_content 3;
        // slots 0 and 1 hold the root and the text view cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headview, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BleActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns a 4-slot array, one past the highest
        // slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (HeadTitleView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags the binding library used to find these views leaves them free for
        // other use.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Gives the first executeBindings pass a set bit, so the click handler is bound even
        // before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only 0x2; since executeBindings tests
                // 0x3, this alone forces a full bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only id accepted; any other id returns false to tell the caller it was not
        // applied.
        if (17 == variableId) {
            setBleViewModel((BLEViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBleViewModel(@Nullable BLEViewModel bleViewModel) {
        this.bleViewModel = bleViewModel;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to read and clear
            // flags keeps it from being lost between passes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a setter running during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BLEViewModel bleViewModel = this.bleViewModel;
        BindingCommand bleViewModelLoadCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bleViewModel != null) {
                    // read bleViewModel.loadCommand
                    bleViewModelLoadCommand = bleViewModel.loadCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Without a model the command stays null and that null is what gets bound to the
            // click.
            ViewAdapter.onClickCommand(this.textView, bleViewModelLoadCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bleViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
