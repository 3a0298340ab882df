/*
 * Concrete binding for activity_authentication. It walks the inflated tree into seven slots: the
 * root LinearLayout, two RelativeLayouts without ids, and four views with ids. When the model or a
 * full invalidate marks it dirty, executeBindings reads idCardCommand and driverCardCommand from
 * the model and attaches them as click handlers to the two id-less rows. Dirty bits live in one
 * long under synchronized(this): 0x1 for a model change and 0x2 for invalidateAll.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.authentication.AuthenticationViewModel;

public class AuthenticationBindingImpl extends AuthenticationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 go to views with ids, because 0 is the root and 1 and 2 are the two rows
        // that need click bindings.
        sViewsWithIds.put(R.id.headview, 3);
        sViewsWithIds.put(R.id.imgIDArrow, 4);
        sViewsWithIds.put(R.id.tvIDStatus, 5);
        sViewsWithIds.put(R.id.imgDriverIDArrow, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public AuthenticationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, two bound rows and four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AuthenticationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (headview, imgDriverIDArrow, imgIDArrow,
        // tvIDStatus), so the slots appear as 3, 6, 4, 5.
        super(bindingComponent, root, 0
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These rows have no id but must be reachable, because executeBindings sets their click
        // commands.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit. The 0x3L mask in executeBindings still catches it.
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
            // Variable id 7 is the model; any other id is rejected with false.
            if (7 == variableId) {
                setAuthenticalModel((AuthenticationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAuthenticalModel(@Nullable AuthenticationViewModel AuthenticalModel) {
        this.mAuthenticalModel = AuthenticalModel;
        synchronized(this) {
            // Sets the model bit. For example, flags of 0 become 0x1, and 0x1 & 0x3 is nonzero, so
            // the next pass rebinds the click commands.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 7, the same id setVariable accepts, then requests the
        // pass.
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand driverCardCommand = null;
        yzcx.fs.rentcar.cn.ui.authentication.AuthenticationViewModel authenticalModel = mAuthenticalModel;
        BindingCommand idCardCommand = null;

        // 0x3L covers both the model bit and the invalidate bit, so either one reloads the
        // commands.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both commands stay null, and null is still passed to the rows
                // below.
                if (authenticalModel != null) {
                    // read authenticalModel.idCardCommand
                    idCardCommand = authenticalModel.idCardCommand;
                    // read authenticalModel.driverCardCommand
                    driverCardCommand = authenticalModel.driverCardCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Row 1 gets the ID-card command and row 2 the driver-card command, each with false as
            // the third argument.
            ViewAdapter.onClickCommand(this.mboundView1, idCardCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, driverCardCommand, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
