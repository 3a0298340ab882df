/*
 * Attaches the six click commands of a UserNoticeViewModel to the six notice text views. No
 * observable fields are registered here, so only setUsernoticeModel (bit 0x1) and invalidateAll
 * (bit 0x2) mark mDirtyFlags. executeBindings takes and clears both bits under the instance lock.
 * If either bit was set, it rereads every command and reapplies them all.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class UserNoticeBindingImpl extends UserNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the head view, slot 7, is found by resource id; the root at slot 0 and the text
        // views at slots 1–6 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserNoticeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8-slot array covers indices 0–7, which is every view the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserNoticeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots means no field is ever registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trafficRulesText.setTag(null);
        this.memberAgreementText.setTag(null);
        this.accidentSafetyText.setTag(null);
        this.privacyText.setTag(null);
        this.carUsageLimitText.setTag(null);
        this.chargeDescText.setTag(null);
        setRootTag(root);
        // Sets the refresh bit 0x2, so the first pass attaches all six commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setUsernoticeModel((yzcx.fs.rentcar.cn.ui.setting.UserNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsernoticeModel(@Nullable yzcx.fs.rentcar.cn.ui.setting.UserNoticeViewModel Usernotice) {
        // The model is stored before bit 0x1 is set, so a pass that sees the bit reads the new
        // model.
        this.userNoticeModel = Usernotice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered (local field count 0), so there is never a field change to
        // act on, and false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setUsernoticeModel call during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand usernoticeCarUsageLimitCommand = null;
        BindingCommand usernoticeChargeDescCommand = null;
        BindingCommand usernoticeAccidentSafetyCommand = null;
        BindingCommand usernoticePrivacyCommand = null;
        yzcx.fs.rentcar.cn.ui.setting.UserNoticeViewModel usernoticeModel = this.userNoticeModel;
        BindingCommand usernoticeMemberAgreementCommand = null;
        BindingCommand usernoticeTrafficRulesCommand = null;

        // The read block and the apply block share the mask 0x3, so a new model and a full refresh
        // do the same work. A null model leaves all six commands null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (usernoticeModel != null) {
                    // read usernotice.carUsageLimitCommand
                    usernoticeCarUsageLimitCommand = usernoticeModel.carUsageLimitCommand;
                    // read usernotice.chargeDescCommand
                    usernoticeChargeDescCommand = usernoticeModel.chargeDescCommand;
                    // read usernotice.accidentSafetyCommand
                    usernoticeAccidentSafetyCommand = usernoticeModel.accidentSafetyCommand;
                    // read usernotice.privacyCommand
                    usernoticePrivacyCommand = usernoticeModel.privacyCommand;
                    // read usernotice.memberAgreementCommand
                    usernoticeMemberAgreementCommand = usernoticeModel.memberAgreementCommand;
                    // read usernotice.trafficRulesCommand
                    usernoticeTrafficRulesCommand = usernoticeModel.trafficRulesCommand;
                }

        }
        // Each text view receives the command with the matching name; for example,
        // carUsageLimitText gets carUsageLimitCommand. A null command is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.trafficRulesText, usernoticeTrafficRulesCommand, false);
            ViewAdapter.onClickCommand(this.memberAgreementText, usernoticeMemberAgreementCommand, false);
            ViewAdapter.onClickCommand(this.accidentSafetyText, usernoticeAccidentSafetyCommand, false);
            ViewAdapter.onClickCommand(this.privacyText, usernoticePrivacyCommand, false);
            ViewAdapter.onClickCommand(this.carUsageLimitText, usernoticeCarUsageLimitCommand, false);
            ViewAdapter.onClickCommand(this.chargeDescText, usernoticeChargeDescCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
