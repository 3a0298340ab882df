/*
 * Declares the binding for the splash layout. It exposes the logo image and the number progress
 * bar as public fields and holds a @Bindable SplashViewModel. Its static inflate and bind
 * factories all resolve to the activity_splash layout, substituting DataBindingUtil's default
 * component when none is given. The model is set through the abstract setSplashModel, which the
 * concrete binding implements.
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

import yzcx.fs.rentcar.cn.ui.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final yzcx.fs.rentcar.cn.widget.NumberProgressBar numberBar;
    /**
     * Protected so the implementing subclass can assign it; getSplashModel returns whatever was
     * last stored, which may be null.
     */
    @Bindable
    protected SplashViewModel mSplashModel;

    protected SplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoImage
        , yzcx.fs.rentcar.cn.widget.NumberProgressBar numberBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.numberBar = numberBar;
    }

    public abstract void setSplashModel(@Nullable SplashViewModel splashModel);

    @Nullable
    public SplashViewModel getSplashModel() {
        return mSplashModel;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; when attachToRoot is
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SplashBinding)DataBindingUtil.<SplashBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root element's layout parameters are not resolved against a
        // container, and the view is left unattached.
        return (SplashBinding)DataBindingUtil.<SplashBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_splash, null, false, bindingComponent);
    }
    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SplashBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.activity_splash);
    }
}
