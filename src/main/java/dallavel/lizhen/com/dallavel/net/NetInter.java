/*
 * Declares the Retrofit service contracts the app uses to reach its backend. Each nested interface
 * groups related endpoints, and each method maps one relative path, HTTP verb and set of form
 * fields, multipart parts, query parameters or body object onto a call that returns an RxJava 1
 * Observable of a response bean. Because the paths are relative and the return types are
 * rx.Observable, the Retrofit instance that creates these proxies needs a base URL, a converter
 * for the bean types and an RxJava call adapter. Nothing is sent until an Observable is
 * subscribed, and each subscription issues its own request. Many endpoints are declared twice as
 * overloads, one taking a field map or body object and one taking named fields, so callers can
 * pass whichever shape they hold.
 */
package dallavel.lizhen.com.dallavel.net;

import java.util.List;
import java.util.Map;

import dallavel.lizhen.com.dallavel.bean.AchievementAreaBean;
import dallavel.lizhen.com.dallavel.bean.AchievementBean;
import dallavel.lizhen.com.dallavel.bean.AchievementOrgBean;
import dallavel.lizhen.com.dallavel.bean.AchievementPersonBean;
import dallavel.lizhen.com.dallavel.bean.ActivityBean;
import dallavel.lizhen.com.dallavel.bean.AgreeDealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.AnswerBean;
import dallavel.lizhen.com.dallavel.bean.ApplyContractResp;
import dallavel.lizhen.com.dallavel.bean.ApplyLaborBean;
import dallavel.lizhen.com.dallavel.bean.ApprovalNumBean;
import dallavel.lizhen.com.dallavel.bean.ApproveBean;
import dallavel.lizhen.com.dallavel.bean.AtMeResultBean;
import dallavel.lizhen.com.dallavel.bean.AttendanceInfoBean;
import dallavel.lizhen.com.dallavel.bean.AuthServiceBean;
import dallavel.lizhen.com.dallavel.bean.AuthcodeBean;
import dallavel.lizhen.com.dallavel.bean.BankBean;
import dallavel.lizhen.com.dallavel.bean.BannerBean;
import dallavel.lizhen.com.dallavel.bean.BillboardBean;
import dallavel.lizhen.com.dallavel.bean.BrandBean;
import dallavel.lizhen.com.dallavel.bean.ClockExceptionBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.ConfigBean;
import dallavel.lizhen.com.dallavel.bean.ContPreviewBean;
import dallavel.lizhen.com.dallavel.bean.ContResultBean;
import dallavel.lizhen.com.dallavel.bean.ContactsOwnAreaBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.ContractHistoryBean;
import dallavel.lizhen.com.dallavel.bean.ContractImgBean;
import dallavel.lizhen.com.dallavel.bean.ContractInfoBean;
import dallavel.lizhen.com.dallavel.bean.ContractPriceBean;
import dallavel.lizhen.com.dallavel.bean.CopyPersonBean;
import dallavel.lizhen.com.dallavel.bean.CustomerBean;
import dallavel.lizhen.com.dallavel.bean.CustomerDetailBean;
import dallavel.lizhen.com.dallavel.bean.CustomerReqBean;
import dallavel.lizhen.com.dallavel.bean.DealerBaseInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerBean;
import dallavel.lizhen.com.dallavel.bean.DealerCheckInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerManageInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerMediaInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerPowerQueryBean;
import dallavel.lizhen.com.dallavel.bean.DealerProductInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerProductInfoTwoBean;
import dallavel.lizhen.com.dallavel.bean.DealerReqBean;
import dallavel.lizhen.com.dallavel.bean.DealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.DealerStatusBean;
import dallavel.lizhen.com.dallavel.bean.DefaultApprBean;
import dallavel.lizhen.com.dallavel.bean.DelayInfoBean;
import dallavel.lizhen.com.dallavel.bean.DeletePhotoBean;
import dallavel.lizhen.com.dallavel.bean.DepartWrapperBean;
import dallavel.lizhen.com.dallavel.bean.DepartmentBean;
import dallavel.lizhen.com.dallavel.bean.EmplInfoBean;
import dallavel.lizhen.com.dallavel.bean.EmployApprBean;
import dallavel.lizhen.com.dallavel.bean.EmployeeBean;
import dallavel.lizhen.com.dallavel.bean.FollowupBean;
import dallavel.lizhen.com.dallavel.bean.GroupBean;
import dallavel.lizhen.com.dallavel.bean.HomeContactsBean;
import dallavel.lizhen.com.dallavel.bean.IDCardBean;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.bean.ImageResultBean;
import dallavel.lizhen.com.dallavel.bean.IncreaseProductBean;
import dallavel.lizhen.com.dallavel.bean.InstallmentBean;
import dallavel.lizhen.com.dallavel.bean.InstallmentInfoBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceApprovalBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceDetailBean;
import dallavel.lizhen.com.dallavel.bean.JobWrapperBean;
import dallavel.lizhen.com.dallavel.bean.LaborBodyBean;
import dallavel.lizhen.com.dallavel.bean.LaborDetailBean;
import dallavel.lizhen.com.dallavel.bean.LaborTemplateBean;
import dallavel.lizhen.com.dallavel.bean.LockRatioBean;
import dallavel.lizhen.com.dallavel.bean.LockRespBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.MeetingListBean;
import dallavel.lizhen.com.dallavel.bean.MySponsorBean;
import dallavel.lizhen.com.dallavel.bean.NewAchievementTeamBean;
import dallavel.lizhen.com.dallavel.bean.NoteBean;
import dallavel.lizhen.com.dallavel.bean.NoticeBean;
import dallavel.lizhen.com.dallavel.bean.OaApplyDetailBean;
import dallavel.lizhen.com.dallavel.bean.OaCommitApplyBean;
import dallavel.lizhen.com.dallavel.bean.OaCommitApplyImgBean;
import dallavel.lizhen.com.dallavel.bean.OaDepartmentBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.OaOrganizationBean;
import dallavel.lizhen.com.dallavel.bean.OaQueryRoleBean;
import dallavel.lizhen.com.dallavel.bean.OaResp;
import dallavel.lizhen.com.dallavel.bean.OaRoleBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.OrgnizationBean;
import dallavel.lizhen.com.dallavel.bean.OrgnizationUserBean;
import dallavel.lizhen.com.dallavel.bean.PaperBean;
import dallavel.lizhen.com.dallavel.bean.PayQRCodeBean;
import dallavel.lizhen.com.dallavel.bean.PayWayBean;
import dallavel.lizhen.com.dallavel.bean.ProcessBean;
import dallavel.lizhen.com.dallavel.bean.ProdPriceBean;
import dallavel.lizhen.com.dallavel.bean.ProductBean;
import dallavel.lizhen.com.dallavel.bean.ProfitReqBean;
import dallavel.lizhen.com.dallavel.bean.QueryManageContractBean;
import dallavel.lizhen.com.dallavel.bean.QueryOrderBean;
import dallavel.lizhen.com.dallavel.bean.QuerySalerContractBean;
import dallavel.lizhen.com.dallavel.bean.QueryVerifyDetailBean;
import dallavel.lizhen.com.dallavel.bean.ReasonBean;
import dallavel.lizhen.com.dallavel.bean.RefundBean;
import dallavel.lizhen.com.dallavel.bean.RefundDetailBean;
import dallavel.lizhen.com.dallavel.bean.RefundReviewBean;
import dallavel.lizhen.com.dallavel.bean.RefuseApplyBean;
import dallavel.lizhen.com.dallavel.bean.RenewalAddOrderResultBean;
import dallavel.lizhen.com.dallavel.bean.RenewalContlistBean;
import dallavel.lizhen.com.dallavel.bean.RenewalDetailBean;
import dallavel.lizhen.com.dallavel.bean.ResOaNewApplyBean;
import dallavel.lizhen.com.dallavel.bean.ReservationDetailBean;
import dallavel.lizhen.com.dallavel.bean.ResetBean;
import dallavel.lizhen.com.dallavel.bean.ResetPwdBean;
import dallavel.lizhen.com.dallavel.bean.ResponseAddOrderBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.ReviewLinkBean;
import dallavel.lizhen.com.dallavel.bean.RoomDetailBean;
import dallavel.lizhen.com.dallavel.bean.RoomListBean;
import dallavel.lizhen.com.dallavel.bean.RoomRevisionListBean;
import dallavel.lizhen.com.dallavel.bean.SalerTeamBean;
import dallavel.lizhen.com.dallavel.bean.SalesSalaryBean;
import dallavel.lizhen.com.dallavel.bean.SettleContractInfoBean;
import dallavel.lizhen.com.dallavel.bean.SettleServiceInfoBean;
import dallavel.lizhen.com.dallavel.bean.SettleUserInfoBean;
import dallavel.lizhen.com.dallavel.bean.SignTypeBean;
import dallavel.lizhen.com.dallavel.bean.StageTypeBean;
import dallavel.lizhen.com.dallavel.bean.SurrenderDetailBean;
import dallavel.lizhen.com.dallavel.bean.SurrenderReqBean;
import dallavel.lizhen.com.dallavel.bean.TeamBean;
import dallavel.lizhen.com.dallavel.bean.TraceAreaBean;
import dallavel.lizhen.com.dallavel.bean.TraceBean;
import dallavel.lizhen.com.dallavel.bean.TraceOrgBean;
import dallavel.lizhen.com.dallavel.bean.TracePermissionBean;
import dallavel.lizhen.com.dallavel.bean.TracePersonBean;
import dallavel.lizhen.com.dallavel.bean.TraceTeamBean;
import dallavel.lizhen.com.dallavel.bean.TypeBean;
import dallavel.lizhen.com.dallavel.bean.UploadBean;
import dallavel.lizhen.com.dallavel.bean.UploadContractImgBean;
import dallavel.lizhen.com.dallavel.bean.UploadMainPicBean;
import dallavel.lizhen.com.dallavel.bean.UserInfoBean;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;
import dallavel.lizhen.com.dallavel.bean.VerifyDetailBean;
import dallavel.lizhen.com.dallavel.bean.VerifyInfoBean;
import dallavel.lizhen.com.dallavel.bean.VerifyResultBean;
import dallavel.lizhen.com.dallavel.bean.VersionBean;
import dallavel.lizhen.com.dallavel.bean.VinBean;
import dallavel.lizhen.com.dallavel.bean.VinBrandBean;
import dallavel.lizhen.com.dallavel.bean.VinInfoBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoActBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.bean.YtMannagerBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CustomerEventBean;
import dallavel.lizhen.com.dallavel.net.response.CommonResponse;
import dallavel.lizhen.com.dallavel.net.responsebean.DepartmentPersonBean;
import dallavel.lizhen.com.dallavel.net.responsebean.EmployBean;
import dallavel.lizhen.com.dallavel.net.responsebean.FeedBackImage;
import dallavel.lizhen.com.dallavel.net.responsebean.GoalAreaBean;
import dallavel.lizhen.com.dallavel.net.responsebean.HolidayBean;
import dallavel.lizhen.com.dallavel.net.responsebean.MainNoticeBean;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeCountBean;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeDetailBean;
import dallavel.lizhen.com.dallavel.net.responsebean.OrderAndCountBean;
import dallavel.lizhen.com.dallavel.net.responsebean.QueryEmployBean;
import dallavel.lizhen.com.dallavel.net.responsebean.ReviewFilterTypeBean;
import dallavel.lizhen.com.dallavel.net.responsebean.TodayRankBean;
import dallavel.lizhen.com.dallavel.net.responsebean.UploadHeadBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The outer interface declares no methods of its own, so only the nested interfaces are handed to
 * Retrofit's create. Each nested interface is proxied on its own, and unless eager validation is
 * enabled, an annotation problem in one method surfaces only when that method is first called.
 */
public interface NetInter {

    /**
     * Endpoints under custrefunddissuade. The two mutating calls, cancel and commit, POST their
     * data, while the lookups for process, reason types, refund types and detail use GET with
     * query strings, so those lookups carry no request body.
     */
    interface SurrenderService {
        @POST("custrefunddissuade/cancle")
        @FormUrlEncoded
        Observable<CommonResp> cancel(@FieldMap Map<String, String> params);

        /**
         * This form-encoded overload hits the same path as the body overload below. The server
         * therefore receives either key=value pairs or a converted object, depending on which
         * overload the caller picks.
         */
        @POST("custrefunddissuade/addOrder")
        @FormUrlEncoded
        Observable<CommonResp> commit(@FieldMap Map<String, String> params);

        @POST("custrefunddissuade/addOrder")
        Observable<CommonResp> commit(@Body SurrenderReqBean params);

        @GET("custrefunddissuade/process")
        Observable<ResultBean<ProcessBean>> getProcessList(@Query("dissuadeId") String dissuadeId);

        /**
         * The result is wrapped in the single-object CommonBean, unlike the list-style ResultBean
         * of getRefundTypeList below. The type argument goes into the query string unchanged.
         */
        @GET("custrefunddissuade/getRefundReasonTypeList")
        Observable<CommonBean<ReasonBean>> getRefundReasonTypeList(@Query("type") String type);

