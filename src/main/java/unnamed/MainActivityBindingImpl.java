/*
 * Concrete main-screen binding that maps seven slots, with slot 2 holding the included left-menu
 * binding, and drives that child from its own pass. setMainViewModel raises bit 0x2.
 * executeBindings then hands the model to leftMenu, sets the menu button's click command and runs
 * the child's bindings in the same pass. invalidateAll and hasPendingBindings both reach into
 * leftMenu.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.main.MainViewModel;

public class MainActivityBindingImpl extends MainActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The root view (index 0) includes activity_main_leftmenu, whose binding lands in slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"activity_main_leftmenu"},
        new int[] {2},
        new int[] {R.layout.activity_main_leftmenu});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawerlayout_main_layout, 3);
    sViewsWithIds.put(R.id.rl_title, 4);
    sViewsWithIds.put(R.id.tv_cityName, 5);
    sViewsWithIds.put(R.id.fl_content, 6);
  }
  // views
  @NonNull
  private final ImageView menuButton;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 watches the leftMenu child and is handled in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (LeftMenuBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[6]
        , (android.support.v4.widget.DrawerLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.drawerLayout.setTag(null);
    this.menuButton = (ImageView) bindings[1];
    this.menuButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x4, which the 0x6 mask in executeBindings catches.
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind covers the menu rows.
    leftMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (leftMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 30 is the only variable id accepted; any other id returns false.
    if (30 == variableId) {
      setMainViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    this.mainViewModel = MainViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDrawerlayoutSideTv((LeftMenuBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDrawerlayoutSideTv(LeftMenuBinding Drawerlayout_side_tv, int fieldId) {
    // fieldId 0 is a whole-object change. It sets bit 0x1, which alone lies outside the 0x6 mask,
    // so it reapplies neither the model nor the button command.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    yzcx.fs.rentcar.cn.ui.main.MainViewModel mainViewModel = this.mainViewModel;
    BindingCommand mainViewModelDrawerCommand = null;

    // 0x6 is the model bit 0x2 or the invalidate bit 0x4. After setMainViewModel the flags hold
    // 0x2, and 0x2 & 0x6 = 2.
    if ((dirtyFlags & 0x6L) != 0) {



            if (mainViewModel != null) {
                // read mainViewModel.drawerCommand
                mainViewModelDrawerCommand = mainViewModel.drawerCommand;
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Passing the model down raises the child's own dirty bit.
        this.leftMenu.setLeftMuenModel(mainViewModel);
        ViewAdapter.onClickCommand(this.menuButton, mainViewModelDrawerCommand, false);
    }
    // Runs after the model is handed down, so the child binds the new model in this pass. It runs
    // on every pass, even when no parent bit in 0x6 was set.
    executeBindingsOn(leftMenu);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): leftMenu
      flag 1 (0x2L): mainViewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
