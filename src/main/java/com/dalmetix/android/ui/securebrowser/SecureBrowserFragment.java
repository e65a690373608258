/*
 * Hosts an in-app web browser with an address bar, a page view that can auto-fill a stored login,
 * and a container that shows one prompt popup at a time above the page. onViewCreated binds the
 * views, reads the launch arguments, starts background loads whose results come back on the main
 * thread, wires the address-bar and page listeners and loads the first URL. Typed text goes
 * through loadUrlOrSearch, which chooses between loading it directly and sending it to a search
 * engine. Event-bus handlers react to create-account, save-login, update-password and hide-popup
 * events. Every popup goes through showPopupView and hidePopup, which share the popup container
 * and the keyboard layout listener.
 */
package com.dalmetix.android.ui.securebrowser;

import io.reactivex.Flowable;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.UpNavigationEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.securebrowser.adapter.AddressBarAdapter;
import com.dalmetix.android.ui.securebrowser.adapter.BrowserSecureItemsAdapter;
import com.dalmetix.android.ui.securebrowser.view.CreateAccountView;
import com.dalmetix.android.ui.securebrowser.view.SaveLoginView;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;
import com.dalmetix.android.ui.securebrowser.view.UpdateExistingAccountPasswordView;
import com.dalmetix.android.ui.securebrowser.view.UpdatePasswordView;
import com.dalmetix.android.v6.mapper.V6SyncMapper;
import com.dalmetix.android.widget.autocompletetextview.KeyboardAutocompleteTextView;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.SecureItemIdentityKey;
import unnamed.BackPressListener;
import unnamed.BackgroundSchedulers;
import unnamed.BaseEvent;
import unnamed.BoundFunction;
import unnamed.BrowserStatusListener;
import unnamed.CallableFlowable;
import unnamed.DialogEventHandler;
import unnamed.EventBus;
import unnamed.EventBusFragment;
import unnamed.FragmentHandle;
import unnamed.CapturingLambda;
import unnamed.FunctionAdapter;
import unnamed.IndexedFunction;
import unnamed.ItemsSupplier;
import unnamed.InsetsUtils;
import unnamed.Logger2;
import unnamed.NullChecks;
import unnamed.DalmeTixDao;
import unnamed.PopupClickListener;
import unnamed.ResultSubscriber;
import unnamed.RxSources;
import io.reactivex.internal.functions.Functions;
import unnamed.MappingFunction;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SourceCallable;
import unnamed.UrlUtils;

public class SecureBrowserFragment extends EventBusFragment implements FragmentHandle, BrowserStatusListener, BackPressListener {

    /**
     * Static, so the last page URL outlives this fragment instance and is reused by the next one
     * when it starts without an initial URL; onPageUrlChanged stores the full URL here, scheme
     * included.
     */
    public static String lastLoadedUrl;

