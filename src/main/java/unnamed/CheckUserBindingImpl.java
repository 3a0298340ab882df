/*
 * Concrete binding for activity_checkuser that links the submit button's click to the
 * submitCommand of the bound CheckUseCarViewModel. setCheckUser assigns the model, sets dirty bit
 * 0x1 under the lock, announces property id 32 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags and, for either bit, binds the command read from the
 * model, null when no model is set. onFieldChange always returns false, so edits inside the model
 * never trigger a rebind by themselves.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.authentication.CheckUseCarViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class CheckUserBindingImpl extends ActivityCheckUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header is looked up by id, into slot 2; slots 0 and 1 are the root and the
        // submit button.
        sViewsWithIds.put(R.id.head, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button submitButton;

    public CheckUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed here is the size of the bindings array and must exceed the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadTitleView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[1];
        // Clears the tag used to locate the button so it no longer carries binding bookkeeping.
        this.submitButton.setTag(null);
        setRootTag(root);
        // Ensures the constructor leaves a pending rebind, so the button is wired on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains; the all-ones field initializer is overwritten here before any
                // pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts id 32 only; every other id yields false and leaves the model unchanged.
        if (32 == variableId) {
            setCheckUser((CheckUseCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckUser(@Nullable CheckUseCarViewModel checkUser) {
        this.checkUser = checkUser;
        synchronized(this) {
            // Bit 0x1 falls within the 0x3 mask that executeBindings checks, so the next pass
            // rebinds the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            // Reading and zeroing in one locked block means a concurrent setter's bit carries into
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckUseCarViewModel checkUser = this.checkUser;
        BindingCommand checkUserSubmitCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (checkUser != null) {
                    // read checkUser.submitCommand
                    checkUserSubmitCommand = checkUser.submitCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves checkUserSubmitCommand null, and that value is bound to the
            // click.
            ViewAdapter.onClickCommand(this.submitButton, checkUserSubmitCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkUser
        flag 1 (0x2L): null
    flag mapping end*/
}
