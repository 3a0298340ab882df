/*
 * Declares the typed data-binding class for the activity_webview layout. It has final fields for
 * the header and the WebView, the bound CommonWebViewModel, and static inflate and bind factories.
 * These factories pass this layout's id to DataBindingUtil or ViewDataBinding.bind, and use the
 * default component when none is given. setWebModel is abstract, so the concrete subclass decides
 * how a new model triggers a rebind.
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
import android.webkit.WebView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.setting.CommonWebViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class WebViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleView headTitleView;

  @NonNull
  public final WebView webView;

  /**
   * Returned by getWebModel and assigned by the subclass's setWebModel.
   */
  @Bindable
  protected CommonWebViewModel webViewModel;

  protected WebViewActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadTitleView headTitleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitleView = headTitleView;
    this.webView = webView;
  }

  public abstract void setWebModel(
      @Nullable CommonWebViewModel webModel);

  @Nullable
  public CommonWebViewModel getWebModel() {
    return webViewModel;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (WebViewActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root comes back detached.
    return (WebViewActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
  }

  public static WebViewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebViewActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_webview layout that is already inflated.
    return (WebViewActivityBinding)bind(bindingComponent, view, R.layout.activity_webview);
  }
}