        /**
         * Takes no parameters, so the GET carries no query string. Nothing here caches the answer,
         * so each subscription fetches the list again.
         */
        @GET("custrefunddissuade/getRefundTypeList")
        Observable<ResultBean<TypeBean>> getRefundTypeList();

        /**
         * This detail is keyed by contId, while getProcessList is keyed by dissuadeId, so a screen
         * that shows both needs both identifiers.
         */
        @GET("custrefunddissuade/detail")
        Observable<CommonBean<SurrenderDetailBean>> surrenderDetail(@Query("contId") String contId);
    }

    /**
     * Endpoints under offer. They cover creating an application, listing, detail, cancel, password
     * check, approval, signing and printing. User lists and the main params are passed as strings
     * the caller has already serialized, so the caller must build exactly the text the server
     * parses.
     */
    interface LaborService {
        /**
         * All three fields are pre-serialized text. Retrofit form-encodes them as plain strings
         * and checks no structure, so a malformed list fails only on the server, and a null
         * argument drops that field.
         */
        @POST("offer/add")
        @FormUrlEncoded
        Observable<CommonResp> addLabor(@Field("params") String params,
                                        @Field("processUserList") String processUserList,
                                        @Field("copyUserList") String copyUserList);

        /**
         * The cancel call posts only the id to offer/upd. No status value is sent, so the
         * resulting state comes entirely from the server.
         */
        @POST("offer/upd")
        @FormUrlEncoded
        Observable<CommonResp> cancel(@Field("id") String id);

        /**
         * The password travels as a form field in the POST body, not in the URL, so it does not
         * appear in the request line.
         */
        @POST("offer/checkPwd")
        @FormUrlEncoded
        Observable<CommonResp> checkPwd(@Field("id") String id, @Field("password") String password);

        /**
         * Returns a list wrapper of ApplyLaborBean. userId is a String here, while many other
         * services take it as an int, so callers convert it before calling.
         */
        @POST("offer/getApprList")
        @FormUrlEncoded
        Observable<ResultBean<ApplyLaborBean>> getApprList(@Field("userId") String userId);

        /**
         * Both id and userId are optional at the HTTP level. A null String is omitted from the
         * form body instead of being sent as an empty value.
         */
        @POST("offer/getDefaultApprList")
        @FormUrlEncoded
        Observable<CommonBean<DefaultApprBean>> getDefaultApprList(@Field("id") String id, @Field("userId") String userId);

        /**
         * Any of the three String identifiers may be null, and it is then left out of the form
         * body. A caller can send only the identifiers it holds.
         */
        @POST("offer/getEmpl")
        @FormUrlEncoded
        Observable<CommonBean<EmployApprBean>> getEmpl(@Field("id") String id,
                                                       @Field("cardId") String cardId,
                                                       @Field("userId") String userId);

        /**
         * flag is a String here, but getLaborList takes flag as an int. Both reach the server as
         * the same decimal text, for example 1 and "1" both encode as flag=1.
         */
        @POST("offer/details")
        @FormUrlEncoded
        Observable<CommonBean<LaborDetailBean>> getLaborDetail(@Field("id") String id,
                                                               @Field("userId") String userId,
                                                               @Field("flag") String flag);

        /**
         * Paged listing. The int values flag, page and size are always sent as decimal text, for
         * example page 2 and size 20 become page=2&size=20. Null filter strings such as name, pid
         * or either apply date are dropped from the body.
         */
        @POST("offer/getList")
        @FormUrlEncoded
        Observable<CommonBean<LaborBodyBean>> getLaborList(@Field("status") String status,
                                                           @Field("flag") int flag,
                                                           @Field("userId") String userId,
                                                           @Field("name") String name,
                                                           @Field("pid") String pid,
                                                           @Field("applyBeginDate") String applyBeginDate,
                                                           @Field("applyEndDate") String applyEndDate,
                                                           @Field("page") int page,
                                                           @Field("size") int size);

        /**
         * Template lookup by name, returning a list wrapper. A null name omits the field, so the
         * request carries no filter.
         */
        @POST("offer/getOfferBaseList")
        @FormUrlEncoded
        Observable<ResultBean<LaborTemplateBean>> getOfferBaseList(@Field("name") String name);

        /**
         * Takes the same kind of serialized params string as addLabor, plus a flag. The reply is
         * the generic CommonResp, not a file body.
         */
        @POST("offer/print")
        @FormUrlEncoded
        Observable<CommonResp> preDownload(@Field("params") String params, @Field("flag") String flag);

        @POST("offer/upStatus")
        @Multipart
        Observable<CommonResp> reviewLabor(@Part MultipartBody.Part[] files,
                                           @Part("flag") RequestBody flag,
                                           @Part("nodeId") RequestBody nodeId,
                                           @Part("id") RequestBody id,
                                           @Part("remark") RequestBody remark);

        /**
         * Signing sends only the offer id as a form field. No image or signature data travels with
         * this call.
         */
        @POST("offer/sign")
        @FormUrlEncoded
        Observable<CommonResp> sign(@Field("id") String id);
    }

    /**
     * Two parallel families, orderReviRefund and orderReviRefundment, each with a list, a detail,
     * a review detail, a review history and a review action. The refundment list adds
     * refundmentType, and the refundment action adds addProducesStr. Every other parameter matches
     * between the families.
     */
    interface RefundService {
        /**
         * Single refund detail by an int id, which is always sent, wrapped in CommonBean.
         */
        @POST("orderReviRefund/getDetail")
        @FormUrlEncoded
        Observable<CommonBean<RefundDetailBean>> queryRefundDetail(@Field("id") int id);

        /**
         * Paged list with optional filters. userId, page and size are ints and always appear,
         * while each null String filter is dropped. An unfiltered first page is therefore just
         * userId, page and size.
         */
        @POST("orderReviRefund/getList")
        @FormUrlEncoded
        Observable<ResultBean<RefundBean>> queryRefundList(@Field("userId") int userId,
                                                           @Field("organizationId") String organizationId,
                                                           @Field("number") String number,
                                                           @Field("clientName") String clientName,
                                                           @Field("applyDateFrom") String applyDateFrom,
                                                           @Field("applyDateTo") String applyDateTo,
                                                           @Field("reviewShowType") String reviewShowType,
                                                           @Field("paymentDateFrom") String paymentDateFrom,
                                                           @Field("paymentDateTo") String paymentDateTo,
                                                           @Field("paymentType") String paymentType,
                                                           @Field("page") int page,
                                                           @Field("size") int size);

        /**
         * Different path from queryRefundDetail but the same RefundDetailBean result, so both
         * screens parse one type.
         */
        @POST("orderReviRefund/getReviewDetail")
        @FormUrlEncoded
        Observable<CommonBean<RefundDetailBean>> queryRefundReviewDetail(@Field("id") int id);

        /**
         * Returns RefundReviewBean directly rather than inside a CommonBean or ResultBean wrapper.
         */
        @POST("orderReviRefund/queryReviewDeatil")
        @FormUrlEncoded
        Observable<RefundReviewBean> queryRefundReviewList(@Field("id") int id);

        /**
         * Counterpart of queryRefundDetail on the orderReviRefundment path, with the same id type
         * and result bean.
         */
        @POST("orderReviRefundment/getDetail")
        @FormUrlEncoded
        Observable<CommonBean<RefundDetailBean>> queryRefundmentDetail(@Field("id") int id);

        /**
         * Same filters as queryRefundList, plus refundmentType placed just before page and size.
         * Positional callers must keep that order.
         */
        @POST("orderReviRefundment/getList")
        @FormUrlEncoded
        Observable<ResultBean<RefundBean>> queryRefundmentList(@Field("userId") int userId,
                                                               @Field("organizationId") String organizationId,
                                                               @Field("number") String number,
                                                               @Field("clientName") String clientName,
                                                               @Field("applyDateFrom") String applyDateFrom,
                                                               @Field("applyDateTo") String applyDateTo,
                                                               @Field("reviewShowType") String reviewShowType,
                                                               @Field("paymentDateFrom") String paymentDateFrom,
                                                               @Field("paymentDateTo") String paymentDateTo,
                                                               @Field("paymentType") String paymentType,
                                                               @Field("refundmentType") String refundmentType,
                                                               @Field("page") int page,
                                                               @Field("size") int size);

        /**
         * Review detail for the refundment family, parsed into the shared RefundDetailBean.
         */
        @POST("orderReviRefundment/getReviewDetail")
        @FormUrlEncoded
        Observable<CommonBean<RefundDetailBean>> queryRefundmentReviewDetail(@Field("id") int id);

        /**
         * Review history for the refundment family, parsed into the same RefundReviewBean as
         * queryRefundReviewList.
         */
        @POST("orderReviRefundment/queryReviewDeatil")
        @FormUrlEncoded
        Observable<RefundReviewBean> queryRefundmentReviewList(@Field("id") int id);

        /**
         * Review action with a status and optional payment data. paymentAmount is a String, so the
         * caller controls its formatting: "100.50" is sent as written instead of passing through a
         * number-to-text conversion.
         */
        @POST("orderReviRefund/agree")
        @FormUrlEncoded
        Observable<CommonResp> reviewRefund(@Field("id") int id,
                                            @Field("userId") int userId,
                                            @Field("remark") String remark,
                                            @Field("editType") String editType,
                                            @Field("paymentAmount") String paymentAmount,
                                            @Field("paymentBank") String paymentBank,
                                            @Field("paymentDate") String paymentDate,
                                            @Field("status") String status,
                                            @Field("serviceReason") String serviceReason);

        /**
         * Takes the same fields as reviewRefund plus addProducesStr, a string the caller has
         * already built. A null value leaves that field out of the form.
         */
        @POST("orderReviRefundment/rject")
        @FormUrlEncoded
        Observable<CommonResp> reviewRefundment(@Field("id") int id,
                                                @Field("userId") int userId,
                                                @Field("remark") String remark,
                                                @Field("editType") String editType,
                                                @Field("paymentAmount") String paymentAmount,
                                                @Field("paymentBank") String paymentBank,
                                                @Field("paymentDate") String paymentDate,
                                                @Field("status") String status,
                                                @Field("serviceReason") String serviceReason,
                                                @Field("addProducesStr") String addProducesStr);
    }

    /**
     * Invoice endpoints under invoce. Add, edit and the money check each take the whole invoice as
     * one serialized invoBase string, while the list, detail and contract queries take individual
     * fields.
     */
    interface InvoiceService {
        /**
         * Creates an invoice from invoBase text built by the caller. The same string can first be
         * sent to checkMoney, so both calls see identical data.
         */
        @POST("invoce/add")
        @FormUrlEncoded
        Observable<CommonResp> addInvoice(@Field("invoBase") String invoBase);

        /**
         * Permission check keyed only by an int userId. The answer comes back in the generic
         * CommonResp.
         */
        @POST("invoce/checkPerm")
        @FormUrlEncoded
        Observable<CommonResp> checkInvoicePerm(@Field("userId") int userId);

        /**
         * Uses the same invoBase payload as add and edit, so amounts can be checked before
         * submitting without building a second shape.
         */
        @POST("invoce/checkMoney")
        @FormUrlEncoded
        Observable<CommonResp> checkMoney(@Field("invoBase") String invoBase);

        /**
         * No separate id field is sent, so whatever identifies the invoice being edited must
         * travel inside the invoBase string.
         */
        @POST("invoce/edit")
        @FormUrlEncoded
        Observable<CommonResp> editInvoice(@Field("invoBase") String invoBase);

        /**
         * Paged contract search for invoicing. orgaId and the text filters are omitted when null,
         * while userId, page and size always appear.
         */
        @POST("invoce/getContList")
        @FormUrlEncoded
        Observable<ResultBean<ContractInfoBean>> queryContractList(@Field("userId") int userId,
                                                                   @Field("number") String number,
                                                                   @Field("dealName") String dealName,
                                                                   @Field("userNameorCustomer") String userNameorCustomer,
                                                                   @Field("cardNumber") String cardNumber,
                                                                   @Field("orgaId") String orgaId,
                                                                   @Field("page") int page,
                                                                   @Field("size") int size);

        /**
         * Detail keyed by a String id, unlike the int ids used throughout RefundService.
         */
        @POST("invoce/detail")
        @FormUrlEncoded
        Observable<CommonBean<InvoiceDetailBean>> queryInvoiceDetail(@Field("id") String id);

        /**
         * status is an int, so it is always sent. A caller cannot leave it out the way it can drop
         * the null String filters such as oid or invoiceCode.
         */
        @POST("invoce/list")
        @FormUrlEncoded
        Observable<ResultBean<InvoiceBean>> queryInvoiceList(@Field("userId") int userId,
                                                             @Field("status") int status,
                                                             @Field("oid") String oid,
                                                             @Field("number") String number,
                                                             @Field("invoiceCode") String invoiceCode,
                                                             @Field("invoiceNumber") String invoiceNumber,
                                                             @Field("name") String name,
                                                             @Field("beginDate") String beginDate,
                                                             @Field("endDate") String endDate,
                                                             @Field("page") int page,
                                                             @Field("size") int size);

        /**
         * Approval history for one invoice, returned as InvoiceApprovalBean without a wrapper.
         */
        @POST("invoce/queryReviewDeatil")
        @FormUrlEncoded
        Observable<InvoiceApprovalBean> queryReviewList(@Field("id") String id);
    }

