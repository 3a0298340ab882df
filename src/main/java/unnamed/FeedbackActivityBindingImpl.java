/*
 * Connects the feedback layout's submit button to the view model's submitCommand. Setting the
 * model through setFeedbackModel or setVariable sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the lock. When
 * either bit is set, it reads submitCommand, or null with no model, and hands it to
 * ViewAdapter.onClickCommand. The model has no observed fields, so only a new model or a full
 * invalidate reaches the button.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.setting.FeedBackViewModel;

public class FeedbackActivityBindingImpl extends FeedbackActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Layout ids map to slots in the bindings array: header 2, input 3, word count 4; slots 0 and
    // 1 hold the root layout and the submit button, read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headview, 2);
    sViewsWithIds.put(R.id.feedback_et_opinion, 3);
    sViewsWithIds.put(R.id.feedback_tv_Words, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final android.widget.Button submitButton;

  public FeedbackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree and fills a five-slot array, one entry per referenced view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0: this binding never registers an observable field.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tags these views carried for mapping; setRootTag then links this binding to root,
    // and invalidateAll schedules the first pass.
    this.rootLayout.setTag(null);
    this.submitButton = (android.widget.Button) bindings[1];
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; bit 0x2 alone already passes the 0x3 check in executeBindings.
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
    // Only variable id 29 is accepted; any other id returns false so the caller knows this layout
    // has no such variable.
    if (29 == variableId) {
      setFeedbackModel((FeedBackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeedbackModel(@Nullable FeedBackViewModel FeedbackModel) {
    this.feedbackModel = FeedbackModel;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to take and clear the flags, so it
      // either joins the current snapshot or survives for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock; any bit set while the views are being updated stays for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    yzcx.fs.rentcar.cn.ui.setting.FeedBackViewModel feedbackModel = this.feedbackModel;
    BindingCommand feedbackModelSubmitCommand = null;

    // 0x3 covers both the model bit and the invalidate bit.
    if ((dirtyFlags & 0x3L) != 0) {



        if (feedbackModel != null) {
          // read feedbackModel.submitCommand
          feedbackModelSubmitCommand = feedbackModel.submitCommand;
        }


        // Runs for either bit; with a null model a null command is passed.
        ViewAdapter.onClickCommand(this.submitButton, feedbackModelSubmitCommand, false);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): feedbackModel
      flag 1 (0x2L): null
    flag mapping end*/
}
