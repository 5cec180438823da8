/*
 * Every method is a default no-op, so a class implementing the interface compiles without
 * overriding any of them. A call made through a BaseView reference runs the screen's override if
 * there is one; otherwise nothing happens, and no error is raised. Many names are near-duplicates,
 * so the caller and the screen must use the same one for a callback to arrive. BaseActivity and
 * BaseFragment override only showToast and showMessage.
 */
package com.seldator.cxj.merchant.base.contract;

/**
 * View side of a contract. Screens override only the callbacks they use; the rest do nothing.
 */
public interface BaseView {

    default void showLoading() {}
    default void hideLoading() {}
    default void dismissLoading() {}
    default void showEmpty() {}
    default void showContent() {}
    default void showNetworkError() {}
    default void dismissDialog() {}
    default void refresh() {}
    default void onComplete() {}
    default void onSuccess() {}
    /**
     * Overloaded by onError(String) below; a screen that overrides one form does not receive calls
     * made to the other.
     */
    default void onError() {}
    default void onFinish() {}
    default void onEmpty() {}
    default void onEmptyResult() {}
    default void onDataEmpty() {}
    default void onDataRefreshed() {}
    default void onShowLoading() {}
    default void onHideLoading() {}
    default void onLoadingShow() {}
    default void onLoadingDismiss() {}
    default void onStartLoading() {}
    default void onStopLoading() {}
    default void onLoadStart() {}
    default void onLoadEnd() {}
    default void onLoadStarted() {}
    default void onLoadComplete() {}
    default void onLoadFinished() {}
    default void onLoadFailed() {}
    default void onFinishLoad() {}
    default void onRequestStart() {}
    default void onRequestEnd() {}
    default void onRequestStarted() {}
    default void onRequestFinished() {}
    default void onRequestFinish() {}
    default void onRequestComplete() {}
    default void onStartRequest() {}
    default void onFinishRequest() {}
    default void onRefreshData() {}
    default void onRefreshDone() {}
    default void onRefreshComplete() {}
    default void onRefreshStarted() {}
    default void onRefreshFinished() {}
    default void onNetworkError() {}
    default void onNetworkReady() {}
    default void onNetworkRetry() {}
    default void onLoginExpired() {}
    default void onSwitchDone() {}
    /**
     * The string-taking callbacks pass the text to the screen as given; the defaults here discard
     * it.
     */
    default void showError(String msg) {}
    default void showMessage(String msg) {}
    /**
     * Both base screens show this text as a short toast.
     */
    default void showToast(String msg) {}
    default void onError(String msg) {}
    default void onMessage(String msg) {}
    default void onErrorMessage(String msg) {}
    default void onRequestError(String msg) {}
    default void onKeywordChanged(String msg) {}
    /**
     * Distinct from refresh() and onRefreshData(); each name is a separate callback.
     */
    default void onRefresh() {}
}