    /**
     * Customer-visit records: creating customers, daily papers and notes, permission checks, a
     * price lookup, and customer, note, organization and paper lists. Customer creation and note
     * adding each exist as a form overload and a body overload.
     */
    interface PaperService {
        /**
         * Form overload. The whole customer record travels as one serialized
         * custVisitRelContentDto field.
         */
        @POST("custVisit/addCustomer")
        @FormUrlEncoded
        Observable<CommonResp> addCustomer(@Field("custVisitRelContentDto") String custVisitRelContentDto);

        /**
         * Body overload on the same path. CustomerReqBean becomes the entire request body instead
         * of one form field, so the server sees a different content type than with the overload
         * above.
         */
        @POST("custVisit/addCustomer")
        Observable<CommonResp> addCustomer(@Body CustomerReqBean params);

        /**
         * The whole daily record is one serialized custVisit string.
         */
        @POST("custVisit/addDaily")
        @FormUrlEncoded
        Observable<CommonResp> addDailyPaper(@Field("custVisit") String custVisit);

        /**
         * Form overload posting userId, record id and text to custVisit/addNotes. The two ints are
         * always sent.
         */
        @POST("custVisit/addNotes")
        @FormUrlEncoded
        Observable<CommonResp> addNote(@Field("userId") int userId, @Field("id") int id, @Field("content") String content);

        /**
         * The body overload posts to custVisitNotes/addNotes, a different path from the form
         * overload above, so the two are distinct endpoints despite sharing a name.
         */
        @POST("custVisitNotes/addNotes")
        Observable<CommonResp> addNote(@Body NoteBean params);

        /**
         * Feature permission check by int userId, answered in CommonResp.
         */
        @POST("custVisit/checkPerm")
        @FormUrlEncoded
        Observable<CommonResp> checkPaperPerm(@Field("userId") int userId);

        /**
         * Posts to dealPerDetail/isPermFlag, a different path from checkPaperPerm, although both
         * take only userId.
         */
        @POST("dealPerDetail/isPermFlag")
        @FormUrlEncoded
        Observable<CommonResp> checkPermission(@Field("userId") int userId);

        /**
         * Price lookup filtered by brand, dealer, series and usage. kilometers and carAge are
         * Strings, so text such as "30000" is sent as given, and a null value drops that filter.
         */
        @POST("custVisit/getProdPriceListByCondition")
        @FormUrlEncoded
        Observable<ResultBean<ProdPriceBean>> getProdPriceList(@Field("brandId") String brandId,
                                                               @Field("dealId") String dealId,
                                                               @Field("seriesId") String seriesId,
                                                               @Field("kilometers") String kilometers,
                                                               @Field("carAge") String carAge);

        /**
         * GET with id in the query string. An int id is always present, for example 42 gives
         * customerDetail?id=42.
         */
        @GET("custVisit/customerDetail")
        Observable<CommonBean<CustomerDetailBean>> queryCustomerDetail(@Query("id") int id);

        /**
         * Returns a CustomerReqBean, the same type the body overload of addCustomer sends, so a
         * fetched record can be edited and posted back.
         */
        @GET("custVisit/getCustomerByPhone")
        Observable<CommonBean<CustomerReqBean>> queryCustomerInfo(@Query("phone") String phone);

        /**
         * Form overload of the paged list. userId, page and size always appear, and each null
         * String filter is left out.
         */
        @POST("custVisit/customerList")
        @FormUrlEncoded
        Observable<ResultBean<CustomerBean>> queryCustomerList(@Field("userId") int userId,
                                                               @Field("name") String name,
                                                               @Field("dealName") String dealName,
                                                               @Field("userName") String userName,
                                                               @Field("phone") String phone,
                                                               @Field("intentionType") String intentionType,
                                                               @Field("beginDate") String beginDate,
                                                               @Field("endDate") String endDate,
                                                               @Field("page") int page,
                                                               @Field("size") int size);

        /**
         * Body overload of the same list. A CustomerEventBean filter object is converted into the
         * request body directly.
         */
        @POST("custVisit/customerList")
        Observable<ResultBean<CustomerBean>> queryCustomerList(@Body CustomerEventBean params);

        /**
         * Follow-up notes for one visit record, keyed by the int custVisitRelContentId in the
         * query string.
         */
        @GET("custVisitNotes/findByCustVisitRelContentId")
        Observable<ResultBean<FollowupBean>> queryCustomerNotesList(@Query("custVisitRelContentId") int custVisitRelContentId);

        /**
         * Note detail keyed by a String note id, while the list above uses an int record id.
         */
        @GET("custVisitNotes/findByIdNote")
        Observable<CommonBean<NoteBean>> queryNoteDetail(@Query("custVisitNoteId") String custVisitNoteId);

        /**
         * Organization list for the visit feature, filtered only by int userId.
         */
        @POST("custVisit/orgaList")
        @FormUrlEncoded
        Observable<ResultBean<OrganizeBean>> queryOrgaList(@Field("userId") int userId);

        /**
         * Paged daily-paper list. The String id filter is omitted when null, while userId, page
         * and size are always sent.
         */
        @POST("custVisit/dailyList")
        @FormUrlEncoded
        Observable<ResultBean<PaperBean>> queryPaperList(@Field("id") String id,
                                                         @Field("userId") int userId,
                                                         @Field("userName") String userName,
                                                         @Field("beginDate") String beginDate,
                                                         @Field("endDate") String endDate,
                                                         @Field("page") int page,
                                                         @Field("size") int size);
    }

    /**
     * Actions on a contract identified by an int id: electronic contract creation, a customer
     * letter, commit, delete verification, termination, invalidation, an authorization print,
     * relieving, payment update and verification detail. Every call posts form fields, and the id
     * is always present because it is a primitive.
     */
    interface ContractService {
        /**
         * operateType and contractType are passed through as text, and a null value is left out of
         * the form.
         */
        @POST("contract/addEleContract")
        @FormUrlEncoded
        Observable<CommonResp> addEcontract(@Field("id") int id,
                                            @Field("operateType") String operateType,
                                            @Field("contractType") String contractType);

        /**
         * Three vehicle strings are copied into the letter request. The reply is the generic
         * CommonResp.
         */
        @POST("contract/customerPrint")
        @FormUrlEncoded
        Observable<CommonResp> buildCustomerLetter(@Field("id") int id,
                                                   @Field("vehicleBrand") String vehicleBrand,
                                                   @Field("vehicleBrandModelName") String vehicleBrandModelName,
                                                   @Field("vehiName") String vehiName);

        /**
         * Commit sends only the contract id.
         */
        @POST("contract/commitContract")
        @FormUrlEncoded
        Observable<CommonResp> commitContract(@Field("id") int id);

        /**
         * Returns CommonBean without a type argument, so the converter has no specific bean type
         * to parse the payload into.
         */
        @POST("contract/delVerify")
        @FormUrlEncoded
        Observable<CommonBean> delVerify(@Field("id") int id);

        /**
         * The method name endContract maps onto the contract/termination path.
         */
        @POST("contract/termination")
        @FormUrlEncoded
        Observable<CommonResp> endContract(@Field("id") int id);

        /**
         * Id-only call on contract/ineffective.
         */
        @POST("contract/ineffective")
        @FormUrlEncoded
        Observable<CommonResp> ineffectiveContract(@Field("id") int id);

        /**
         * Authorization print with the holder's details and date range. personalCertificateCode is
         * an int and always sent, while each null String field is dropped.
         */
        @POST("contract/authorizationPrint")
        @FormUrlEncoded
        Observable<CommonResp> printAuthorization(@Field("id") int id,
                                                  @Field("authorization") String authorization,
                                                  @Field("authorizationCertificateNumber") String authorizationCertificateNumber,
                                                  @Field("authorizationMobile") String authorizationMobile,
                                                  @Field("authorizationFrom") String authorizationFrom,
                                                  @Field("authorizationTo") String authorizationTo,
                                                  @Field("personalCertificateCode") int personalCertificateCode);

        /**
         * Id-only call on contract/relieve.
         */
        @POST("contract/relieve")
        @FormUrlEncoded
        Observable<CommonResp> relieveContract(@Field("id") int id);

        /**
         * Id-only call on contract/updPayment. No payment data is sent, so the server works from
         * what it already stores for the contract.
         */
        @POST("contract/updPayment")
        @FormUrlEncoded
        Observable<CommonResp> updatePayment(@Field("id") int id);

        /**
         * caFlag is an int and always travels with the id. The VerifyDetailBean result is not
         * wrapped.
         */
        @POST("contract/verifyDetail")
        @FormUrlEncoded
        Observable<VerifyDetailBean> verifyDetail(@Field("id") int id, @Field("caFlag") int caFlag);
    }

    /**
     * 获取图片Url接口
     */
    interface DownloadFile {
        @GET
        @Streaming
        Observable<ResponseBody> downloadFile(@Url String url);
    }

    /**
     * Message count, list, detail and deletion, an avatar upload, and order and ranking figures.
     * Each call returns the CommonResponse wrapper from net.response rather than CommonBean or
     * ResultBean.
     */
    interface Notice {

        /**
         * Unread message count for one int userId.
         */
        @POST("msgs/count")
        @FormUrlEncoded
        Observable<CommonResponse<NoticeCountBean>> getNoticeCount(@Field("userId") int userId);

        /**
         * type is an int and always sent alongside page and size, so the list is always narrowed
         * by some type value.
         */
        @POST("msgs/contentList")
        @FormUrlEncoded
        Observable<CommonResponse<MainNoticeBean>> getMainNotice(@Field("userId") int userId, @Field("type") int type,
                                                                 @Field("page") int page, @Field("size") int size);

        /**
         * Avatar upload to trace/header, outside the msgs path used by the other calls here. The
         * file part carries its own name, and userId must be wrapped as a RequestBody.
         */
        @POST("trace/header")
        @Multipart
        Observable<CommonResponse<UploadHeadBean>> uploadHeadIcon(@Part MultipartBody.Part file, @Part("userId") RequestBody userId);

        /**
         * Needs both the message record id and the contentId, both ints.
         */
        @POST("msgs/contentDetail")
        @FormUrlEncoded
        Observable<CommonResponse<NoticeDetailBean>> queryNoticeDetail(@Field("id") int id, @Field("contentId") int contentId);

        /**
         * Deletion answers with a String payload inside CommonResponse.
         */
        @POST("msgs/del")
        @FormUrlEncoded
        Observable<CommonResponse<String>> deleteSelfNotice(@Field("id") int id);

        @FormUrlEncoded
        @POST("contract/getOrdersAndAmount")
        Observable<CommonResponse<OrderAndCountBean>> getOrders(@Field("userCode") int userCode);

        /**
         * Ranking over a time window. startTime and endTime are sent as the caller's text, page
         * and size page the ranking, and the int type is always sent.
         */
        @FormUrlEncoded
        @POST("contract/getNameAndAmountByType")
        Observable<CommonResponse<TodayRankBean>> getRankList(@Field("userId") int userId, @Field("startTime") String startTime
                , @Field("endTime") String endTime, @Field("page") int page, @Field("size") int size, @Field("type") int type);
    }

    /**
     * 公司目标接口
     */
    interface Goal {
        /**
         * Area target for a user on a date. date is sent as the caller's text, so the caller fixes
         * its format.
         */
        @POST("company/getAreaCompanyTargetByUserId")
        @FormUrlEncoded
        Observable<CommonResponse<GoalAreaBean>> getAreaGoal(@Field("userId") int userId, @Field("date") String date);

        /**
         * Same GoalAreaBean result as getAreaGoal, narrowed by an extra int id.
         */
        @POST("company/getOrgaCompanyTargetByUserId")
        @FormUrlEncoded
        Observable<CommonResponse<GoalAreaBean>> getOrgGoal(@Field("userId") int userId, @Field("date") String date, @Field("id") int id);

        /**
         * The payload is the nested AreaListBean list itself, filtered by name and date.
         */
        @POST("company/getOrgaCompanyTargetDetail")
        @FormUrlEncoded
        Observable<CommonResponse<List<GoalAreaBean.AreaListBean>>> getQueryGoal(@Field("userId") int userId, @Field("name") String name, @Field("date") String date);

    }

    /**
     * Meeting room booking: creating, listing, showing and cancelling reservations, plus the room
     * list and room detail for a date. A reservation is addressed by its int id once created,
     * while rooms are addressed by int roomId. The list calls return their beans without a
     * CommonResp-style wrapper.
     */
    interface MeetRoom {
        /**
         * 创建预约会议
         */
        @POST("meet")
        @FormUrlEncoded
        Observable<CommonResp> createReservation(@Field("partitions")String partitions,//分段
                                                 @Field("reservationTime")String reservationTime,//预约时间
                                                 @Field("meetItem")String meetItem,//会议内容
                                                 @Field("participantsCount")String participantsCount,//参加人数
                                                 @Field("userId")String userId,
                                                 @Field("reservingPerson")String reservingPerson,//预约人
                                                 @Field("reservingPhone")String reservingPhone,//手机
                                                 @Field("roomId")int roomId,
                                                 @Field("isAll")boolean isAll);//全天
        /**
         * 预约记录
         */
        @POST("meet/getMeetReservationList")
        @FormUrlEncoded
        Observable<RoomRevisionListBean> getReservationRecord(@Field("userId")String userId,//预约人
                                                 @Field("page")int page,
                                                 @Field("size")int size);
        /**
         * 预约详情
         */
        @POST("meet/getMeetReservationDetail")
        @FormUrlEncoded
        Observable<ReservationDetailBean> getReservationDetails(@Field("id")int id);

