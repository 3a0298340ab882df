/*
 * Binds the recharge layout to a RechargeViewModel, and the only live binding is the root's button
 * click, which goes to the model's rechargeCommand. The constructor maps the inflated tree into a
 * ten-slot array and hands the id views to RechargeBinding. It then clears the tags of the root
 * and the button and marks everything dirty. setRechargeViewModel, or setVariable with its id,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the object lock and applies the click handler. No observable fields are tracked, so
 * onFieldChange never reports a change.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.pay.RechargeViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class RechargeBindingImpl extends RechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view with an id gets a fixed slot in the bindings array. Slots 0 and 1 have no
        // entry here; the constructor reads them as the root layout and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headview, 2);
        sViewsWithIds.put(R.id.tv_rechargeLable, 3);
        sViewsWithIds.put(R.id.tv_recharteTips, 4);
        sViewsWithIds.put(R.id.et_recharageMoney, 5);
        sViewsWithIds.put(R.id.gview, 6);
        sViewsWithIds.put(R.id.grb_payWay, 7);
        sViewsWithIds.put(R.id.rb_aliPay, 8);
        sViewsWithIds.put(R.id.rb_wxPay, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;

    public RechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 through 9; 9 is the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RadioGroup) bindings[7]
            , (GridView) bindings[6]
            , (HeadTitleView) bindings[2]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass binds the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-pass bit and it passes the 0x3 test in
                // executeBindings, so the next pass binds the click handler even when no model has
                // been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending pass, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; any other id returns false and changes nothing.
        if (15 == variableId) {
            // The cast fails with ClassCastException if the variable is not a RechargeViewModel,
            // while null passes through.
            setRechargeViewModel((RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeViewModel(@Nullable RechargeViewModel RechargeViewModel) {
        this.mRechargeViewModel = RechargeViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model changed, and ORing keeps a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked block, so a model set during this pass
        // raises a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeViewModel rechargeViewModel = mRechargeViewModel;
        BindingCommand rechargeViewModelRechargeCommand = null;

        // 0x3 covers both the model bit and the full-pass bit. With a null model the command stays
        // null and is passed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rechargeViewModel != null) {
                    // read rechargeViewModel.rechargeCommand
                    rechargeViewModelRechargeCommand = rechargeViewModel.rechargeCommand;
                }


                // read BindingAdapters.onClickCommand(mboundView1, rechargeViewModel.rechargeCommand, false)
                ViewAdapter.onClickCommand(this.mboundView1, rechargeViewModelRechargeCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
