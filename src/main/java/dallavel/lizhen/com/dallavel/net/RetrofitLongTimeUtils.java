/*
 * Builds a shared Retrofit client with 30-second connect, read and write timeouts and exposes the
 * image upload endpoint through it. Every request passes through TokenInterceptor as a network
 * interceptor. Bodies are converted with Gson, and calls return RxJava Observables. commitImgs
 * runs the upload on the IO scheduler and delivers the result to the given subscriber on the
 * Android main thread.
 */
package dallavel.lizhen.com.dallavel.net;

import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.bean.OaCommitApplyImgBean;
import dallavel.lizhen.com.dallavel.net.interceptor.TokenInterceptor;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitLongTimeUtils {
    private static RetrofitLongTimeUtils mInstance;
    private final NetInter.Oa.CommitApplyImg mCommitApplyImgs;
    private Retrofit mRetrofit;
    /**
     * Seconds, applied separately to connect, read and write; each timeout limits one phase of a
     * call, not the whole call.
     */
    public static final int DEFAULT_TIMEOUT = 30;

    private RetrofitLongTimeUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as a network interceptor, so it runs on requests actually sent over the network,
        // including redirects, and not on cache hits.
        builder.addNetworkInterceptor(new TokenInterceptor());
        //添加设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        mRetrofit = new Retrofit.Builder().client(builder.build())
                .baseUrl(API.SERVER)// 设置服务器路径
                .addConverterFactory(GsonConverterFactory.create())// 设置使用Gson转换
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mCommitApplyImgs = mRetrofit.create(NetInter.Oa.CommitApplyImg.class);
    }

    public static RetrofitLongTimeUtils getInstance() {
        // Creates the instance on the first call and returns the cached one afterwards.
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                mInstance = new RetrofitLongTimeUtils();
            }
        }
        return mInstance;
    }


    /**
     * Returns the Subscription so the caller can unsubscribe to stop delivery; unsubscription also
     * runs on the IO scheduler.
     */
    public Subscription commitImgs(Subscriber<OaCommitApplyImgBean> subscriber, MultipartBody.Part[] file, RequestBody userId) {
        return mCommitApplyImgs.commitApplyImgs(file, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
