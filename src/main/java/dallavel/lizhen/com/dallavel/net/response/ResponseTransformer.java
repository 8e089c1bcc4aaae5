/*
 * Converts a stream of CommonResponse wrappers into a stream of their bodies in an RxJava 1
 * pipeline. Upstream errors go through CustomerException.handleException first. A response with
 * code 0 then emits its body, and any other code fails the stream with a MyNetException carrying
 * that code and message.
 */
package dallavel.lizhen.com.dallavel.net.response;

import dallavel.lizhen.com.dallavel.net.exception.CustomerException;
import dallavel.lizhen.com.dallavel.net.exception.MyNetException;

import rx.Observable;
import rx.functions.Func1;

public class ResponseTransformer {


    public static <T> Observable.Transformer<CommonResponse<T>, T> handleResult() {
        return new Observable.Transformer<CommonResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<CommonResponse<T>> response) {
                // onErrorResumeNext comes before flatMap, so only upstream failures are converted;
                // a MyNetException raised by SuccessFunction reaches the subscriber unchanged.
                return response.onErrorResumeNext(new FailFunction<T>()).flatMap(new SuccessFunction<T>());
            }
        };
    }


    private static class FailFunction<T> implements Func1<Throwable, Observable<? extends CommonResponse<T>>> {

        @Override
        public Observable<? extends CommonResponse<T>> call(Throwable throwable) {
            return Observable.error(CustomerException.handleException(throwable));
        }

    }

    /**
     * A code of 0 emits exactly one item, the body, even when that body is null; any nonzero code
     * emits no item and only an error.
     */
    private static class SuccessFunction<T> implements Func1<CommonResponse<T>, Observable<T>> {

        @Override
        public Observable<T> call(CommonResponse<T> rsp) {
            //CommonResponse 这是自己定义的实体类
            return rsp.getCode() == 0 ? Observable.just(rsp.getBody())
                    : Observable.<T>error(new MyNetException(rsp.getCode(), rsp.getMsg()));
        }
    }


}
