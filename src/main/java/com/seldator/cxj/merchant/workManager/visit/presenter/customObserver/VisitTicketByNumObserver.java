package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketByNum;

import io.reactivex.observers.DisposableObserver;

/**
 * Unlike most observers here, this one splits a delivered response into success or failure by its
 * code field.
 */
public class VisitTicketByNumObserver extends DisposableObserver<VisitTicketByNum> {
    private VisitTicketByNumListener listener;

    @Override
    public void onNext(VisitTicketByNum visitTicketByNum) {
        // Code 1, and -1 so that the screen can end the expired session, go to onSuccess; any
        // other code, including 0, goes to onFailure with the response's own msg, so one failure
        // callback covers both server-reported and transport errors.
        if (visitTicketByNum.getCode()==1||visitTicketByNum.getCode()==-1){
            listener.onSuccess(visitTicketByNum);
        }else {
            listener.onFailure(visitTicketByNum.getMsg());
        }

    }

    @Override
    public void onError(Throwable e) {
        // Transport or parsing errors arrive here with a message that may be null, unlike the
        // server msg path above.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(VisitTicketByNumListener listener) {
        this.listener = listener;
    }

    public interface VisitTicketByNumListener {
        void onSuccess(VisitTicketByNum visitTicketByNum);

        void onFailure(String msg);
    }
}