        /**
         * 取消预约
         */
        @POST("meet/deleteMeetReservation")
        @FormUrlEncoded
        Observable<CommonResp> cancelReservation(@Field("id") int id);

        /**
         * 会议室列表
         */
        @POST("meet/getMeetRoomList")
        @FormUrlEncoded
        Observable<RoomListBean> getMeetRoomList(@Field("orderDate") String orderDate);
        /**
         * 会议室详情
         */
        @POST("meet/getMeetRoomDetail")
        @FormUrlEncoded
        Observable<RoomDetailBean> getMeetRoomDetail(
                @Field("userId") String userId,
                @Field("orderDate") String orderDate,
                @Field("roomId") int roomId);
    }

    interface Dealer {
        //经销商基类列表
        @FormUrlEncoded
        @POST("dealeredit/getDealerList/{userId}")
        Observable<ResultBean<DealerInfoBean>> getDealerList(@Path("userId") int userId,@FieldMap Map<String, String> params);

        /**
         * Named-field overload of the list above on the same path. userId fills {userId} in the
         * URL and the filters become form fields, with paging under the key pageSize rather than
         * size. For example, userId 7, page 1 and pageSize 10 give dealeredit/getDealerList/7 with
         * page=1&pageSize=10.
         */
        @FormUrlEncoded
        @POST("dealeredit/getDealerList/{userId}")
        Observable<ResultBean<DealerInfoBean>> getDealerList(
                @Path("userId") int userId,
                @Field("reviewStatus") String reviewStatus,
                @Field("signUserName") String signUserName,
                @Field("dealerName") String dealerName,
                @Field("organizationName") String organizationName,
                @Field("beginDate") String beginDate,
                @Field("endDate") String endDate,
                @Field("page") int page,
                @Field("pageSize") int pageSize
        );

        /**
         * dealerId is substituted into the path, and the POST carries an empty body. The payload
         * type is left as Object.
         */
        @POST("dealeredit/deleteDealer/{dealerId}")
        Observable<ResultBean<Object>> deleteDealer(@Path("dealerId") int dealerId);

        /**
         * Same shape as deleteDealer on the filedDealer path.
         */
        @POST("dealeredit/filedDealer/{dealerId}")
        Observable<ResultBean<Object>> filedDealer(@Path("dealerId") int dealerId);

        //查询详情
        @POST("dealeredit/getDealerDetail/{userId}/{dealerId}")
        Observable<ResultBean<DealerDeatailBean>> getDealerDetail(@Path("userId") String userId, @Path("dealerId") String dealerId);

        //查询用户权限
        @POST("dealeredit/getUserPerm/{userId}")
        Observable<ResultBean<Object>> checkUserPerm(@Path("userId") int userId);

        //根据经销商名称获取经销商员工(销售老板选择)
        @POST("dealeredit/getGroup/{userId}")
        @FormUrlEncoded
        Observable<ResultBean<GroupBean>> getGroupList(@Path("userId") int userId,@Field("name") String name);


        //获取部门
        @POST("depabase/getDepaBaseList")
        @FormUrlEncoded
        Observable<ResultBean<DepartmentBean>> getDepartmentList(@Field("name") String name,@Field("type") int type);


        //获取销售员
        @POST("userinfo/getUserInfoList")
        @FormUrlEncoded
        Observable<ResultBean<EmployeeBean>> getEmployeeList(@Field("name") String name,
                                                             @Field("organizationId") String organizationId,
                                                             @Field("departmentId") String departmentId,
                                                             @Field("userId") int userId,
                                                             @Field("page") int page,
                                                             @Field("pageSize") int pageSize);


        //获取车辆品牌
        @POST("vehicle/brandlist")
        @FormUrlEncoded
        Observable<ResultBean<VehiBrandBean>> getBrandList(@Field("name") String name);

        //单个文件上传图片
        @Multipart
        @POST("file/commonImgUpload")
        Observable<ImageResultBean> uploadFile(@Part MultipartBody.Part my);

        //多个文件上传图片
        @POST("file/commonImgUpload")
        @Multipart
        Observable<ResultBean<ImageBean>> uploadFiles(@PartMap Map<String, RequestBody> params);

        //上传信息
        @POST("dealeredit/saveDealer")
        Observable<ResultBean<Object>> saveDealer(@Body DealerReqBean DealerBean);

        //利润测算
        @POST("dealeredit/profitscalculate")
        Observable<CommonResp> queryProfitAmount(@Body ProfitReqBean DealerBean);

        //利润测算
        @FormUrlEncoded
        @POST("dealeredit/measurement")
        Observable<CommonBean<LockRatioBean>> measurement(@Field("dealerId") String dealerId, @Field("premiumAmount") String premiumAmount);


        //获取活动
        @POST("activity/getActivityForDealerList")
        @FormUrlEncoded
        Observable<ResultBean<ActivityBean>> getActivityList(@Field("organizationId") int organizationId,@Field("name") String name);

        //获取组织机构
        @POST("organization/getOrgaListCondition")
        @FormUrlEncoded
        Observable<ResultBean<OrganizeBean>> getOrganizeList(@Field("name") String name,@Field("userId") int userId);

        //获取产品
        @POST("product/getProductForDealerList")
        @FormUrlEncoded
        Observable<ResultBean<ProductBean>> getProductList(
                @Field("organizationId") int organizationId,@Field("saleMode") int saleMode,
               @Field("name")  String name);

        //锁价详情
        @POST("dealeredit/getLockPriceDetail1")
        @FormUrlEncoded
        Observable<LockRespBean> queryPriceList(@Field("dealerId") String dealerId);

        //查询销售看板权限
        @POST("dealSale/getUserPerm/{userId}")
        Observable<ResultBean<Object>> getUserPerm(@Path("userId") int userId);

        //查询历史成交平均价格
        @POST("dealeredit/queryVehicBrandAvgPrice")
        @FormUrlEncoded
        Observable<CommonResp> queryHistoryAmount(@Field("vehicId") String vehicId);

        //提交审核
        @POST("dealer/doApplyStatusEdit")
        Observable<ResultBean<Object>> doApplyStatusEdit(
                @Body DealerStatusBean params
        );

        //查看后是否显示产品、活动、折扣
        @POST("dealer/isDisable")
        @FormUrlEncoded
        Observable<CommonResp> showPrice(@Field("orgaId") String orgaId, @Field("cooperate") String cooperate, @Field("dealId") String dealId);

        //销售看板详情
        @FormUrlEncoded
        @POST("dealer/lockPriceDetail")
        Observable<CommonBean<LockRatioBean>> lockPriceDetail(@Field("dealId") String dealId);

    }

    /**
     * 通讯录接口
     */
    interface Contacts {
        /**
         * 顶部联系人接口
         */
        interface TopContacts {
            /**
             * Adds contact id to the list belonging to userId. The answer is a Boolean inside
             * CommonResponse.
             */
            @POST("address/add")
            @FormUrlEncoded
            Observable<CommonResponse<Boolean>> addTopContacts(@Field("id") int id, @Field("userId") int userId);
        }

        /**
         * 查询员工接口
         */
        interface QueryEmploy {
            /**
             * nameOrNumber is one search string and is omitted when null, while userId, page and
             * size are always sent.
             */
            @POST("address/empllist")
            @FormUrlEncoded
            Observable<CommonResponse<QueryEmployBean>> getQueryEmployBean(
                    @Field("nameOrNumber") String nameOrNumber
                    , @Field("userId") int userId
                    , @Field("page") int page
                    , @Field("size") int size);
        }

        /**
         * 查询联系人详情
         */
        interface EmployDetail {
            /**
             * Contact detail for id as seen by userId.
             */
            @POST("address/detail")
            @FormUrlEncoded
            Observable<CommonResponse<EmployBean>> getEmployDetail(@Field("id") int id, @Field("userId") int userId);
        }

        /**
         * 员工列表接口
         */
        interface DepartmentPerson {
            /**
             * Employees of organization oid and department did, paged. All four values are ints
             * and always sent.
             */
            @POST("address/empl")
            @FormUrlEncoded
            Observable<CommonResponse<DepartmentPersonBean>> getDepartmentList(
                    @Field("oid") int oid
                    , @Field("did") int did
                    , @Field("page") int page
                    , @Field("size") int size
            );
        }

        /**
         * 自己部门列表接口
         */
        interface OwnDepartment {
            /**
             * The payload is a list of ContactsOwnAreaBean, the same type the organization and
             * area lists use.
             */
            @POST("address/depa")
            @FormUrlEncoded
            Observable<CommonResponse<List<ContactsOwnAreaBean>>> getOwnDepartList(@Field("id") int id);

        }

        /**
         * 自己组织列表接口
         */
        interface OwnOrganization {
            /**
             * The organization list needs both userId and an int id.
             */
            @POST("address/orga")
            @FormUrlEncoded
            Observable<CommonResponse<List<ContactsOwnAreaBean>>> getOwnOrgList(@Field("userId") int userId, @Field("id") int id);
        }

        /**
         * 自己区域列表接口
         */
        interface OwnArea {
            /**
             * Area list keyed only by userId, returning the same bean list as the department and
             * organization calls.
             */
            @POST("address/area")
            @FormUrlEncoded
            Observable<CommonResponse<List<ContactsOwnAreaBean>>> getOwnAreaList(@Field("userId") int userId);
        }

        /**
         * 通讯录主界面
         */
        interface HomeContacts {
            /**
             * Paged main contacts screen. Unlike the other Contacts calls, it returns
             * HomeContactsBean without the CommonResponse wrapper.
             */
            @POST("address")
            @FormUrlEncoded
            Observable<HomeContactsBean> getContacts(@Field("userId") int userId, @Field("page") int page, @Field("size") int size);
        }
    }

    /**
     * OA
     */
    interface Oa {
        /**
         * OA 获取未读数
         */
        interface GetApprovalNum {
            /**
             * Unread count for the approval screens, keyed by int userId.
             */
            @POST("proc/noRead")
            @FormUrlEncoded
            Observable<ApprovalNumBean> getNumber(@Field("userId") int userId);
        }

        /**
         * OA 获取审批链接
         */
        interface GetReviewLink {
            /**
             * Node details for one approval instance as seen by userId.
             */
            @POST("proc/nodeDetail")
            @FormUrlEncoded
            Observable<ReviewLinkBean> getReviewLinkBean(@Field("instanceId") int instanceId, @Field("userId") int userId);
        }

        /**
         * Approver chain for a new request of processId. The Java parameter controlJson is sent
         * under the key control.
         */
        @POST("proc/getAppr")
        @FormUrlEncoded
        Observable<OaModeBean> getNewReviewLink(@Field("userReqId") int userReqId, @Field("processId") int processId, @Field("control") String controlJson);

        /**
         * Overload on the same path that adds holidayId, days, begin and end. days is a double, so
         * 1.5 is sent as 1.5 and a whole 2 as 2.0.
         */
        @POST("proc/getAppr")
        @FormUrlEncoded
        Observable<OaModeBean> getNewReviewLink(@Field("holidayId") int holidayId, @Field("userReqId") int userReqId, @Field("processId") int processId,
                                                @Field("days") double days, @Field("begin") String begin, @Field("end") String end, @Field("control") String controlJson);

        /**
         * 按员工工号获取
         */
        @POST("employee/getEmployee")
        @FormUrlEncoded
        Observable<CommonBean<EmplInfoBean>> getEmplInfo(@FieldMap Map<String,String> map);
        /**
         * 按员工工号获取
         */
        @POST("employee/getEmployee")
        @FormUrlEncoded
        Observable<CommonBean<EmplInfoBean>> getEmplInfo(@Field("jobNumber") String jobNumber);

        /**
         * 撤销申请
         */
        interface CancelApply {
            /**
             * Withdraws the instance. The reply reuses RefuseApplyBean, the same type as the agree
             * and refuse calls.
             */
            @POST("proc/del")
            @FormUrlEncoded
            Observable<RefuseApplyBean> cancel(@Field("instanceId") int instanceId);
        }

        /**
         * 通过
         */
        interface AgreeApply {
            /**
             * Every text value must be wrapped as a RequestBody, and a null one is left out of the
             * multipart body. The file array supplies self-named parts. holidayId, begin, end,
             * days and control use the same names as getNewReviewLink.
             */
            @POST("proc/ok")
            @Multipart
            Observable<RefuseApplyBean> agree(@Part MultipartBody.Part[] files,
                                              @Part("typeUserId") RequestBody authId, //审批人
                                              @Part("instanceId") RequestBody instanceId,//审批实例ID
                                              @Part("remark") RequestBody remark,//意见
                                              @Part("holidayId") RequestBody holidayId//类型
                    , @Part("userReqId") RequestBody userReqId//发起人
                    , @Part("processId") RequestBody processId//审批类型
                    , @Part("begin") RequestBody begin
                    , @Part("end") RequestBody end
                    , @Part("days") RequestBody days
                    , @Part("control") RequestBody controlJson
                    , @Part("emplIds") RequestBody ids
                    , @Part("emplNames") RequestBody names
            );

        }

