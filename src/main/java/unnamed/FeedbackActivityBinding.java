/*
 * Exposes typed references to the feedback screen's text input, word-count text and header view,
 * plus a bindable feedback view model, for the activity_feedback layout. Every static inflate and
 * bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with that one layout, and
 * the result is cast to this type. A concrete subclass supplies setFeedbackModel and the code that
 * writes values into the views.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.setting.FeedBackViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class FeedbackActivityBinding extends ViewDataBinding {

  @NonNull
  public final EditText editText;
  @NonNull
  public final TextView tvWords;
  @NonNull
  public final HeadTitleView headView;

  /**
   * Current model, null until one is set; the subclass setter writes it and getFeedbackModel
   * returns it.
   */
  @Bindable
  protected FeedBackViewModel feedbackModel;

  /**
   * localFieldCount tells the base class how many observable listener slots the subclass will
   * register; the three views are stored as given.
   */
  protected FeedbackActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText editText, TextView tvWords, HeadTitleView headView) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.tvWords = tvWords;
    this.headView = headView;
  }

  public abstract void setFeedbackModel(@Nullable FeedBackViewModel feedbackModel);

  @Nullable
  public FeedBackViewModel getFeedbackModel() {
    return feedbackModel;
  }

  /**
   * Overloads without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and
   * delegate to the matching overload.
   */
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FeedbackActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * view group.
   */
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
    return (FeedbackActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_feedback, null, false, bindingComponent);
  }

  public static FeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_feedback instead of inflating a new tree.
   */
  public static FeedbackActivityBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
    return (FeedbackActivityBinding)bind(bindingComponent, view, R.layout.activity_feedback);
  }
}
