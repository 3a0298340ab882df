/*
 * Gives typed access to the views of the invoice form layout. Final fields hold the header widget,
 * six input EditTexts and two TextViews, which a subclass constructor hands in. A bindable slot
 * holds the current InvoiceViewModel. The static inflate and bind overloads end in DataBindingUtil
 * or ViewDataBinding with R.layout.activity_invoice and cast the result, so callers get this type
 * without naming a concrete subclass. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import yzcx.fs.rentcar.cn.ui.wallet.InvoiceViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class InvoiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleView headView;
  @NonNull
  public final EditText purIdentifierEdit;
  @NonNull
  public final EditText actualAmountEdit;
  @NonNull
  public final EditText purAddressEdit;
  @NonNull
  public final EditText pageOwnerNameEdit;
  @NonNull
  public final EditText purTelEdit;
  @NonNull
  public final EditText purNameEdit;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView explainText;
  /**
   * Written by the subclass's setInvoiceViewModel and null until then; getInvoiceViewModel returns
   * it as stored.
   */
  @Bindable
  protected InvoiceViewModel mInvoiceViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass may
   * register; the view arguments are stored unchanged in the public fields.
   */
  protected InvoiceActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadTitleView headView, EditText purIdentifierEdit,
      EditText actualAmountEdit, EditText purAddressEdit, EditText pageOwnerNameEdit,
      EditText purTelEdit, EditText purNameEdit, TextView amountText, TextView explainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.purIdentifierEdit = purIdentifierEdit;
    this.actualAmountEdit = actualAmountEdit;
    this.purAddressEdit = purAddressEdit;
    this.pageOwnerNameEdit = pageOwnerNameEdit;
    this.purTelEdit = purTelEdit;
    this.purNameEdit = purNameEdit;
    this.amountText = amountText;
    this.explainText = explainText;
  }

  /**
   * Null is allowed; the shown implementation then writes null texts and a null command on its
   * next binding pass.
   */
  public abstract void setInvoiceViewModel(@Nullable InvoiceViewModel invoiceViewModel);

  @Nullable
  public InvoiceViewModel getInvoiceViewModel() {
    return mInvoiceViewModel;
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds when the binding class for the activity_invoice layout is this type; root and
    // attachToRoot follow LayoutInflater's rules.
    return (InvoiceActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_invoice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return (InvoiceActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_invoice, null, false, bindingComponent);
  }

  public static InvoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InvoiceActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the binding for an already inflated activity_invoice root view through
    // ViewDataBinding's static bind, using the given component.
    return (InvoiceActivityBinding)bind(bindingComponent, view, R.layout.activity_invoice);
  }
}
