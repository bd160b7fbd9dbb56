package com.xuxu.watools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;

import app.popup.LoadingDialog;

/**
 * Base of the app's screens: inflates the view binding named by the type argument, applies the
 * saved language, and runs the setup hooks in a fixed order.
 *
 * <p>onCreate calls, in this order: {@link #init()} (intent extras, fields; the binding already
 * exists), {@link #initView()}, {@link #setupClickListeners()} (adapters and listeners), then
 * {@link #initData()} (loading, which may use what the earlier hooks created). Every hook is an
 * empty default.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /** Preferences file and keys where the language screen stores the chosen language. */
    private static final String LANGUAGE_PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    protected VB viewBinding;

    private LoadingDialog loadingDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(withSavedLocale(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = inflateBinding(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        initView();
        setupClickListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoading();
        super.onDestroy();
    }

    public VB getBinding() {
        return viewBinding;
    }

    public VB binding() {
        return viewBinding;
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void setupClickListeners() {
    }

    protected void initData() {
    }

    /** True registers this screen with EventBus from onCreate to onDestroy. */
    protected boolean useEventBus() {
        return false;
    }

    /** Whether the screen may be closed by a swipe; the base offers no swipe gesture itself. */
    protected boolean isSwipeEnabled() {
        return false;
    }

    /** Shows the blocking loading dialog, once, until {@link #hideLoading()}. */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Calls the static inflate(LayoutInflater) of the binding class given as type argument. */
    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        Class<?> type = getClass();
        while (type != null && type != BaseActivity.class) {
            Type generic = type.getGenericSuperclass();
            if (generic instanceof ParameterizedType
                    && ((ParameterizedType) generic).getRawType() == BaseActivity.class) {
                Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
                try {
                    Method inflate = ((Class<?>) argument).getMethod("inflate", LayoutInflater.class);
                    return (VB) inflate.invoke(null, inflater);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot inflate " + argument, e);
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " names no binding type");
    }

    /** The context with the language saved by the language screen, or unchanged when none is. */
    private static Context withSavedLocale(Context base) {
        SharedPreferences preferences =
                base.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE);
        String language = preferences.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return base;
        }
        Locale locale = new Locale(language, preferences.getString(KEY_COUNTRY, ""));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
