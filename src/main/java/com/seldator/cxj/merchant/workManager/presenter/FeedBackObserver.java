/*
 * Hands the FeedBackInfo page to the view unchanged and leaves code checks and paging to it. A
 * failure reaches the view only as its message, which can be null.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes a page of suggestions, or the failure's message, to the FeedBackView set with setView.
 */
public class FeedBackObserver extends DisposableObserver<FeedBackInfo> {
    private FeedBackView view;

    /**
     * Set the view before subscribing; with no view, onNext and onError throw
     * NullPointerException.
     */
    public void setView(FeedBackView view) {
        this.view = view;
    }

    @Override
    public void onNext(FeedBackInfo feedBackInfo) {
        view.showFeedBack(feedBackInfo);
    }

    @Override
    public void onError(Throwable e) {
        view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public interface FeedBackView {
        void showFeedBack(FeedBackInfo feedBackInfo);

        void showError(String message);
    }
}
