/*
 * Builds a ready-to-subscribe Observable for a call declared in Api. Responses pass through
 * ServerResultFunction and errors through HttpResultFunction. The request runs on the io scheduler
 * and results are delivered on the Android main thread. The lifecycle overloads add an RxLifecycle
 * transformer after the map so the stream ends at a lifecycle event, and they fall back to the
 * plain chain when the provider is null. getSpecObservable serves Api.getJson. The return type is
 * a raw Observable, so the caller picks the HttpRxCallback type.
 */
package com.base.appfragment.thirdcode.http.observer;

import com.base.appfragment.thirdcode.http.function.HttpResultFunction;
import com.base.appfragment.thirdcode.http.function.ServerResultFunction;
import com.base.appfragment.thirdcode.http.retrofit.HttpResponse;
import com.base.appfragment.utils.JsonUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class HttpRxObservable {

    /**
     * 获得Observable对象加上相关转换
     */
    public static Observable getObservable(Observable<Response<HttpResponse>> observable) {
        // The order matters here. onErrorResumeNext sits after map, so it catches network errors
        // and exceptions thrown by ServerResultFunction alike. subscribeOn runs the HTTP call and
        // the JSON work on io, and observeOn moves only the delivery to the main thread.
        return observable.map(new ServerResultFunction())  //服务器返回值转换为具体的接口返回对象
                .onErrorResumeNext(new HttpResultFunction())//请求异常处理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Has no ServerResultFunction or HttpResultFunction, so errors reach the subscriber
     * unconverted. Every body, object or not, is emitted as JSON text.
     */
    public static Observable getSpecObservable(Observable<Response<Object>> observable) {
                return observable.map(new Function<Response<Object>, Object>() {
                    @Override
                    public Object apply(Response<Object> objectResponse) throws Exception {
                        // The body is null when the reply is not successful, and this branch does
                        // no error conversion.
                        Object result = objectResponse.body();

                        // The subscribers cast each item to String, so any body goes out as JSON
                        // text. A null body is emitted as-is.
                        if (result != null){
                            return JsonUtils.toJson(result);
                        }
                        return result;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得带有生命周期绑定的Observable对象加上相关转换
     */
    public static Observable getObservable(Observable<Response<HttpResponse>> observable, LifecycleProvider lifecycleProvider) {
        if (lifecycleProvider != null) {
            // compose comes before the error handler. When the lifecycle ends the stream, the
            // subscriber sees completion rather than an item or an error. bindToLifecycle picks
            // the ending event that pairs with the provider's current state.
            return observable.map(new ServerResultFunction()).compose(lifecycleProvider.bindToLifecycle())  //服务器返回值转换为具体的接口返回对象,配合状态实现生命周期绑定
                    .onErrorResumeNext(new HttpResultFunction())//请求异常处理
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // With a null provider, the stream is not bound and runs to its end even after the
            // screen has gone.
            return getObservable(observable);
        }


    }

    /**
     * 获得带有Activity的Observable对象加上相关转换
     */
    public static Observable getObservable(Observable<Response<HttpResponse>> observable, LifecycleProvider<ActivityEvent> lifecycleProvider, ActivityEvent event) {
        if (lifecycleProvider != null) {
            // bindUntilEvent ends the stream at exactly the given ActivityEvent, for example
            // DESTROY.
            return observable.map(new ServerResultFunction()).compose(lifecycleProvider.bindUntilEvent(event))  //服务器返回值转换为具体的接口返回对象,绑定在当前的activity中，配合状态实现生命周期绑定
                    .onErrorResumeNext(new HttpResultFunction())//请求异常处理
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // With no provider, the request is not tied to the activity.
            return getObservable(observable);
        }


    }

    /**
     *
     * @param observable
     * @param lifecycleProvider Lifecycle that monitors the source of complete events.
     *                          例如Activity，Fragment
     * @param event Event that triggers complete events
     */
    public static Observable getObservable(Observable<Response<HttpResponse>> observable, LifecycleProvider<FragmentEvent> lifecycleProvider, FragmentEvent event) {
        if (lifecycleProvider != null) {
            // The same as the activity version, with the stream ending at the given FragmentEvent,
            // for example DESTROY_VIEW.
            return observable.map(new ServerResultFunction()).compose(lifecycleProvider.bindUntilEvent(event))  //服务器返回值转换为具体的接口返回对象,绑定在当前的fragment中，配合状态实现生命周期绑定
                    .onErrorResumeNext(new HttpResultFunction())//请求异常处理
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // With no provider, the request is not tied to the fragment.
            return getObservable(observable);
        }


    }
}