        /**
         * 审批列表
         */
        interface MyReviewing{
            /**
             * Paged pending list with optional title and ids filters. The Java parameter pageSize
             * is sent under the key size.
             */
            @POST("proc/apprNow")
            @FormUrlEncoded
            Observable<MySponsorBean> getMyReviewingList(@Field("userId") int userId,
                                                         @Field("title") String title, @Field("ids") String ids,
                                                         @Field("page") int page,@Field("size") int pageSize);

            /**
             * 待我审批他人@我的 接口
             */
            @POST("comment/queryUnFinish")
            @FormUrlEncoded
            Observable<AtMeResultBean> getAtingMeList(@Field("userId") int userId, @Field("title") String title,
                                                      @Field("ids") String ids, @Field("page") int page, @Field("size") int pageSize);
        }

        /**
         * 审批过列表
         */
        interface MyReViewed{
            /**
             * Same fields and result type as getMyReviewingList, sent to proc/apprEnd.
             */
            @POST("proc/apprEnd")
            @FormUrlEncoded
            Observable<MySponsorBean> getMyReviewedList(@Field("userId") int userId,
                                                         @Field("title") String title, @Field("ids") String ids,
                                                         @Field("page") int page, @Field("size") int pageSize);

            /**
             *他人@我的 接口
             */
            @POST("comment/queryFinish")
            @FormUrlEncoded
            Observable<AtMeResultBean> getAtedMeList(@Field("userId") int userId,
                                                     @Field("title") String title, @Field("ids") String ids, @Field("page") int page, @Field("size") int pageSize);

        }

        /**
         * 发起的
         */
        interface MySponsored{
            /**
             * Posts to proc/reqEnd with the same filter and paging fields as the other approval
             * lists.
             */
            @POST("proc/reqEnd")
            @FormUrlEncoded
            Observable<MySponsorBean> getSponsoredList(@Field("userId") int userId,
                                                       @Field("title") String title, @Field("ids") String ids,
                                                       @Field("page") int page,
                                                       @Field("size") int pageSize);
        }
        /**
         * 发起过
         */
        interface MySponsoring{
            /**
             * Same fields on proc/req. The two sponsor lists differ only by path.
             */
            @POST("proc/req")
            @FormUrlEncoded
            Observable<MySponsorBean> getSponsoringList(@Field("userId") int userId,
                                                        @Field("title") String title, @Field("ids") String ids,
                                                        @Field("page") int page,
                                                        @Field("size") int pageSize);
        }
        /**
         * 拒绝
         */
        interface RefuseApply {
            /**
             * Rejection with optional attachments. emplIds and emplNames are sent as two separate
             * text parts, and the reply type matches agree and cancel.
             */
            @POST("proc/end")
            @Multipart
            Observable<RefuseApplyBean> refuse(@Part MultipartBody.Part[] files,
                                               @Part("typeUserId") RequestBody typeUserId,
                                               @Part("remark") RequestBody remark,
                                               @Part("instanceId") RequestBody instanceId,//审批实例ID
                                               @Part("emplIds") RequestBody ids,
                                               @Part("emplNames") RequestBody names);

            /**
             * 评论
             */
            @Multipart
            @POST("comment/addComment")
            Observable<RefuseApplyBean> addComment(@Part MultipartBody.Part[] files,
                                                   @Part("userId") RequestBody userId,
                                                   @Part("instanceId") RequestBody instanceId,//审批实例ID
                                                   @Part("message") RequestBody message,//评论内容
                                                   @Part("emplIds") RequestBody ids,
                                                   @Part("emplNames") RequestBody names
            );

        }

        /**
         * 读审评
         */
        @POST("comment/isRead")
        @FormUrlEncoded
        Observable<OaResp> readMsg(@Field("instanceId") int instanceId,//审批实例ID
                                   @Field("userId") int userId
        );



        /**
         * 删除评论
         */
        @POST("comment/deleteComment")
        @FormUrlEncoded
        Observable<OaResp> deleteComment(@Field("commentId") int commentId
        );


        /**
         * 转交
         */
        @POST("proc/upduser")
        @FormUrlEncoded
        Observable<CommonResponse<Boolean>> transferReview(@Field("nodeId") int nodeId,
                                             @Field("eid") int eid,
                                             @Field("instanceId") int instanceId,
                                             @Field("remark") String remark
        );

        /**
         * 审批详情
         */
        interface QueryApplyDetail {
            /**
             * Full detail of one instance as seen by userId. Both ids are always sent.
             */
            @POST("proc/detail")
            @FormUrlEncoded
            Observable<OaApplyDetailBean> getApplyDetail(@Field("instanceId") int instanceId,
                                                         @Field("userId") int userId);
        }
        /**
         * 抄送我的
         */
        interface CopyToMeList {
            /**
             * The parameter order differs from the other lists, with page and size before title
             * and ids. This matters only to positional callers, since the wire keys are named.
             */
            @POST("proc/copy")
            @FormUrlEncoded
            Observable<MySponsorBean> getCopyTomeList(@Field("userId") int userId,
                                                      @Field("page") int page,
                                                      @Field("size") int pageSize,
                                                      @Field("title") String title,
                                                      @Field("ids") String ids

            );
        }
        /**
         * 申请图片
         */
        interface CommitApplyImg {
            /**
             * All files go in one multipart request, with userId as a text part.
             */
            @POST("img")
            @Multipart
            Observable<OaCommitApplyImgBean> commitApplyImgs(@Part MultipartBody.Part[] files
                    , @Part("userId") RequestBody userId);

        }


        /**
         * 提交申请
         */
        interface CommitApply{
            /**
             * processUserList and copyProcessUserList are pre-serialized text chains. controlJson
             * is sent under the key controlJson here, not control as in getNewReviewLink.
             */
            @POST("proc/add")
            @FormUrlEncoded
            Observable<OaCommitApplyBean> commitApply(@Field("userId") int userId,
                                                      @Field("processId") int processId,
                                                      @Field("controlJson") String controlJson,
                                                      @Field("processUserList") String processUserList,//审批人
                                                      @Field("copyProcessUserList") String copyProcessUserList

            );
        }
        /**
         * 获取组织机构
         */
        interface QueryOrganization {
            /**
             * No parameters and no form encoding, so the POST goes out with an empty body.
             */
            @POST("organization/getAllOrgaList")
            Observable<OaOrganizationBean> getOrganizationList();
        }

        /**
         * 审批分组列表
         */
        interface GetGroup {
            /**
             * The Java parameter curUserId maps to the key userId.
             */
            @POST("group/list")
            @FormUrlEncoded
            Observable<ResOaNewApplyBean> getApplyGroup(@Field("userId") int curUserId
            );
        }

        /**
         * 审批模板
         */
        interface CreateMode {
            /**
             * Returns OaModeBean, the same type as getNewReviewLink, for processId as seen by
             * userId.
             */
            @POST("proc")
            @FormUrlEncoded
            Observable<OaModeBean> getModeList(@Field("processId") int processId,//流程ID
                                               @Field("userId") int userId
            );
        }

        /**
         * Role detail and a paged role list. Both are keyed by the int typeUserId and userType, so
         * those two are always sent.
         */
        interface RoleList {
            /**
             * 角色
             */
            @POST("role/detail")
            @FormUrlEncoded
            Observable<OaRoleBean> getRole(@Field("typeUserId") int typeUserId,@Field("userType") int userType,@Field("name")String name
            );
            /**
             * 角色列表
             */
            @POST("role")
            @FormUrlEncoded
            Observable<OaQueryRoleBean> getRoleList(@Field("typeUserId") int typeUserId,@Field("userType") int userType,@Field("page")int page,
                                                    @Field("size")int size
            );
        }
        /**
         * 获取抄送人列表
         */
        interface CopyPerson {
            /**
             * orgaId and deptId are boxed Integers: null leaves that filter out of the form, while
             * page and size are primitives and always sent. For example, orgaId null, deptId 5,
             * page 1 and size 20 send deptId=5&page=1&size=20, plus nameOrNumber when it is given.
             */
            @POST("empl")
            @FormUrlEncoded
            Observable<CopyPersonBean> getCopyPersonList(@Field("nameOrNumber") String name,
                                                         @Field("orgaId") Integer orgaId,
                                                         @Field("deptId") Integer deptId,
                                                         @Field("page") int page,
                                                         @Field("size") int size
            );
        }
        /**
         * 部门查询
         */
        interface QueryDepartment {
            /**
             * Departments under an int organization id.
             */
            @POST("organization/depaList")
            @FormUrlEncoded
            Observable<OaDepartmentBean> getDepartmentList(@Field("id") int id
            );
        }

        /**
         * 岗位列表
         */
        @POST("depabase/getposiList")
        @FormUrlEncoded
        Observable<JobWrapperBean> getJobList(@Field("id") String id, @Field("name") String name, @Field("page") int page, @Field("size") int size);
        /**
         * 部门列表
         */
        @POST("depabase/getdeList")
        @FormUrlEncoded
        Observable<DepartWrapperBean> getDepartList(@Field("id") String id, @Field("name") String name, @Field("page") int page, @Field("size") int size);
        /**
         * 计算天数
         */
        @POST("proc/days")
        @FormUrlEncoded
        Observable<CommonResponse<Double>> getDaysInfo(@Field("unit") int unit,@Field("mode") int mode,@Field("begin") String begin,@Field("end") String end,@Field("userId") int userId);
        /**
         * 获取假日列表
         */
        @POST("proc/getHolidayList")
        @FormUrlEncoded
        Observable<CommonResponse<List<HolidayBean>>> getHolidayList(@Field("userId") int userId);

        /**
         * 获取审批类型
         */
        @GET("group/appr")
        Observable<CommonResponse<List<ReviewFilterTypeBean>>> getFilterList();
        /**
         * 查询组织机构
         */
        @POST("organization/getOrgaListCondition")
        @FormUrlEncoded
        Observable<ResultBean<OrganizeInfoBean>> getOrgaList(@Field("status") int status);
    }

    /**
     * 订单
     */
    interface  Order{
        /**
         * 定金协议打印
         */
        @FormUrlEncoded
        @POST("contract/advancePrint")
        Observable<CommonResp> printDepositProtocol(@Field("id")int id,@Field("personalCertificateNumber")String personalCertificateNumber,@Field("vinNumber") String vinNumber);
        //修改订单打印
        @POST("contract/erpordereditPrint")
        @FormUrlEncoded
        Observable<CommonResp> changeOrderPrint(@Field("id") int id,@Field("orderType")String orderType);
        /**
         * 签字
         */
        @Multipart
        @POST("sign/orderSignFile")
        Observable<SignTypeBean> commitOrderSignature(@Part MultipartBody.Part file
                , @Part("orderId") RequestBody id
                , @Part("type") RequestBody type);
        //通过订单生成合同
        @FormUrlEncoded
        @POST("erporder/addContractFromErpOrder")
        Observable<CommonResponse<String>> createOrderByHand(@Field("id") int id, @Field("number") String number);
        /**
         * Instalment options from a field map. A null map value fails the call before anything is
         * sent.
         */
        @POST("erporder/getByStages")
        @FormUrlEncoded
        Observable<ResultBean<InstallmentInfoBean>> getByStageList(@FieldMap Map<String, String> params);
        /**
         * Combination product prices from a field map under product rather than erporder.
         */
        @POST("product/getAddProdPriceListByCondition")
        @FormUrlEncoded
        Observable<ResultBean<IncreaseProductBean>> getCombProdList(@FieldMap Map<String, String> params);
        /**
         * 获取签字方式
         */
        @GET("sign/getOrderSignType")
        Observable<SignTypeBean> getSignType();

        /**
         * 续保接口
         */
        interface RenewalDetail{
            /**
             * GET with userId and contBaseId in the query string. The nested DataBean of the
             * result is what renewalAddOrder accepts.
             */
            @GET("renewalContBaseController/renewalDetail")
            Observable<RenewalDetailBean> renewalDetail(@Query("userId")int userId,@Query("contBaseId")String contBaseId);

        }
        /**
         * Its only call takes RenewalDetailBean.DataBean, the nested object returned by
         * renewalDetail, so a fetched detail can be posted back after editing.
         */
        interface RenewalAddOrder{
            /**
             * The DataBean is converted into the entire request body.
             */
            @POST("renewalContBaseController/addOrder")
            Observable<RenewalAddOrderResultBean> renewalAddOrder(@Body RenewalDetailBean.DataBean order);

        }
        /**
         * 提交订单
         */
        interface AddOrder {
            /**
             * Map overload. The caller must put every key the server expects into the map, since
             * nothing here names them.
             */
            @POST("erporder/addErpOrder")
            @FormUrlEncoded
            Observable<ResponseAddOrderBean> addOrder(@FieldMap Map<String, String> params);

