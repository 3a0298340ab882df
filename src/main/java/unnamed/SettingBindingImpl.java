/*
 * Binds the settings screen to a SettingViewModel with the Android data binding library. The
 * public constructor gathers eight views into a slot array. The private constructor passes the
 * header and version text to the superclass, keeps the root and five clickable text views, then
 * invalidates everything. Setting a model raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, reads five click commands from
 * the model and attaches them to the five text views. No observable fields are watched, so
 * rebinding here is driven by setSettingModel and invalidateAll.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public class SettingBindingImpl extends SettingBinding  {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    static {
        sIncludes = null;

        // Slots 6 and 7 go to the views found by id. Slots 0 to 5 hold the root and the five text
        // views that are not in this map, which gives the count of 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headview, 6);
        sViewsWithIds.put(R.id.tv_curAppVersion, 7);
    }

    public SettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the 0x2 bit, which the 0x3 mask in
                // executeBindings treats as a full rebind.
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
        if (35 == variableId) {
            setSettingModel((yzcx.fs.rentcar.cn.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingModel(@Nullable yzcx.fs.rentcar.cn.ui.setting.SettingViewModel SettingModel) {
        this.mSettingModel = SettingModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. notifyPropertyChanged then informs listeners of
            // the bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means that a bit set by another thread
        // during the swap lands in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        yzcx.fs.rentcar.cn.ui.setting.SettingViewModel settingModel = mSettingModel;
        BindingCommand settingModelUserNoticeCommand = null;
        BindingCommand settingModelPriceDescCommand = null;
        BindingCommand settingModelFeedBackCommand = null;
        BindingCommand settingModelCommonProblemCommand = null;
        BindingCommand settingModelAboutUsCommand = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. After setSettingModel the
        // flags are 0x1, and after invalidateAll they are 0x2; either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all five commands stay null and are still passed on below, so
                // each text view is bound to a null command.
                if (settingModel != null) {
                    // read settingModel.userNoticeCommand
                    settingModelUserNoticeCommand = settingModel.userNoticeCommand;
                    // read settingModel.priceDescCommand
                    settingModelPriceDescCommand = settingModel.priceDescCommand;
                    // read settingModel.feedBackCommand
                    settingModelFeedBackCommand = settingModel.feedBackCommand;
                    // read settingModel.commonProblemCommand
                    settingModelCommonProblemCommand = settingModel.commonProblemCommand;
                    // read settingModel.aboutUsCommand
                    settingModelAboutUsCommand = settingModel.aboutUsCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views map to commands by slot: 1 user notice, 2 price description, 3 common
            // problems, 4 about us, 5 feedback. If the layout reorders these views, this mapping
            // has to change with it.
            ViewAdapter.onClickCommand(this.mboundView1, settingModelUserNoticeCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, settingModelPriceDescCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, settingModelCommonProblemCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, settingModelAboutUsCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, settingModelFeedBackCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingModel
        flag 1 (0x2L): null
    flag mapping end*/
}
