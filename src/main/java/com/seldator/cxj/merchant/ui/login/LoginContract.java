/*
 * Pairs the login presenter, which takes a name and password, with the view it reports to: either
 * a UserInfo result or an error message.
 */
package com.seldator.cxj.merchant.ui.login;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.data.UserInfo;

public class LoginContract {
    public interface LoginPresenter extends BasePresenter<LoginView> {
        void login(String name, String pass);
    }

    public interface LoginView extends BaseView {
        void showError(String msg);

        void onLoginResult(UserInfo info);
    }
}