            /**
             * Named overload. The order is one serialized body string, and the user key is the
             * lowercase userid.
             */
            @POST("erporder/addErpOrder")
            @FormUrlEncoded
            Observable<ResponseAddOrderBean> addOrder(@Field("body") String body, @Field("userid") String userId);

        }
        /**
         * 获取支付方式
         */
        interface PayMethod {
            /**
             * Dictionary lookup by an int type, which is always sent.
             */
            @POST("erporder/getDictionary")
            @FormUrlEncoded
            Observable<PayWayBean> getPayMethodList(@Field("type") int type);

        }
        /**
         * 获取支付
         */
        interface GetPayQRCode {
            /**
             * QR code under erporder for a String order id. The int type is always sent.
             */
            @POST("erporder/pay")
            @FormUrlEncoded
            Observable<PayQRCodeBean> getQRCode(@Field("id") String id, @Field("type") int type);

            /**
             * Same fields and result on erpaddorder/pay. The two calls differ only by path.
             */
            @POST("erpaddorder/pay")
            @FormUrlEncoded
            Observable<PayQRCodeBean> getQRCode2(@Field("id") String id, @Field("type") int type);
        }
        /**
         * 订单详情
         */
        interface QueryOrderDetail {
            /**
             * Order detail keyed by a String id.
             */
            @POST("erporder/getErpOrderDetail")
            @FormUrlEncoded
            Observable<OrderDetailBean> getDetail(@Field("id") String id);
        }
        /**
         * Lookups by phone number for contract, service and user data, plus a renewal contract
         * list sent as a request body.
         */
        interface QueryManageContract{
            /**
             * phone travels in the query string, so it is URL-encoded into the request line. The
             * payload is a list of SettleContractInfoBean inside CommonBean.
             */
            @GET("userData/getContractInfos")
            Observable<CommonBean<List<SettleContractInfoBean>>> getContractInfo(@Query("phone")String phone);
            /**
             * Service data for the same phone key, as a single bean.
             */
            @GET("userData/getServerInfo")
            Observable<CommonBean<SettleServiceInfoBean> > getServiceInfo(@Query("phone")String phone);
            /**
             * User data for the same phone key, as a single bean.
             */
            @GET("userData/getUserInfo")
            Observable<CommonBean<SettleUserInfoBean> > getUserInfo(@Query("phone")String phone);
            /**
             * RenewalContlistBean is converted into the request body, so the filter shape comes
             * from that bean.
             */
            @POST("renewalContBaseController/renewalContlist")
            Observable<QueryManageContractBean> queryManageContract(@Body RenewalContlistBean order);
        }
        /**
         * 查询历史订单
         */
        interface QueryOrder {
            /**
             * page and size are Strings here, so the caller formats them, for example "1" and
             * "20". Any null argument, page included, is left out of the form.
             */
            @POST("erporder/getErpOrderList")
            @FormUrlEncoded
            Observable<QueryOrderBean> queryOrder(@Field("userid") String userId,
                                                  @Field("number") String number,
                                                  @Field("customName") String customName,
                                                  @Field("status") String status,
                                                  @Field("page") String page,
                                                  @Field("size") String size,
                                                  @Field("startDate") String startDate,
                                                  @Field("endDate") String endDate
            );

            /**
             * Same path with a ninth field, reviewStatus. The Java compiler picks the overload by
             * argument count.
             */
            @POST("erporder/getErpOrderList")
            @FormUrlEncoded
            Observable<QueryOrderBean> queryOrder(@Field("userid") String userId,
                                                  @Field("number") String number,
                                                  @Field("customName") String customName,
                                                  @Field("status") String status,
                                                  @Field("page") String page,
                                                  @Field("size") String size,
                                                  @Field("startDate") String startDate,
                                                  @Field("endDate") String endDate,
                                                  @Field("reviewStatus") String reviewStatus
            );

            /**
             * History numbers for one int order id.
             */
            @POST("erporder/getHistoryNumber")
            @FormUrlEncoded
            Observable<ContractHistoryBean> queryContractHistory(@Field("id") int id);

        }
    }

    /**
     * Single call reading attendance information for a userCode and a status. Both are Strings and
     * are omitted when null.
     */
    interface GetAttendanceInfo {
        @POST("trace/getUserAttendanceInfo")
        @FormUrlEncoded
        Observable<ClockExceptionBean> getAttendanceInfo(@Field("userCode") String userCode, @Field("status") String status);
    }

    /**
     * 经销商审批拒绝
     */
    interface DisagreeDealerReview {


        /**
         * Rejection with reason and description. Every value is a String, and each null one is
         * omitted from the form.
         */
        @POST("dealer/doApprovalRject")
        @FormUrlEncoded
        Observable<AgreeDealerReviewBean> disagree(@Field("dealId") String dealId,
                                                   @Field("userId") String userId,
                                                   @Field("reviewProcessId") String reviewProcessId,
                                                   @Field("reason") String reason,
                                                   @Field("description") String description,
                                                   @Field("realtionTypeCode") String realtionTypeCode

        );

        /**
         * Body-based rejection on dealer/statusReject, taking the same ApproveBean type as
         * statusAgree.
         */
        @POST("dealer/statusReject")
        Observable<ResultBean<Object>> statusReject(@Body ApproveBean params);
    }

    /**
     * 经销商审批同意
     */
    interface AgreeDealerReview {
        /**
         * ApproveBean is shared with statusReject, so one bean type can drive either outcome.
         */
        @POST("dealer/statusAgree")
        Observable<ResultBean<Object>> statusAgree(@Body ApproveBean params);

        /**
         * Form-based approval with the same identifying fields as disagree, without reason and
         * description.
         */
        @POST("dealer/doApprovalAgree")
        @FormUrlEncoded
        Observable<AgreeDealerReviewBean> agree(@Field("dealId") String dealId,
                                                @Field("userId") String userId,
                                                @Field("reviewProcessId") String reviewProcessId,
                                                @Field("realtionTypeCode") String realtionTypeCode

        );
    }

    /**
     * 广告信息
     */
    interface QueryBanner {
        /**
         * Banner images for a String userId.
         */
        @POST("banner/queyBannerImg")
        @FormUrlEncoded
        Observable<BannerBean> queryBanner(@Field("userId") String userId);
    }

    /**
     * 经销商审批详情
     */
    interface DealerCheckInfo {
        /**
         * Review history for one dealer by a String dealId.
         */
        @POST("dealer/queryReviewDeatil")
        @FormUrlEncoded
        Observable<DealerCheckInfoBean> queryCheckInfo(@Field("dealId") String dealId);
    }

    /**
     * 经销商媒体
     */
    interface DealerMediaInfo {
        /**
         * status is an int here but a String in the sibling dealer calls.
         */
        @POST("dealer/queryImgDeatilNew")
        @FormUrlEncoded
        Observable<DealerMediaInfoBean> queryMediaInfo(@Field("dealId") String dealId, @Field("status") int status);

    }

    /**
     * 经销商活动
     */
    interface DealerActivityInfo {


        /**
         * The path with the New suffix is parsed into DealerProductInfoTwoBean, the same type the
         * product query below uses.
         */
        @POST("dealer/queryActivityDeatilNew")
        @FormUrlEncoded
        Observable<DealerProductInfoTwoBean> queryActivityInfoTwo(@Field("dealId") String dealId, @Field("status") String status);

        /**
         * The path without the suffix is parsed into DealerProductInfoBean. Both activity calls
         * take dealId and status as Strings.
         */
        @POST("dealer/queryActivityDeatil")
        @FormUrlEncoded
        Observable<DealerProductInfoBean> queryActivityInfo(@Field("dealId") String dealId, @Field("status") String status);
    }

    /**
     * 经销商产品
     */
    interface DealerProductInfo {
        /**
         * Products on the New path, parsed into DealerProductInfoTwoBean like the activity query.
         */
        @POST("dealer/queryProductDeatilNew")
        @FormUrlEncoded
        Observable<DealerProductInfoTwoBean> queryProductInfoTwo(@Field("dealId") String dealId, @Field("status") String status);


        /**
         * Products on the path without the suffix, parsed into DealerProductInfoBean.
         */
        @POST("dealer/queryProductDeatil")
        @FormUrlEncoded
        Observable<DealerProductInfoBean> queryProductInfo(@Field("dealId") String dealId, @Field("status") String status);
    }

    /**
     * 经销商管理
     */
    interface DealerManageInfo {
        /**
         * Management data for a dealer, with dealId and status as Strings.
         */
        @POST("dealer/queryMangeDeatilNew")
        @FormUrlEncoded
        Observable<DealerManageInfoBean> getDealManageInfo(@Field("dealId") String dealId, @Field("status") String status);
    }

    /**
     * 经销商基本信息
     */
    interface DealerBaseInfo {
        /**
         * Base data for a dealer, with the same two String fields as the other dealer detail
         * calls.
         */
        @POST("dealer/getDealDeatil")
        @FormUrlEncoded
        Observable<DealerBaseInfoBean> getDealBaseInfo(@Field("dealId") String dealId, @Field("status") String status);
    }

    /**
     * 经销商审批列表
     */
    interface DealerCheckMsg {
        /**
         * Paged review list. page and size are Strings, and permissionid is sent alongside userId,
         * with each null value dropped.
         */
        @POST("dealer/getDealList")
        @FormUrlEncoded
        Observable<DealerReviewBean> getDealerList
                (
                        @Field("permissionid") String permissionid,
                        @Field("status") String status,//审批状态筛选
                        @Field("userId") String userId,
                        @Field("page") String page,
                        @Field("size") String size,
                        @Field("number") String number,
                        @Field("dealName") String dealName,
                        @Field("applyPerson")  String applyPerson
                );
    }


    /**
     * 查询用户权限
     */
    interface DealerPowerQuery {
        /**
         * Permission lookup by a String userId.
         */
        @POST("dealer/checkPermisssions")
        @FormUrlEncoded
        Observable<DealerPowerQueryBean> dealerPowerQuery(@Field("userId") String userId);
    }

    /**
     * 合同签字 图片删除
     */
    interface DeleteContractImg {
        /**
         * Deletion needs both contractImgId and fileId, and a null one is omitted.
         */
        @POST("file/deleteFile")
        @FormUrlEncoded
        Observable<DeletePhotoBean> deleteContractImg(@Field("contractImgId") String contractImgId, @Field("fileId") String fileId);
    }

    /**
     * 合同签字 图片获取
     */
    interface GetContractImg {
        /**
         * Signature images for a String contractId.
         */
        @POST("contract/queryContractImg")
        @FormUrlEncoded
        Observable<ContractImgBean> getContractImg(@Field("contractId") String contractId);
    }

    /**
     * 修改密码
     */
    interface ResetPwd{
        /**
         * Map overload of the password change. Null map values fail the call.
         */
        @POST("user/updateUser")
        @FormUrlEncoded
        Observable<ResetPwdBean> resetPwd(@FieldMap Map<String, String> params);

        /**
         * The Java parameter oldPwd maps to the key password, and newPwd maps to newpassword. Both
         * travel in the form body.
         */
        @POST("user/updateUser")
        @FormUrlEncoded
        Observable<ResetPwdBean> resetPwd(@Field("password")String oldPwd,@Field("account")String account,@Field("newpassword")String newPwd);
    }

    /**
     * 公告接口
     */
    interface NoticeList {
        /**
         * No parameters, so the POST goes out with an empty body.
         */
        @POST("notice/getNoticeList")
        Observable<NoticeBean> getNoticeList();
    }

    /**
     * 反馈
     */

    interface FeedBack {
        /**
         * Map overload on feedback/addFeedback, the same path addFeedback uses.
         */
        @POST("feedback/addFeedback")
        @FormUrlEncoded
        Observable<CommonResponse<String>> complain(@FieldMap Map<String, String> params);

        /**
         * Uploads all feedback images in one multipart request and returns a list of
         * FeedBackImage. addFeedback takes its ids as one text field.
         */
        @POST("feedback")
        @Multipart
        Observable<CommonResponse<List<FeedBackImage>>> uploadFeedbackImages(@Part MultipartBody.Part[] files);

        /**
         * ids is a single text field, so several values must already be joined by the caller.
         */
        @POST("feedback/addFeedback")
        @FormUrlEncoded
        Observable<CommonResponse<String>> addFeedback(
                @Field("userId") int userId,
                @Field("title") String title,
                @Field("content") String content,
                @Field("ids") String ids);
    }

    /**
     * 实时查询接口
     */
    interface VeriResult {
        /**
         * First result path. The map goes out as form fields and is parsed into VerifyResultBean.
         */
        @POST("contract/getVeriResult1")
        @FormUrlEncoded
        Observable<VerifyResultBean> getVeriResultOne(@FieldMap Map<String, String> params);

        /**
         * Second result path with the same map input and the same result type as getVeriResultOne.
         */
        @POST("contract/getVeriResult2")
        @FormUrlEncoded
        Observable<VerifyResultBean> getVeriResultTwo(@FieldMap Map<String, String> params);

    }

    /**
     * Bank list with and without filters, plus bank types for a user.
     */
    interface BankList {
        /**
         * Parameterless overload that sends an empty POST to contract/getBankList.
         */
        @POST("contract/getBankList")
        Observable<BankBean> getBankList();

        /**
         * Filtered overload on the same path. Null map values fail the call.
         */
        @POST("contract/getBankList")
        @FormUrlEncoded
        Observable<BankBean> getBankList(@FieldMap Map<String, String> params);


