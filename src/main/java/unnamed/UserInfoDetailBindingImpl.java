/*
 * Fills the user-detail views from a UserInfoDetailViewModel. Name, phone number and account name
 * come from the model's observable userInfo value, and the modify-password row, logout button and
 * avatar image receive the model's click commands. In mDirtyFlags, bit 0x1 records a change of the
 * userInfo value, 0x2 a new model and 0x4 a full refresh. executeBindings takes and clears these
 * bits under the instance lock; it updates the text on any bit but rebinds click commands only on
 * 0x2 or 0x4.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class UserInfoDetailBindingImpl extends UserInfoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7–10 hold views located by resource id; slots 0–6 are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headview, 7);
        sViewsWithIds.put(R.id.uers_name_tv, 8);
        sViewsWithIds.put(R.id.user_phon_tv, 9);
        sViewsWithIds.put(R.id.modify_pw_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 2 is not exposed by the base class; executeBindings shows the detail's getAccName()
     * value in it.
     */
    @NonNull
    private final android.widget.TextView accountNameText;

    public UserInfoDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11-slot array covers indices 0–10, which is every view the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserInfoDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which the userInfo field uses as local field id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.nameTextView.setTag(null);
        this.phoneTextView.setTag(null);
        this.modifyPasswordLayout.setTag(null);
        this.logoutButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountNameText = (android.widget.TextView) bindings[2];
        this.accountNameText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Sets the refresh bit 0x4, so the first pass fills all the text and all the click
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both test masks, 0x7 and 0x6, so every block of executeBindings
                // runs.
                mDirtyFlags = 0x4L;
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
        // Only variable id 36 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (36 == variableId) {
            setUserinfoModel((yzcx.fs.rentcar.cn.ui.userinfo.UserInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfoModel(@Nullable yzcx.fs.rentcar.cn.ui.userinfo.UserInfoDetailViewModel Userinfo) {
        // The model is stored before bit 0x2 is set, so a pass that sees the bit reads the new
        // model.
        this.userInfoModel = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfoModelUserDetail((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.UserInfoDetailResp>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeUserinfoModelUserDetail(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.UserInfoDetailResp> UserinfoModelUserDetail, int fieldId) {
        // Other property ids reported by the field are ignored. A new value set into userInfo is
        // what refreshes the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass trigger another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoModelUserDetailGetPhoneNumber = null;
        BindingCommand userinfoModelModifyPasswordCommand = null;
        yzcx.fs.rentcar.cn.entity.UserInfoDetailResp userinfoModelUserDetailGet = null;
        java.lang.String userinfoModelUserDetailGetName = null;
        android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.UserInfoDetailResp> userinfoModelUserDetail = null;
        java.lang.String userinfoModelUserDetailGetAccName = null;
        BindingCommand userinfoModelLoginOutCommand = null;
        BindingCommand userinfoModelPhotoDialogCommand = null;
        yzcx.fs.rentcar.cn.ui.userinfo.UserInfoDetailViewModel userinfoModel = this.userInfoModel;

        // The userInfo read below has no narrower mask of its own, so any of the three bits
        // rereads the detail and all three strings.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                        if (userinfoModel != null) {
                            // read userinfo.loginOutCommand
                            userinfoModelLoginOutCommand = userinfoModel.logoutCommand;
                            // read userinfo.modifyPasswordCommand
                            userinfoModelModifyPasswordCommand = userinfoModel.modifyPasswordCommand;
                            // read userinfo.modifyPasswordHeadClick
                            userinfoModelPhotoDialogCommand = userinfoModel.photoDialogCommand;
                        }
            }
                    // With a null model the field stays null. updateRegistration(0, null) then
                    // drops any listener on the old model's field, and all three strings stay
                    // null.
                    if (userinfoModel != null) {
                        // read userinfo.userDetail
                        userinfoModelUserDetail = userinfoModel.userInfo;
                    }
                    updateRegistration(0, userinfoModelUserDetail);


                    if (userinfoModelUserDetail != null) {
                        // read userinfo.userDetail.get()
                        userinfoModelUserDetailGet = userinfoModelUserDetail.get();
                    }


                    // A null detail object leaves name, phone number and account name null, and
                    // those nulls are passed on to setText.
                    if (userinfoModelUserDetailGet != null) {
                        // read userinfo.userDetail.get().getPhoneNumber()
                        userinfoModelUserDetailGetPhoneNumber = userinfoModelUserDetailGet.getPhoneNumber();
                        // read userinfo.userDetail.get().getName()
                        userinfoModelUserDetailGetName = userinfoModelUserDetailGet.getName();
                        // read userinfo.userDetail.get().getAccName()
                        userinfoModelUserDetailGetAccName = userinfoModelUserDetailGet.getAccName();
                    }
        }
        // Example: userInfo.set(detail) sets only bit 0x1. This block runs and updates the text,
        // while the 0x6 block below is skipped and the click commands keep their earlier values.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, userinfoModelUserDetailGetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, userinfoModelUserDetailGetPhoneNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameText, userinfoModelUserDetailGetAccName);
        }
        // Commands are read only for a new model or a full refresh. A null model passes a null
        // command to each of the three views.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.modifyPasswordLayout, userinfoModelModifyPasswordCommand, false);
            ViewAdapter.onClickCommand(this.logoutButton, userinfoModelLoginOutCommand, false);
            ViewAdapter.onClickCommand(this.avatarImage, userinfoModelPhotoDialogCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