    @BindView(R.id.fr_sb_app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.fr_sb_toolbar) Toolbar toolbar;
    @BindView(R.id.fr_sb_progress) ProgressBar progressBar;
    @BindView(R.id.fr_sb_inner_progress) ProgressBar innerProgressBar;
    @BindView(R.id.fr_sb_address_bar) RelativeLayout addressBar;
    @BindView(R.id.fr_sb_rl_address) RelativeLayout rlAddress;
    @BindView(R.id.fr_sb_atv_address) KeyboardAutocompleteTextView addressView;
    @BindView(R.id.fr_sb_iv_clear) ImageView clearButton;
    @BindView(R.id.fr_sb_swipe_to_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fr_sb_web_view) SecureBrowserWebView webView;
    @BindView(R.id.fr_sb_popup_container) FrameLayout popupContainer;
    @BindView(R.id.fr_sb_iv_more) ImageView ivMore;
    @BindColor(R.color.textColor_themeless) int addressTextColor;
    @BindColor(R.color.browser_hint_color) int addressHintTextColor;
    /**
     * Chooser popup for stored items, inflated on first use and then reused together with
     * popupTitleView and secureItemsRecyclerView.
     */
    public View secureItemsPopupView;
    /**
     * Item passed in the arguments; it supplies the fallback start URL and is the first item
     * handed to the web view for auto-filling.
     */
    public SecureItem secureItem;
    public String initialUrl;
    /**
     * While empty, the Home menu entry is removed and onViewCreated starts a background settings
     * load.
     */
    public String homeUrl;
    /**
     * One listener instance is shared by every popup, so showPopupView and hidePopup can remove it
     * by identity before adding it again.
     */
    public final KeyboardVisibilityListener globalLayoutListener = new KeyboardVisibilityListener(this);
    public InputMethodManager inputMethodManager;
    public TextView popupTitleView;
    public RecyclerView secureItemsRecyclerView;
    public AddressBarAdapter suggestionAdapter;
    public boolean isPopupShowing;
    /**
     * loadUrlOrSearch substitutes the placeholders "[query]" and "[uuid]" in this template, where
     * present, before loading it.
     */
    public String searchEngineUrl = "https://www.google.com/search?q=";
    /**
     * Set by loadUrlOrSearch to the user's text whenever it had to prepend a scheme, and reset to
     * null at the start of each call.
     */
    public String typedUrl;
    public LayoutInflater layoutInflater;
    public View addAccountPopupView;
    public AddressTextWatcher addressTextWatcher;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateAccountView.CreateAccountEvent event) {
        // The event bus delivers every CreateAccountEvent to all subscribers, so only those raised
        // from this in-app browser are handled here.
        if (event.source != CreateAccountView.Source.IN_APP_BROWSER) return;

        // Work runs on the io scheduler and the result reaches SecureItemObserver on the main
        // thread; addDisposable ties the subscription to this fragment's disposables.
        ItemsSupplier callable = new ItemsSupplier(6);
        final Flowable flowable = new CallableFlowable(callable, 0)
                .flatMap(new CreateAccountFunction(this, event))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread());
        SecureItemObserver observer = new SecureItemObserver(this, this.getContext());
        flowable.subscribe(observer);
        this.addDisposable(observer);
    }

    public CreateAccountView createAccountView;
    public SaveLoginView saveLoginView;
    public UpdateExistingAccountPasswordView updateExistingAccountView;
    public UpdatePasswordView updatePasswordView;

    public static String extractHost(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            return url;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_secure_browser, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Must run before any bound field is used below; until then every view field is null.
        ButterKnife.bind(this, v);

        layoutInflater = LayoutInflater.from(getContext());

        InsetsUtils.applyTopInset(appBarLayout);
        InsetsUtils.applyBottomInset(webView);
        InsetsUtils.applyBottomInset(popupContainer);

        // Start URL precedence: the EXTRA_URL argument, then the item's login URL, then
        // lastLoadedUrl further down.
        secureItem = getSafeArguments().getParcelable("EXTRA_SECURE_ITEM_ID");
        initialUrl = getSafeArguments().getString("EXTRA_URL");
        if (initialUrl == null && secureItem != null) {
            initialUrl = secureItem.getLoginUrl();
        }
        // With the address bar hidden, the inner progress bar serves as the loading indicator
        // until updateProgress hides it past 50 percent.
        if (getSafeArguments().getBoolean("EXTRA_HIDE_ADDRESS")) {
            innerProgressBar.setVisibility(View.VISIBLE);
            addressBar.setVisibility(View.GONE);
        }
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A failure while starting these loads is only logged, so the rest of the setup still
        // runs.
        try {
            if (StringUtils.isEmpty(homeUrl)) {
                final Flowable homeUrlFlowable = RxSources.start()
                        .map(new IndexedFunction(7))
                        .subscribeOn(BackgroundSchedulers.io)
                        .observeOn(AndroidSchedulers.mainThread());
                SettingsObserver observer = new SettingsObserver(this, this.getContext());
                homeUrlFlowable.subscribe(observer);
                this.addDisposable(observer);

            }
            // Unlike the other chains here, this one sets no subscribeOn or observeOn.
            final Flowable flowable = RxSources.start().map(new IndexedFunction(10));
            ResultSubscriber subscriber = new ResultSubscriber(this, this.getContext(), 0);
            flowable.subscribe(subscriber);
            this.addDisposable(subscriber);

        } catch (Exception e) {
            Logger2.error(e);
        }
        // Must be set before the first loadUrlOrSearch at the end; that method clears the item
        // only when a page was already loaded, so the first page keeps it.
        webView.setAutoFillingSecureItem(secureItem);

        webView.setOnBrowserStatusListener(this);
        addressView.setOnKeyListener(new SecureBrowserKeyListener(this));

        suggestionAdapter = new AddressBarAdapter(this.getContext());

        SourceCallable callable = new SourceCallable(6);
        final Flowable itemsFlowable = new CallableFlowable(callable, 0)
                .map(new IndexedFunction(11))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread());

        ResultSubscriber itemSubscriber = new ResultSubscriber(this, this.getContext(), 1);
        itemsFlowable.subscribe(itemSubscriber);
        this.addDisposable(itemSubscriber);

        // A threshold of 1 makes suggestions appear after the first typed character.
        addressView.setThreshold(1);
        addressView.setAdapter(suggestionAdapter);

        addressView.setOnItemClickListener(new LoginSuggestionClickListener(this));

        addressTextWatcher = new AddressTextWatcher(this);
        addressView.addTextChangedListener(addressTextWatcher);

        addressView.setSelectAllOnFocus(true);
        // The same action listener class serves keyboard actions, pull-to-refresh and the overflow
        // menu, each with its own instance.
        addressView.setOnFocusChangeListener(new AddressFocusListener(this));
        addressView.setKeyboardListener(new SecureBrowserActionListener(this));
        swipeRefreshLayout.setOnRefreshListener(new SecureBrowserActionListener(this));
        webView.setOnTouchListener(new SwipeTouchListener(this));
        webView.requestFocus();

        // Falls back to lastLoadedUrl; when both are null, loadUrlOrSearch returns without loading
        // anything.
        String url = initialUrl;
        if (url == null) {
            url = lastLoadedUrl;
        }
        loadUrlOrSearch(url);
    }

    /**
     * Returns true when the back press was consumed: an open popup is closed first, otherwise the
     * page goes one step back in history; false lets the caller handle it. webView is null once
     * the bindings were cleared, and that also returns false.
     */
    @Override
    public final boolean handleBackPress() {
        if (webView == null) {
            return false;
        }
        if (popupContainer.getChildCount() > 0) {
            hidePopup();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            return false;
        }
        return true;
    }

    public final void loadUrlOrSearch(String url) {
        typedUrl = null;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        String uri = url.trim();

        // The current load is stopped before a new one starts.
        webView.stopLoading();
        if (webView.getUrl() != null) {
            // Stop auto-filling the previous page's item
            webView.setAutoFillingSecureItem(null);
        }
        if (uri.startsWith("www.")) {
            typedUrl = uri;
            uri = "http://" + uri;
        } else if (uri.startsWith("ftp.")) {
            uri = "ftp://" + uri;
        } else if (uri.startsWith("file://")) {
            // The path itself is never loaded; a generic content picker is launched, and a missing
            // handler is only logged.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger2.warn(e);
            }
            return;
        }

        boolean isDomainLikeUrl = uri.contains(".");
        boolean isIPAddress = TextUtils.isDigitsOnly(uri.replace(".", ""));
        isIPAddress = isIPAddress && uri.replace(".", "").length() >= 4 && uri.contains(".");
        boolean aboutUs = uri.contains("about:");
        // Text with spaces or without a dot goes to the search engine, unless it is an about: page
        boolean isSearchQuery = (uri.contains(" ") || !isDomainLikeUrl) && !aboutUs;

        if (isIPAddress && !(uri.startsWith("http://") || uri.startsWith("https://"))) {
            // If a url is numeric, then always interpret it as an IP
            typedUrl = uri;
            uri = "http://" + uri;
        }
        boolean isSchemePresent = uri.startsWith("ftp://") || uri.startsWith("http://")
                || uri.startsWith("file://") || uri.startsWith("https://") || isIPAddress;

        if (isSearchQuery) {
            try {
                // The Charset overload of URLEncoder.encode exists only from API 33; older devices
                // use the String overload, which declares UnsupportedEncodingException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    uri = URLEncoder.encode(uri, StandardCharsets.UTF_8);
                } else {
                    uri = URLEncoder.encode(uri, StandardCharsets.UTF_8.toString());
                }
                if (uri == null) uri = "";
                // The encoder turns spaces into "+", so "hello world" is substituted as
                // "hello+world".
                uri = searchEngineUrl.replace("[query]", uri).replace("[uuid]", MemoryStore.INSTANCE.DEVICE_UUID);
            } catch (Exception e) {
                Logger2.errorWithMessage(e, String.format("engine: %s, query: %s", searchEngineUrl, uri));
                // The fallback appends uri in whatever state it had reached: raw if encoding
                // failed, encoded if only the substitution failed.
                uri = "https://www.google.com/search?q=" + uri;
            }

            webView.loadUrl(uri);
        } else if (!isSchemePresent) {
            typedUrl = uri;
            webView.loadUrl("http://" + uri);
        } else {
            webView.loadUrl(uri);
        }
    }

    /**
     * Derives a URL from the web view's defaultUrl: when UrlUtils.normalizeDomain returns a domain
     * it is resolved through the non-secure database, otherwise defaultUrl is returned unchanged.
     * Any exception is logged with initialUrl and yields null.
     */
    public final String getDecryptedUrl() {
        String url = null;
        try {
            DalmeTixDao dao = new DalmeTixDao(DatabaseHelperNonSecure.getInstance(getContext()), 8);
            String domain = UrlUtils.normalizeDomain(webView.defaultUrl);
            url = domain != null ? dao.resolveDomain(domain) : webView.defaultUrl;
        } catch (Exception e) {
            Logger2.errorWithMessage(e, initialUrl);
            url = null;
        }
        return url;
    }

    /**
     * Runs when a page starts loading: clears the pull-to-refresh spinner and, unless a save-login
     * or update-existing-account prompt is open, hides the keyboard and any popup, so a page
     * change does not dismiss those two prompts.
     */
    public final void handlePageLoadingStarted() {
        Logger2.breadcrumb("onPageLoadingStarted");
        swipeRefreshLayout.setRefreshing(false);

        if (isUpdateExistingAccountPopupShowing() || isSaveLoginPopupShowing()) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        hidePopup();
    }

    public final void updateProgress(int progress) {
        // progressBar is null once the bindings were cleared, so late progress callbacks are
        // ignored.
        if (progressBar != null) {
            // E.g. 30 keeps both bars visible, 60 hides the inner bar, and 100 also hides the main
            // bar.
            if (progress > 50) {
                innerProgressBar.setVisibility(View.GONE);
            }
            progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    public final void onPageUrlChanged(String url) {
        // Page callbacks can arrive after the view is gone; without this check addressView could
        // be null.
        if (getView() == null) {
            return;
        }

        // Stored with its scheme, before the stripping below.
        lastLoadedUrl = url;

        // replaceFirst takes a regular expression and removes the first match anywhere in the
        // string, not only at its start.
        url = url.replaceFirst("http://", "");
        url = url.replaceFirst("https://", "");
        if (url.startsWith("file://")) { // Local files show an empty address
            url = "";
        }

        // The text is left alone while the user is editing it.
        if (!addressView.hasFocus()) {
            setAddressText(extractHost(url));
        }
    }

    @OnClick(R.id.fr_sb_iv_clear)
    public void onClearClick() {
        // On an already empty field the button moves focus to the page instead of clearing.
        if (addressView.getText().length() == 0) {
            webView.requestFocus();
        } else {
            addressView.getText().clear();
        }
    }

    @OnClick(R.id.fr_sb_iv_more)
    public void onMenuClick() {
        PopupMenu menu = new PopupMenu(requireActivity(), ivMore);
        menu.getMenuInflater().inflate(R.menu.fragment_secure_browser, menu.getMenu());
        // Entries that cannot act are removed: forward without forward history, home without a
        // home URL, desktop mode without a loaded page; the desktop checkbox mirrors the
        // wide-viewport setting.
        if (!webView.canGoForward()) {
            menu.getMenu().removeItem(R.id.menu_fr_sb_forward);
        }
        if (StringUtils.isEmpty(homeUrl)) {
            menu.getMenu().removeItem(R.id.menu_fr_sb_home);
        }
        if (StringUtils.isEmpty(webView.getOriginalUrl())) {
            menu.getMenu().removeItem(R.id.menu_fr_sb_request_desktop);
        } else {
            menu.getMenu().findItem(R.id.menu_fr_sb_request_desktop)
                    .setChecked(webView.getSettings().getUseWideViewPort());
        }
        menu.setOnMenuItemClickListener(new SecureBrowserActionListener(this));
        menu.show();
    }

    /**
     * The adapter is detached while the text is set so this programmatic change does not run the
     * filter and open the suggestion list; the text watcher still sees the change.
     */
    public final void setAddressText(String url) {
        addressView.setAdapter(null);
        addressView.setText(url);
        addressView.setAdapter(suggestionAdapter);
    }

    public final void toggleKeyboard() {
        hidePopup();
        inputMethodManager.toggleSoftInputFromWindow(webView.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        webView.requestFocus(View.FOCUS_DOWN);
    }

    @OnClick(R.id.fr_sb_iv_close)
    public void onCloseClick() {
        // Leaving the screen is left to whichever subscriber handles UpNavigationEvent.
        EventBus.getDefault().post(new UpNavigationEvent());
    }

    /**
     * Makes popupView the only child of popupContainer, replacing any earlier popup, after hiding
     * the keyboard; returns early when the fragment has no view.
     */
    public final void showPopupView(View popupView) {
        if (getView() == null) return;
        inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);

        Logger2.breadcrumb("showPopupView");
        popupContainer.removeAllViews();
        popupContainer.addView(popupView);

        // Removing before adding keeps globalLayoutListener registered at most once on this
        // observer when the same popup is shown again.
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public final void hidePopup() {
        // Empties the container; the layout listener is then removed from the root view's observer
        // if a view still exists.
        popupContainer.removeAllViews();
        if (getView() != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * The chooser view is inflated once and cached. If it is already the only popup shown, the
     * call returns and the new list is not applied; otherwise a fresh adapter is built from
     * secureItemList each time, and isUsername picks the title.
     */
    public final void showSecureItemsPopup(List<SecureItemIdentityKey> secureItemList, boolean isUsername, boolean fieldEmpty) {
        Logger2.breadcrumb("showSecureItemsPopup");
        if (secureItemsPopupView == null) {
            // Inflated with no parent, so the layout root's parameters are not applied;
            // popupContainer gives it default ones on addView.
            secureItemsPopupView = layoutInflater.inflate(R.layout.view_app_login_chooser, null);
            popupTitleView = secureItemsPopupView.findViewById(R.id.vw_al_tv_title);
            secureItemsRecyclerView = secureItemsPopupView.findViewById(R.id.vw_al_rb_login_items);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
            secureItemsRecyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
            Drawable myDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_05dp);
            // getDrawable can return null, in which case the decoration keeps its default divider.
            if (myDrawable != null) {
                dividerItemDecoration.setDrawable(myDrawable);
            }
            secureItemsRecyclerView.addItemDecoration(dividerItemDecoration);
        } else if (popupContainer.getChildCount() == 1 && popupContainer.getChildAt(0).equals(secureItemsPopupView)) {
            return;
        }

        BrowserSecureItemsAdapter myAdapter = new BrowserSecureItemsAdapter(this.getContext(), secureItemList, new SecureItemLoader(this, fieldEmpty));
        secureItemsPopupView.findViewById(R.id.vw_al_iv_keyboard).setVisibility(View.VISIBLE);
        secureItemsPopupView.findViewById(R.id.vw_al_iv_keyboard).setOnClickListener(new PopupClickListener(this, 2));
        secureItemsRecyclerView.setAdapter(myAdapter);

        if (isUsername) {
            popupTitleView.setText(getResources().getString(R.string.FillDataOverlayHeaderTextLogin));
        } else {
            popupTitleView.setText(getResources().getString(R.string.ExtensionFillFormAs));
        }

        showPopupView(secureItemsPopupView);
    }

    /**
     * Shows the add-account prompt, inflating it and wiring its yes and no buttons only once and
     * reusing the view afterwards.
     */
    public final void showAddAccountPopup() {
        if (isAddAccountPopupShowing()) {
            return;
        }

        Logger2.breadcrumb("addAccountPopup");
        if (addAccountPopupView == null) {
            addAccountPopupView = layoutInflater.inflate(R.layout.view_app_login_add_account_prompt, null);
            addAccountPopupView.findViewById(R.id.vw_al_btn_no).setOnClickListener(new PopupClickListener(this, 4));
            addAccountPopupView.findViewById(R.id.vw_al_btn_yes).setOnClickListener(new CreateAccountClickListener(this));
        } else if (popupContainer.getChildCount() == 1 && popupContainer.getChildAt(0).equals(addAccountPopupView)) {
            return;
        }

        showPopupView(addAccountPopupView);
    }

    /**
     * Builds a new prompt for the given items and URLs on each call, unless one is already shown.
     */
    public final void showUpdateExistingAccountPopup(String lastSiteUrl, String url, List<SecureItem> items) {
        Logger2.breadcrumb("showUpdateExistingAccountPopup");
        if (isUpdateExistingAccountPopupShowing()) {
            return;
        }

        // requireContext below throws IllegalStateException when the fragment is not attached.
        if (!isAdded()) {
            return;
        }

        updateExistingAccountView = new UpdateExistingAccountPasswordView(requireContext(), items, lastSiteUrl, url);
        updateExistingAccountView.findViewById(R.id.vw_ueap_btn_no).setOnClickListener(new PopupClickListener(this, 0));
        showPopupView(updateExistingAccountView);
    }

    /**
     * Each of these checks is true only when the container's single child is that exact view; a
     * view that was never created is null and never matches.
     */
    public final boolean isAddAccountPopupShowing() {
        return popupContainer.getChildCount() == 1 && popupContainer.getChildAt(0).equals(createAccountView);
    }

    public final boolean isSaveLoginPopupShowing() {
        return popupContainer.getChildCount() == 1 && popupContainer.getChildAt(0).equals(saveLoginView);
    }

    public final boolean isUpdateExistingAccountPopupShowing() {
        return popupContainer.getChildCount() == 1 && popupContainer.getChildAt(0).equals(updateExistingAccountView);
    }

    public final boolean isUpdatePasswordPopupShowing() {
        return popupContainer.getChildCount() == 1 && popupContainer.getChildAt(0).equals(updatePasswordView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveLoginView.SaveLoginEvent event) {
        hidePopup();

        SourceCallable callable = new SourceCallable(6);
        final Flowable flowable = new CallableFlowable(callable, 0)
                .map(new BoundFunction(event, 5))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread());

        DialogEventHandler observer = new DialogEventHandler(this.getContext(), 0);
        flowable.subscribe(observer);
        this.addDisposable(observer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HidePopupEvent event) {
        hidePopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePasswordView.UpdatePasswordEvent event) {
        hidePopup();
        webView.setUsername(event.username);
        SecureItem item = event.item;
        webView.autoFillHelper.loadSecureItems(new SecureItemIdentityKey(item, null), false);
        NullChecks.checkNotNull(item, "secureItem");

        SourceCallable callable = new SourceCallable(6);
        final Flowable flowable = new CallableFlowable(callable, 0)
                .flatMap(new FunctionAdapter(new CapturingLambda(item, 9), 7))
                .doOnNext(rows -> V6SyncMapper.syncSecureItem(item))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread());
        flowable.subscribe(Functions.emptyConsumer(), new FunctionAdapter(new MappingFunction(21), 8), Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE);
    }

    /**
     * Event with no payload; posting it makes onEvent(HidePopupEvent) close the current popup.
     */
    public static class HidePopupEvent extends BaseEvent {
        public HidePopupEvent() {
            super((Object) null);
        }
    }
}
