/*
 * Base ViewModel that gives subclasses a lazily created HTTP request helper, a CompositeDisposable
 * for their Rx subscriptions and a LiveData result channel. It also provides a lazily created
 * loading indicator and accessors for the signed-in user's id and token. onCleared disposes the
 * tracked subscriptions and releases these resources.
 */
package com.tp.common.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.appfragment.thirdcode.http.DefaultLoading;
import com.base.appfragment.thirdcode.http.ILoadingView;
import com.base.appfragment.thirdcode.http.retrofit.RxHttpRequestImpl;
import com.tp.common.data.UserInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    protected MutableLiveData<Object> liveObservableData = new MutableLiveData<>();

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private RxHttpRequestImpl mHttpRequest;

    protected RxHttpRequestImpl getRequest() {
        if (mHttpRequest == null) {
            this.mHttpRequest = new RxHttpRequestImpl();
        }
        return mHttpRequest;
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 中断所有请求
     */
    protected void clearDisposable() {
        // clear disposes every tracked subscription but leaves the container usable for new ones,
        // while deleteDisposable removes one without disposing it.
        mCompositeDisposable.clear();
    }

    protected void deleteDisposable(Disposable disposable) {
        mCompositeDisposable.delete(disposable);
    }

    protected String getOrgUserId() {
        return UserInfo.getUserBean().getUserId();
    }

    protected String getOrgUserIdToken() {
        return  UserInfo.getUserBean().getToken();
    }

    /**
     * Taken from the runtime class, so each subclass gets its own simple name.
     */
    protected final String tag = getClass().getSimpleName();

    public LiveData<Object> getLiveObservableData() {
        return liveObservableData;
    }

    private ILoadingView mLoading;

    protected void showLoading() {
        if (mLoading == null) {
            mLoading = new DefaultLoading();
        }
        mLoading.show();
    }

    public void closeLoading() {
        if (mLoading != null) {
            mLoading.cancel();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposable();
        // Observers are removed for the current top activity and the field is then nulled, so
        // getLiveObservableData returns null after clearing.
        if (liveObservableData != null) {
            liveObservableData.removeObservers((LifecycleOwner) BaseApplication.getCurrentActivity());
            liveObservableData = null;
        }
        if (mHttpRequest != null) {
            mHttpRequest = null;
        }
        if (mLoading != null) {
            mLoading.destroy();
        }
    }


}
