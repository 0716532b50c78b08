/*
 * RxJava transformers for JsonResponse streams: one subscribes on the io scheduler and delivers on
 * the Android main thread, the other unwraps each response into its value, or fails the stream
 * when the code is not "0".
 */
package com.welriren.myapreg.app.net;

import android.text.TextUtils;

import com.welriren.myapreg.app.base.model.JsonResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public static <T> ObservableTransformer<JsonResponse<T>, JsonResponse<T>> rxSchedulerHelper() {
        return new ObservableTransformer<JsonResponse<T>, JsonResponse<T>>() {
            @Override
            public ObservableSource<JsonResponse<T>> apply(Observable<JsonResponse<T>> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * flatMap lets each response become an error, no items, or exactly one item.
     */
    public static <T> ObservableTransformer<JsonResponse<T>, T> handleResult() {
        return new ObservableTransformer<JsonResponse<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<JsonResponse<T>> upstream) {
                return upstream.flatMap(new ResponseFunction<T>());
            }
        };
    }

    private static class ResponseFunction<T> implements Function<JsonResponse<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(JsonResponse<T> response) throws Exception {
            String responseCode = response.getCode();
            String responseMessage = response.getMessage();
            // A null code compares unequal to "0", so it takes the error branch.
            if (TextUtils.equals("0", responseCode)) {
                // RxJava rejects null items, so a null value yields an empty source and no onNext.
                return response.getValue() == null ? Observable.<T>empty() : Observable.just(response.getValue());
            } else {
                // Any other code, such as "1", terminates downstream with a plain Exception.
                return Observable.error(new Exception());
            }
        }
    }
}
