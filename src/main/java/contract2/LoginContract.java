/*
 * Pairs a login presenter, which takes a username and password, with a view that receives the
 * resulting UserInfo through onLoginSuccess.
 */
package contract2;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.data.UserInfo;

public interface LoginContract {
    interface LoginPresenter extends BasePresenter<LoginView> {
        void login(String username, String password);
    }

    interface LoginView extends BaseView{
        void onLoginSuccess(UserInfo userInfo);
    }
}