        /**
         * Bank types for an int userId, returned as a list of TypeBean.
         */
        @POST("contract/getBankTypeList")
        @FormUrlEncoded
        Observable<ResultBean<TypeBean>> getBankTypeList(@Field("userId") int userId);

    }

    /**
     * 会议日程
     */
    interface Meeting {
        /**
         * Meeting list for a user on one day.
         */
        interface MeetingList {
            /**
             * The Java parameter date is sent under the key time.
             */
            @POST("meeting/getMeetingLists")
            @FormUrlEncoded
            Observable<MeetingListBean> getMeeting(@Field("userId") int userId, @Field("time") String date);
        }
    }

    /**
     * 奖金接口
     */
    interface Salary {
        /**
         * Bonus lookup for a user on a date.
         */
        interface SalesBonus {
            /**
             * Both values are always present apart from a null date, which is omitted.
             */
            @POST("salary/salaryinfo")
            @FormUrlEncoded
            Observable<SalesSalaryBean> getSalesSalary(@Field("userId") int userId, @Field("date") String date);
        }
    }

    /**
     * Contract workflow split into small interfaces: signing, OCR, detail, achievement queries at
     * team, area, organization and person level, contract search, picture upload, instalment and
     * product price lookups, dealer, series and brand lists, and online application, edit and
     * verification with multipart bodies.
     */
    interface Contract {
        /**
         * 合同签字
         */
        interface SubmitSignature {
            /**
             * Signature image plus userId, contract id and signType as text parts. The Java
             * contractId is sent under the part name contarctId as annotated.
             */
            @Multipart
            @POST("sign/signFile")
            Observable<SignTypeBean> commitSignature(@Part MultipartBody.Part file
                    , @Part("userId") RequestBody userId
                    , @Part("contarctId") RequestBody contractId
                    , @Part("signType") RequestBody signType);
        }

        /**
         * Parameterless lookup of signature types. Order has its own getSignType on a different
         * path.
         */
        interface GetSignType {
            /**
             * GET with no query string.
             */
            @GET("sign/getSignType")
            Observable<SignTypeBean> getSignType();
        }

        /**
         * ocr识别
         */
        interface OCR {

            /**
             * The image is sent as the img form field, so it must already be text. ocrType is the
             * only request difference from ocrByVin, and the result is parsed as IDCardBean.
             */
            @POST("contract/getOcrIdentify")
            @FormUrlEncoded
            Observable<IDCardBean> ocrByIDCard(@Field("ocrType") int ocrType, @Field("img") String img);

            /**
             * Same path and fields as ocrByIDCard but parsed as VinBean, so the ocrType the caller
             * passes must match the result type it expects.
             */
            @POST("contract/getOcrIdentify")
            @FormUrlEncoded
            Observable<VinBean> ocrByVin(@Field("ocrType") int ocrType, @Field("img") String img);
        }

        /**
         * Contract detail for a user.
         */
        interface ContactDetail {
            /**
             * Both ints are always sent.
             */
            @POST("contract/getContractDetail")
            @FormUrlEncoded
            Observable<ContractDetailBean> qeuryContracDetail(@Field("userId") int userId, @Field("contractId") int contractId);
        }

        /**
         * Team figures for a manager, on an orde path that uses beginDate and endDate keys.
         */
        interface QueryYtTeamAchievement {
            /**
             * The orde paths take beginDate and endDate, while the contract paths take beginTime
             * and endTime, so the keys must not be mixed when switching endpoints.
             */
            @POST("orde/getTeamOrdesByMangerId")
            @FormUrlEncoded
            Observable<NewAchievementTeamBean> qeury(@Field("managerId") int managerId,
                                                     @Field("beginDate") String beginDate,
                                                     @Field("endDate") String endDate);
        }

        /**
         * Team figures for an organization, on a contract path.
         */
        interface QueryTeamAchievement {
            /**
             * flag is a String and omitted when null. userId and organizationId are always sent.
             */
            @POST("contract/getContractDetailOfTeam")
            @FormUrlEncoded
            Observable<NewAchievementTeamBean> qeury(@Field("userId") int userId,
                                                     @Field("organizationId") int organizationId,
                                                     @Field("beginTime") String beginTime,
                                                     @Field("endTime") String endTime,
                                                     @Field("flag") String flag);
        }

        /**
         * 查询合同
         */
        interface QueryContact {
            /**
             * Contract search by date range and filters.
             */
            @POST("contract/getContractListByDates")
            @FormUrlEncoded
            Observable<QuerySalerContractBean> query(@FieldMap Map<String, String> params);

            /**
             * Named overload with the same path as the map version. Each null String filter is
             * dropped, while userId is always sent.
             */
            @POST("contract/getContractListByDates")
            @FormUrlEncoded
            Observable<QuerySalerContractBean> query(@Field("userId") int userId,
                                                     @Field("fromDate") String fromDate,
                                                     @Field("toDate") String toDate,
                                                     @Field("status") String status,
                                                     @Field("number") String number,
                                                     @Field("plateNumber") String plateNumber,
                                                     @Field("custName") String custName,
                                                     @Field("reviewStatus") String reviewStatus,
                                                     @Field("contReviewStatus") String contReviewStatus);

            //线索查询接口
            @POST("contract/queryContract")
            @FormUrlEncoded
            Observable<ContResultBean> queryContract(@Field("mobile") String mobile,
                                                     @Field("idCard") String idCard);

        }

        /**
         * 上传合同图片
         */
        interface UploadContraPic {
            /**
             * One file part plus userId, type and contractId as text parts, each wrapped by the
             * caller.
             */
            @POST("file/saveImg")
            @Multipart
            Observable<UploadContractImgBean> upload(@Part MultipartBody.Part file,@Part("userId")RequestBody userId,@Part("type")RequestBody type,@Part("contractId")RequestBody contractId);
        }

        /**
         * 查询分期金额接口
         */
        interface Installment {
            /**
             * All ten fields are Strings, so amounts and ids are sent as the caller's text, and
             * any null one is omitted.
             */
            @POST("contract/getInstallmentDataByContAmount")
            @FormUrlEncoded
            Observable<InstallmentBean> installment(
                    @Field("contractAmount") String contractAmount,
                    @Field("dealerId") String dealerId,
                    @Field("productId") String productId,
                    @Field("vehicleBrandId") String vehicleBrandId,
                    @Field("vehicleId") String vehicleId,
                    @Field("vehicleModelName") String vehicleModelName,
                    @Field("displacement") String displacement,
                    @Field("productExtendMonth") String productExtendMonth,
                    @Field("activityInstallmentId") String activityInstallmentId,
                    @Field("byStagesManageBaseId") String byStagesManageBaseId
            );
        }

        /**
         * 活动
         */
        interface YanbaoActivity {
            /**
             * Map overload posting to getFactoryExtendProdList.
             */
            @POST("activity/getFactoryExtendProdList")
            @FormUrlEncoded
            Observable<YanbaoActBean> yanbaoAct(@FieldMap Map<String, String> params);


            /**
             * Named overload posting to activity/getActivityList, a different path from the map
             * overload despite the shared name and result type.
             */
            @POST("activity/getActivityList")
            @FormUrlEncoded
            Observable<YanbaoActBean> yanbaoAct(@Field("userId") int userId, @Field("productId") int productId, @Field("dealerId") String dealerId);
        }

        /**
         * 客户留资
         */
        interface RecordCustomer {
            /**
             * The whole client record is one serialized clientInfo string.
             */
            @POST("client/addClientInfo")
            @FormUrlEncoded
            Observable<AnswerBean> recordCustomer(@Field("clientInfo") String clientInfo);
        }

        /**
         * Endorsement with one file and the contract data as text.
         */
        interface EndorsementContract {
            /**
             * body is serialized contract text in one part, and contractId is a separate text
             * part.
             */
            @POST("contract/numberOfSingle")
            @Multipart
            Observable<ApplyContractResp> endorsementContract(@Part MultipartBody.Part file, @Part("body") RequestBody body
                    , @Part("contractId") RequestBody contractId);
        }

        /**
         * 用户延保
         */
        interface EditContract {
            /**
             * One file, the serialized body, contractId and caFlag, each wrapped as a RequestBody.
             */
            @POST("contract/updateContract")
            @Multipart
            Observable<ApplyContractResp> editContract(@Part MultipartBody.Part file, @Part("body") RequestBody body
                    , @Part("contractId") RequestBody contractId, @Part("caFlag") RequestBody caFlag);

            //合同预览接口
            @POST("contract/printContract")
            @FormUrlEncoded
            Observable<CommonBean<ContPreviewBean>> printContract(@Field("id") String id);

            //合同验证
            @POST("contract/queryVerifyInfo")
            @FormUrlEncoded
            Observable<VerifyInfoBean> queryVerifyInfo(@Field("flowId") String flowId);

            //验证授权用户
            @POST("contract/queryVerifyDetail")
            @FormUrlEncoded
            Observable<QueryVerifyDetailBean> queryVerifyDetail(@Field("contractId") int contractId, @Field("type") int type);

            //认证短信申请
            @POST("contract/authcode")
            @FormUrlEncoded
            Observable<AuthcodeBean> getOperatorsMessage(
                    @Field("contractId") String contractId,
                    @Field("type") int type,
                    @Field("name") String name,
                    @Field("phone") String phone,
                    @Field("certificateNumber") String certificateNumber
            );

            /**
             * Multipart authorization with one file and eight text parts. A null RequestBody is
             * left out, so optional values can be skipped.
             */
            @POST("contract/authService")
            @Multipart
            Observable<AuthServiceBean> authService(@Part MultipartBody.Part file, @Part("contractId") RequestBody contractId
                    , @Part("caFlag") RequestBody caFlag, @Part("authType") RequestBody authType
                    , @Part("name") RequestBody name, @Part("phone") RequestBody phone, @Part("certificateNumber") RequestBody certificateNumber
                    , @Part("authcode") RequestBody authcode, @Part("flowId ") RequestBody flowId
                    , @Part("callbackUrl ") RequestBody callbackUrl);
        }

        /**
         * 线上申请
         */
        interface ApplyNewContract {
            /**
             * prodIds and imgInfo are text parts the caller has already built, sent alongside the
             * file and body.
             */
            @POST("contract/addApplyContract")
            @Multipart
            Observable<ApplyContractResp> applyNewContract(@Part MultipartBody.Part file, @Part("body") RequestBody body
                    , @Part("prodIds") RequestBody prodIds, @Part("imgInfo") RequestBody imgInfo);
        }

        /**
         * 产品价格接口
         */
        interface YanbaoProduct {
            /**
             * Named overload. All nine filters are Strings and each is dropped when null.
             */
            @POST("product/getProdPriceListByCondition")
            @FormUrlEncoded
            Observable<YanbaoProductBean> getYanbaoProduct(@Field("brandId") String brandId,
                                                           @Field("dealId") String dealId,
                                                           @Field("seriesId") String seriesId,
                                                           @Field("startKm") String startKm,
                                                           @Field("buyVehiDate") String buyVehiDate,
                                                           @Field("saleMode") String saleMode,
                                                           @Field("signDate") String signDate,
                                                           @Field("isSpecial") String isSpecial,
                                                           @Field("buyPrice") String buyPrice);

            /**
             * Map overload on the same path and with the same result.
             */
            @POST("product/getProdPriceListByCondition")
            @FormUrlEncoded
            Observable<YanbaoProductBean> getYanbaoProduct(@FieldMap Map<String, String> params);

            /**
             * Price measurement on erporder from a field map, wrapped in CommonBean.
             */
            @POST("erporder/measurement")
            @FormUrlEncoded
            Observable<CommonBean<ContractPriceBean>> measurement(@FieldMap Map<String, String> params);
        }

        /**
         * Unrelated to the outer Dealer interface despite the name. Refer to it as
         * Contract.Dealer.
         */
        interface Dealer {
            /**
             * Dealers for an int userId.
             */
            @POST("dealer/getDealerListByUserId")
            @FormUrlEncoded
            Observable<DealerBean> getDealers(@Field("userId") int userId);
        }

        /**
         * 车系接口
         */
        interface Series {
            /**
             * Series for one brand; a null brandId sends an empty form.
             */
            @POST("vehicle/vehiserieslist")
            @FormUrlEncoded
            Observable<BrandBean> getSeries(@Field("brandId") String brandId);
        }

        /**
         * 品牌参数接口
         */
        interface Brand {
            /**
             * Parameterless overload that sends an empty POST to vehicle/vehibrandlist.
             */
            @POST("vehicle/vehibrandlist")
            Observable<BrandBean> getBrand();

            /**
             * The map overload posts to vehicle/salebrandlist, a different path from the
             * parameterless one.
             */
            @POST("vehicle/salebrandlist")
            @FormUrlEncoded
            Observable<BrandBean> getBrand(@FieldMap Map<String, String> params);


        }

        /**
         * Team list for an organization.
         */
        interface QueryTeam {
            /**
             * Both ints are always sent.
             */
            @POST("contract/getTeamByOrgaId")
            @FormUrlEncoded
            Observable<SalerTeamBean> getTeam(@Field("organizationId") int organizationId, @Field("userId") int userId);
        }

