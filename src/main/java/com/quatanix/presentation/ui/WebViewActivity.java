package com.quatanix.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseActivity;
import unnamed.ResultUtils;
import unnamed.ActivityCallback;
import unnamed.NavigationClickListener;
import unnamed.FullscreenChromeClient;
import unnamed.SafeWebViewClient;
import unnamed.Preconditions;
import unnamed.SocketSupplier;
import unnamed.ProfileMapper;
import unnamed.ClipboardHelper;
import unnamed.Defaults;
import unnamed.ViewStateStore;
import unnamed.Transaction;
import unnamed.OnBackCallback;
import unnamed.AppBar;
import unnamed.ThemeResolver;
import unnamed.DeferredAction;

/**
 * Hosts one WebView under a toolbar. Every lifecycle override below forwards to that WebView
 * through binding.third, so binding must be set first.
 */
public final class WebViewActivity extends BaseActivity {
    public static final int NONE = 0;
    public Transaction binding;
    public int defaultTheme;
    public boolean stateRestored;
    public FullscreenChromeClient webChromeClient;

    public WebViewActivity() {
        this.defaultTheme = ThemeResolver.resolve(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        FullscreenChromeClient webChromeClient = null;
        // Inflated with no parent and not attached. It becomes the content view only after all
        // three child views are found.
        View rootView = layoutInflater.inflate(com.matrix.pro.R.layout.activity_web_view, null, false);
        // Holds the id being looked up, so the failure below names the first missing view. The
        // lookup order is statusBarSpacer, then toolbar, then webview.
        int missingId = com.matrix.pro.R.id.statusBarSpacer;
        View statusBarSpacer = ProfileMapper.findChildViewById(rootView, com.matrix.pro.R.id.statusBarSpacer);
        if (statusBarSpacer != null) {
            missingId = com.matrix.pro.R.id.toolbar;
            Toolbar toolbar = (Toolbar) ProfileMapper.findChildViewById(rootView, com.matrix.pro.R.id.toolbar);
            if (toolbar != null) {
                missingId = com.matrix.pro.R.id.webview;
                WebView webViewChild = (WebView) ProfileMapper.findChildViewById(rootView, com.matrix.pro.R.id.webview);
                if (webViewChild != null) {
                    // Slot order matters to every later cast: root, first = statusBarSpacer,
                    // second = toolbar, third = webView.
                    Transaction inflate = new Transaction((LinearLayout) rootView, statusBarSpacer, toolbar, webViewChild, 4);
                    this.binding = inflate;
                    setContentView((LinearLayout) inflate.root);
                    // Must come before getAppBar, which is read twice below. The null checks let
                    // the screen work without an app bar.
                    this.setAppBar((Toolbar) inflate.second);
                    final AppBar appBar = this.getAppBar();
                    if (appBar != null) {
                        appBar.setHomeAsUp(true);
                    }
                    final AppBar currentAppBar = this.getAppBar();
                    if (currentAppBar != null) {
                        currentAppBar.applyOptions();
                    }
                    ((Toolbar) inflate.second).setNavigationOnClickListener(new NavigationClickListener(this, 5));
                    LinearLayout rootLayout = (LinearLayout) inflate.root;
                    DeferredAction insetsAction = new DeferredAction(20, inflate);
                    WeakHashMap views = ViewStateStore.views;
                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsAction);
                    WebView webView = (WebView) inflate.third;
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    ActivityCallback pageCallback = new ActivityCallback(this, 1);
                    ActivityCallback chromeCallback = new ActivityCallback(this, 2);
                    // The client gets only a SoftReference to the context, so it does not keep the
                    // activity reachable.
                    webView.setWebViewClient(new SafeWebViewClient(new SoftReference<>(webView.getContext()), pageCallback));
                    final Context context = webView.getContext();
                    Activity activity;
                    // If the WebView's context is not an Activity, no chrome client is installed
                    // and the webChromeClient field stays null.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    else {
                        activity = null;
                    }
                    if (activity != null) {
                        webChromeClient = new FullscreenChromeClient(new WeakReference<>(activity), chromeCallback);
                        webView.setWebChromeClient(webChromeClient);
                    }
                    this.webChromeClient = webChromeClient;
                    getBackDispatcher().addCallback(this, new OnBackCallback(2, new ActivityCallback(this, 0)));
                    final ClipboardHelper defaults = Defaults.DEFAULT;
                    ResultUtils.schedule(this, new SocketSupplier(16, this, savedInstanceState));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null. missingId then holds the id of
        // that view.
        Preconditions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        final FullscreenChromeClient webChromeClient = this.webChromeClient;
        // A fullscreen custom view is hidden first, while the WebView still exists to take it
        // back.
        if (webChromeClient != null && webChromeClient.customView != null) {
            webChromeClient.onHideCustomView();
        }
        this.webChromeClient = null;
        final Transaction binding = this.binding;
        if (binding != null) {
            final WebView webView = (WebView)binding.third;
            webView.stopLoading();
            // Plain clients replace the activity callbacks so late page events no longer reach
            // this activity. destroy must stay last, because the WebView cannot be used after it.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            super.onDestroy();
        }
        else {
            // binding is still unset only if onCreate did not finish, and then super.onDestroy is
            // never called.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        final Transaction binding = this.binding;
        if (binding != null) {
            ((WebView)binding.third).onPause();
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        final Transaction binding = this.binding;
        if (binding != null) {
            ((WebView)binding.third).restoreState(bundle);
            // Records that the WebView's history came from the saved bundle.
            this.stateRestored = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Transaction binding = this.binding;
        if (binding != null) {
            ((WebView)binding.third).onResume();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final Transaction binding = this.binding;
        if (binding != null) {
            ((WebView)binding.third).saveState(outState);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
