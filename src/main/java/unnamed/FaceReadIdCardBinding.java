/*
 * Declares the typed view holder for the activity_facereadidcard layout, built on the Android data
 * binding library. It keeps final references to fourteen views of that layout, among them front
 * and back card images with their placeholders and tips, three EditTexts and two buttons. It also
 * holds one bindable slot for a FaceIdReadIdCardViewModel. Subclasses implement the setter that
 * stores the model and refreshes the views. The static inflate and bind factories delegate to
 * DataBindingUtil, which produces the concrete binding for this layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.authentication.FaceIdReadIdCardViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class FaceReadIdCardBinding extends ViewDataBinding {

    /**
     * Only subclasses call this. _localFieldCount goes to ViewDataBinding and sizes its table of
     * observed objects. Each of the fourteen view arguments is stored unchanged in the public
     * final field of the same role.
     */
    protected FaceReadIdCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button submitButton, Button nextButton, EditText idCardNameEdit, EditText idCardNoEdit, EditText idValidDateEdit, HeadTitleView headTitleView, ImageView backPlaceholderView, ImageView frontPlaceholderView, ImageView cardBackImageView, ImageView cardFrontImageView, LinearLayout frontCardContainer, TextView addBackTipTextView, TextView addFrontTipTextView, TextView tipsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nextButton = nextButton;
        this.idCardNameEdit = idCardNameEdit;
        this.idCardNoEdit = idCardNoEdit;
        this.idValidDateEdit = idValidDateEdit;
        this.headTitleView = headTitleView;
        this.backPlaceholderView = backPlaceholderView;
        this.frontPlaceholderView = frontPlaceholderView;
        this.cardBackImageView = cardBackImageView;
        this.cardFrontImageView = cardFrontImageView;
        this.frontCardContainer = frontCardContainer;
        this.addBackTipTextView = addBackTipTextView;
        this.addFrontTipTextView = addFrontTipTextView;
        this.tipsTextView = tipsTextView;
    }

    /**
     * An implementation must store the model in readIdcardModel and arrange a refresh of the
     * views. getReadIdcardModel only returns that field.
     */
    public abstract void setReadIdcardModel(@Nullable FaceIdReadIdCardViewModel readIdcardModel);

    /**
     * Null until a model is set, and null again after null is set.
     */
    @Nullable
    public FaceIdReadIdCardViewModel getReadIdcardModel() {
        return readIdcardModel;
    }

    /**
     * Every view field is assigned once, in the constructor, and never changes afterwards. The
     * non-null contract relies on the constructor receiving non-null views.
     */
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.Button nextButton;
    
    @NonNull
    public final EditText idCardNameEdit;
    @NonNull
    public final EditText idCardNoEdit;
    @NonNull
    public final EditText idValidDateEdit;
    @NonNull
    public final HeadTitleView headTitleView;
    @NonNull
    public final ImageView backPlaceholderView;
    @NonNull
    public final ImageView frontPlaceholderView;
    @NonNull
    public final ImageView cardBackImageView;
    @NonNull
    public final ImageView cardFrontImageView;
    /**
     * The only LinearLayout among the held views. It groups the front-card views in the layout.
     */
    @NonNull
    public final LinearLayout frontCardContainer;
    @NonNull
    public final TextView addBackTipTextView;
    @NonNull
    public final TextView addFrontTipTextView;
    @NonNull
    public final TextView tipsTextView;

    /**
     * Uses the process-wide default DataBindingComponent. When attachToRoot is true, the new root
     * view is added to root.
     */
    @NonNull
    public static FaceReadIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaceReadIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FaceReadIdCardBinding>inflate(inflater, R.layout.activity_facereadidcard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaceReadIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaceReadIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FaceReadIdCardBinding>inflate(inflater, R.layout.activity_facereadidcard, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view instead of inflating a new one. The cast in the two-argument
     * form assumes the view came from activity_facereadidcard.
     */
    public static FaceReadIdCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FaceReadIdCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FaceReadIdCardBinding) bind(bindingComponent, view, R.layout.activity_facereadidcard);
    }
    @Bindable
    protected FaceIdReadIdCardViewModel readIdcardModel;
}