        /**
         * Contracts not tied to a team in an organization.
         */
        interface QueryUserNotContract {
            /**
             * beginTime and endTime are omitted when null.
             */
            @POST("contract/getContractDeatilNotTeamByOrgaId")
            @FormUrlEncoded
            Observable<AchievementOrgBean> getContract(@Field("organizationId") int organizationId,
                                                       @Field("beginTime") String beginTime,
                                                       @Field("endTime") String endTime);
        }

        /**
         * Person orders on the orde path.
         */
        interface YtQueryPersonListContract {
            /**
             * userId is a String, while orgaId is an int and always sent.
             */
            @POST("orde/getOrdeDetailByUserId")
            @FormUrlEncoded
            Observable<AchievementPersonBean> getContract(@Field("userId") String userId,
                                                          @Field("beginDate") String beginDate,
                                                          @Field("endDate") String endDate,
                                                          @Field("orgaId") int orgaId);
        }

        /**
         * Area-level user list for HR.
         */
        interface HrQueryUserListContract {
            /**
             * The int areaId is always present, while a null flag is dropped.
             */
            @POST("contract/getContractDeatilByAreaId")
            @FormUrlEncoded
            Observable<AchievementOrgBean> getHrUserList(@Field("beginTime") String beginTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("areaId") int areaId,
                                                         @Field("flag") String flag);
        }

        /**
         * User list by team on the orde path.
         */
        interface YtQueryUserListContract {
            /**
             * teamId and status are Strings, while orgaId is an int and always sent.
             */
            @POST("orde/getPersonOrdeByteamId")
            @FormUrlEncoded
            Observable<AchievementOrgBean> getYtUserList(@Field("teamId") String teamId,
                                                         @Field("beginDate") String beginDate,
                                                         @Field("endDate") String endDate,
                                                         @Field("status") String status,
                                                         @Field("orgaId") int orgaId);
        }

        /**
         * Sales contracts for an organization.
         */
        interface QueryUserContract {
            /**
             * teamId and userId are Strings and can be left out.
             */
            @POST("contract/getSaleContDescByOrgaId")
            @FormUrlEncoded
            Observable<AchievementOrgBean> getContract(@Field("organizationId") int organizationId,
                                                       @Field("beginTime") String beginTime,
                                                       @Field("endTime") String endTime,
                                                       @Field("teamId") String teamId,
                                                       @Field("userId") String userId);
        }

        /**
         * Paged person contracts.
         */
        interface QueryUserDetailContract {
            /**
             * size comes before page here, while the wire keys stay named, so only positional
             * callers are affected.
             */
            @POST("contract/getContractListByUserId")
            @FormUrlEncoded
            Observable<AchievementPersonBean> getContract(@Field("userId") String userId,
                                                          @Field("beginTime") String beginTime,
                                                          @Field("endTime") String endTime,
                                                          @Field("flag") String flag,
                                                          @Field("size") int size,
                                                          @Field("page") int page,
                                                          @Field("organizationId") int organizationId,
                                                          @Field("teamId") String teamId);
        }

        /**
         * Manager totals for an organization.
         */
        interface QueryYtManagerContract {
            /**
             * Date keys are beginDate and endDate, as on the other orde paths.
             */
            @POST("orde/getOrdesByOrgaId")
            @FormUrlEncoded
            Observable<YtMannagerBean> getYiManager(@Field("orgaId") int orgaId,
                                                    @Field("beginDate") String beginDate,
                                                    @Field("endDate") String endDate);
        }

        /**
         * Area achievement for a user.
         */
        interface QueryAreaAchievement {
            /**
             * beginTime and endTime are the caller's text.
             */
            @POST("contract/getAreaContractDetailByUserId")
            @FormUrlEncoded
            Observable<AchievementAreaBean> getAreaAchievement(@Field("userId") int userId,
                                                               @Field("beginTime") String beginTime,
                                                               @Field("endTime") String endTime);
        }

        /**
         * Organization achievement within an area.
         */
        interface QueryDepartmentContract {
            /**
             * The ints userId and areaId are always sent.
             */
            @POST("contract/getOrgaContractDetailByUserId")
            @FormUrlEncoded
            Observable<AchievementBean> getContract(@Field("userId") int userId,
                                                    @Field("beginTime") String beginTime,
                                                    @Field("endTime") String endTime,
                                                    @Field("areaId") int areaId,
                                                    @Field("flag") String flag);
        }
    }

    /**
     * 轨迹接口
     */
    interface Trace{
        /**
         * Track points for a user and date.
         */
        interface Usertrace{
            /**
             * Paging uses pageNum and pageSize rather than page and size.
             */
            @POST("trace/getUserTrace")
            @FormUrlEncoded
            Observable<TraceBean> getUserTrace(@Field("pageNum") int pageNum
                    , @Field("pageSize") int pageSize
                    , @Field("userId") int userId
                    ,@Field("date") String date);
        }


        /**
         * 组织人员接口
         */
        interface Orgnization{
            /**
             * Department list for an int userId.
             */
            @POST("trace/getDepartmentList")
            @FormUrlEncoded
            Observable<OrgnizationBean> getDepartment(@Field("userId") int userId);

        }

        /**
         * Lookups for the trace screens. TraceArea needs userId, TraceOrg needs userId and areaId,
         * TraceTeam needs orgaId and userId, and TracePerson needs orgaId and teamId, so each step
         * takes an id returned by the one before.
         */
        interface TraceQuery{

            /**
             * Returns TraceAreaBean, the same type as TraceArea.
             */
            @POST("trace/getTrajList")
            @FormUrlEncoded
            Observable<TraceAreaBean> getUserList(@Field("userId")int userId);

            /**
             * Permission for loading traces.
             */
            @POST("user/getPermissionLoadTrace")
            @FormUrlEncoded
            Observable<TracePermissionBean>  TracePermission(@Field("userId")int userId);
            /**
             * Areas for a user.
             */
            @POST("contract/getAreaByUserId")
            @FormUrlEncoded
            Observable<TraceAreaBean>  TraceArea(@Field("userId")int userId);
            /**
             * Organizations in an area.
             */
            @POST("contract/getOrgaByAreaId")
            @FormUrlEncoded
            Observable<TraceOrgBean>  TraceOrg(@Field("userId")int userId,@Field("areaId")int areaId);

            /**
             * Teams in an organization.
             */
            @POST("contract/teamByOrgaId")
            @FormUrlEncoded
            Observable<TraceTeamBean> TraceTeam(@Field("orgaId")int orgaId,@Field("userId")int userId);
            /**
             * People in a team.
             */
            @POST("contract/getUserByTeamId")
            @FormUrlEncoded
            Observable<TracePersonBean> TracePerson(@Field("orgaId")int orgaId,@Field("teamId")int teamId);
        }
        /**
         * Users of one organization.
         */
        interface OrgnizationUser{
            /**
             * Both ints are always sent.
             */
            @POST("trace/getDepartmentUsertraceList")
            @FormUrlEncoded
            Observable<OrgnizationUserBean> getUsers(@Field("userId") int userId,@Field("organizationId") int organizationId);
        }
        /**
         * User search by name.
         */
        interface Team{
            /**
             * A null userName is omitted.
             */
            @POST("trace/getUserList")
            @FormUrlEncoded
            Observable<TeamBean> getTeam(@Field("userId") int userId,@Field("userName") String userName);
        }
    }

    /**
     * Password reset and login.
     */
    interface User {
        /**
         * 重置密码
         */
        interface ResetUser {
            /**
             * Reset by userId and account.
             */
            @POST("user/resetPassword")
            @FormUrlEncoded
            Observable<ResetBean> reset(@Field("userId") int userId, @Field("account") String account);

        }

        /**
         * 登录接口
         */
        interface Login{
            /**
             * Map overload of login. Null values fail the call.
             */
            @POST("user/userlogin")
            @FormUrlEncoded
            Observable<LoginBean> login(@FieldMap Map<String, String> params);

            /**
             * The password and model travel in the form body.
             */
            @POST("user/userlogin")
            @FormUrlEncoded
            Observable<LoginBean> login(@Field("loginName") String loginName
                    ,@Field("password") String password
                    ,@Field("model") String model);
        }
    }

    /**
     * 主页通知Interface
     */
    interface Billboard {
        /**
         * Home notices.
         */
        interface Notice {
            /**
             * Parameterless, so an empty POST.
             */
            @POST("notice/getNoticesByPage")
            Observable<BillboardBean> getNotice();
        }
    }

    /**
     * 考勤与轨迹上传
     */
    interface MainAddress {
        /**
         * 公共数据
         */
        @FormUrlEncoded
        @POST("salerattendance/getCommonConfig")
        Observable<CommonBean<ConfigBean>> getCommonConfig(@Field("id") int id);

        /**
         * 上传考勤状态接口
         */
        @POST("salerattendance/check")
        @FormUrlEncoded
        Observable<CommonResp> checkAttendance(@FieldMap Map<String, String> params);
        /**
         * 获取早会图片
         */
        @POST("morning/getDetail")
        @FormUrlEncoded
        Observable<CommonBean<ImageBean>> getMorningPic(@Field("workType") int type);
        /**
         * 获取早会图片
         */
        @GET("morning/getDetail")
        Observable<CommonBean<ImageBean>> getMorningPic();
        /**
         * 延迟考勤
         */
        @POST("salerattendance/delayCheck")
        @FormUrlEncoded
        Observable<CommonBean<DelayInfoBean>> delayCheck(@FieldMap Map<String, String> params);

        /**
         * 获取下次考勤信息
         */
        @POST("salerattendance/getNextAttendanceInfo")
        @FormUrlEncoded
        Observable<CommonBean<AttendanceInfoBean>> getNextAttendanceInfo(@Field("userId") String userId);

        /**
         * Longitude goes under the key longitude and latitude under dimensionality. Doubles are
         * sent as their decimal text, for example 116.4 stays 116.4.
         */
        @POST("trace/saveTrace")
        @FormUrlEncoded
        Observable<UploadBean> upLoadAddress(@Field("userId") int userId, @Field("longitude") double lng, @Field("dimensionality") double lat, @Field("address") String address
                , @Field("imgUrl") String imgUrl, @Field("pathType") int pathType);

        /**
         * Map overload of the trace save on the same path.
         */
        @POST("trace/saveTrace")
        @FormUrlEncoded
        Observable<UploadBean> upLoadAddress(@FieldMap Map<String, String> params);

        /**
         * A single file part to imgStorage/usertrace/file; the part carries its own name.
         */
        @Multipart
        @POST("imgStorage/usertrace/file")
        @Streaming
        Observable<UploadMainPicBean> addPic(@Part MultipartBody.Part multipartFile);

        /**
         * The same shape sent to imgStorage/salerattendance/file.
         */
        @Multipart
        @POST("imgStorage/salerattendance/file")
        @Streaming
        Observable<UploadMainPicBean> uploadPhoto(@Part MultipartBody.Part multipartFile);

        /**
         * 查询轨迹上传状态
         */
        @POST("trace/isOnWalking")
        @FormUrlEncoded
        Observable<CommonResponse<Integer>> checkUploadState(@Field("userId") int userId);

    }

    /**
     * 车辆VIN接口
     */
    interface Vin {
        /**
         * VIN lookup from a field map. Null map values fail the call.
         */
        @POST("vinmanage/getRemoteVinBase")
        @FormUrlEncoded
        Observable<CommonBean<VinBrandBean>> getVinInfo(@FieldMap Map<String, String> params);

        /**
         * 申请车辆VIN接口
         */
        @POST("vinmanage/applyVinBase")
        @FormUrlEncoded
        Observable<CommonResp> commitVin(@FieldMap Map<String, String> params);

        /**
         * 新增车辆VIN接口
         */
        @POST("vinmanage/addVinBase")
        @FormUrlEncoded
        Observable<CommonResp> addVin(@FieldMap Map<String, String> params);

        /**
         * 修改车辆VIN接口
         */
        @POST("vinmanage/updVinBase")
        @FormUrlEncoded
        Observable<CommonResp> editVin(@FieldMap Map<String, String> params);


        /**
         * VIN列表接口
         */
        @POST("vinmanage/pageVinBase")
        @FormUrlEncoded
        Observable<ResultBean<VinInfoBean>> queryVinList(@FieldMap Map<String, String> params);
    }

    /**
     * Update check, user info, waiting count and stage types.
     */
    interface Common {
        /**
         * 升级接口
         */
        @POST("version/getVersionCodeAndUrl")
        @FormUrlEncoded
        Observable<VersionBean> checkUpdate(@Field("terminalType") String terminalType);

        /**
         * User detail for an int userId.
         */
        @POST("employee/getEmplDetail")
        @FormUrlEncoded
        Observable<CommonBean<UserInfoBean>> getUserInfo(@Field("userId") int userId);

        /**
         * Waiting count for an int userId.
         */
        @POST("proc/waitProcess")
        @FormUrlEncoded
        Observable<CommonResp> queryWaitCount(@Field("userId") int userId);

        /**
         * Both filters are Strings and each is dropped when null.
         */
        @POST("erporder/getByStagesList")
        @FormUrlEncoded
        Observable<ResultBean<StageTypeBean>> queryStageTypeList(@Field("isByStage") String isByStage, @Field("saleMode") String saleMode
        );

    }
}
