/*
 * Renders an approval form in a RecyclerView, one layout per item view type from 0 to 15, and
 * writes what the user enters back into each row's DataBean: tipsValue holds the text shown and
 * tipsId the value that goes with it. Input arrives through text watchers, option dialogs, wheel
 * date pickers and EventBus events posted by the contact, job, department and organisation list
 * screens. The mCurrent…Position and mCurrent…View fields record which row a launched chooser will
 * fill, so the matching choose method must run before its event comes back. A leave-type row and a
 * start/end duration row work together: LeaveType picks a HolidayBean through updateHoliday, and
 * CalDuration asks the server for the day count and answers through setDays. Whenever a row marked
 * plugChecked changes, postReview posts a ReviewEventBean.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.elvishew.xlog.XLog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DepartmentBean;
import dallavel.lizhen.com.dallavel.bean.JobBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.EmplEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OaContactChooseBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ReviewEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.response.CommonResponse;
import dallavel.lizhen.com.dallavel.net.responsebean.HolidayBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.oa.ClickContactsFragment;
import dallavel.lizhen.com.dallavel.ui.oa.activity.DepartmentListActivity;
import dallavel.lizhen.com.dallavel.ui.oa.activity.JobListActivity;
import dallavel.lizhen.com.dallavel.ui.oa.activity.OrgaListActivity;
import dallavel.lizhen.com.dallavel.ui.oa.listener.DaysInfoCallback;
import dallavel.lizhen.com.dallavel.ui.oa.listener.LeaveTypeCallback;
import dallavel.lizhen.com.dallavel.utils.LogUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Each data item's view type selects one of the sixteen layouts registered in the constructor. The
 * adapter also serves as the child-click listener, the leave-type callback and the day-count
 * callback for its own rows.
 */
public class CommitModeAdapter extends BaseMultiItemQuickAdapter<OaModeBean.ModeBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, LeaveTypeCallback, DaysInfoCallback {
    /**
     * Request code for the photo picker. Results come back to the fragment, and setOnResultList
     * then adds the picked images to the row that was recorded when the add slot was tapped.
     */
    public static final int REQUEST_IMG_CODE = 100;
    /**
     * Holds a Fragment rather than an Activity, so the picker launched through it returns its
     * result to that fragment's onActivityResult.
     */
    private Fragment mActivity;

    /**
     * Two spaces separate the yyyy-MM-dd date from the half-day label in every picked time string.
     * The start and end pickers split on this same separator to read a stored value back.
     */
    private static final String SPLIT_DATE = "  ";
    private static final String AM_STR = "上午";
    private static final String PM_STR = "下午";
    private String applyName;
    /**
     * Set to true in the constructor. When on, the organisation id filters the department list,
     * the department id filters the job list, and choosing a parent clears its children.
     */
    private boolean linkage;
    private int mCurrentDepartPosition;
    private TextView mCurrentDepartView;
    private int mCurrentJobPosition;
    private TextView mCurrentJobView;
    private int mCurrentContactsPosition;
    private TextView mCurrentContactsView;
    private SimpleDateFormat dateFormat;
    /**
     * Row of the leave duration item that was last opened. It stays -1 until a start or end field
     * is tapped, and updateHoliday, setDays and calDuration all read it.
     */
    private int mCurrentChooseTimePosition = -1;
    /**
     * The picker currently on screen. It is kept in a field so the cancel and finish buttons
     * inside its custom layout can dismiss it.
     */
    TimePickerView mTimePickerView;
    /**
     * Date currently on the wheel, shared by all three pickers. The change and select listeners
     * overwrite it, and the finish button formats it.
     */
    private Date mChangeStartDate;
    /**
     * Index on the half-day wheel, where 0 stands for AM_STR and 1 for PM_STR. All three pickers
     * share it, so a picker may open at the half chosen last in another one.
     */
    private int mStartDuration = 0;
    /**
     * Row and nested adapter of the image list whose add slot was tapped last. setOnResultList
     * uses both.
     */
    private int mCurrentHaveImgPosition = -1;
    private CreateOaViewImgAdapter mCurrentAdapter;
    /**
     * Ids of the last organisation and department chosen, as strings. They stay empty until a
     * choice arrives and are passed as "param1" to the department list and the job list.
     */
    private String organId = "";
    private String departId = "";
    private int mCurrentOrgaPosition;
    private TextView mCurrentOrgaView;

    /**
     * View types 0 to 15 map one-to-one onto the layouts below. Dates are formatted and parsed as
     * yyyy-MM-dd.
     */
    public CommitModeAdapter(List<OaModeBean.ModeBean> data, Fragment activity, String applyName) {
        super(data);
        this.linkage = true;
        addItemType(0, R.layout.cus_oa_view_one);
        addItemType(1, R.layout.cus_oa_view_two);
        addItemType(2, R.layout.cus_oa_view_three);
        addItemType(3, R.layout.cus_oa_view_four);
        addItemType(4, R.layout.cus_oa_view_five);
        addItemType(5, R.layout.cus_oa_view_six);
        addItemType(6, R.layout.cus_oa_view_seven);
        addItemType(7, R.layout.cus_oa_view_eight);
        addItemType(8, R.layout.cus_oa_view_nine);
        addItemType(9, R.layout.cus_oa_view_ten);
        addItemType(10, R.layout.cus_oa_view_eleven);
        addItemType(11, R.layout.cus_oa_view_twelve);
        addItemType(12, R.layout.cus_oa_view_thirteen);
        addItemType(13, R.layout.cus_oa_view_fourteen);
        addItemType(14, R.layout.cus_oa_view_fifteen);
        addItemType(15, R.layout.cus_oa_view_sixteen);
        this.mActivity = activity;
        this.applyName = applyName;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The adapter listens for contact, job, department and organisation choices posted by the
        // list screens, until its fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Turning linkage off makes the department and job lists open unfiltered, and the clear
     * methods then leave the dependent rows alone.
     */
    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.ModeBean item) {
        OaModeBean.DataBean dataBean = item.getData();
        // The holder's view type picks the branch. The title then singles out rows that are locked
        // for a special apply name.
        int type = helper.getItemViewType();
        String title = item.getData().getTitle();
        EditText multiText;
        EditText moneyText;
        EditText descText;
        EditText countText;
        switch (type) {
            case 0:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_single_value, dataBean.getTipsValue());
                EditText singleTextView = helper.getView(R.id.et_single_value);
                singleTextView.setHint(dataBean.getTips());
                // For a special apply name, rows with these three titles are disabled and get no
                // watcher, so their values stay as the bean already holds them.
                if(StringUtils.isSpecialApply(applyName) && ("姓名".equals(title) || "工号".equals(title) || "身份证号".equals(title))) {
                    helper.setEnabled(R.id.et_single_value, false);
                } else {
                    helper.setEnabled(R.id.et_single_value, true);
                    // The watcher looks the row up by layout position when the text changes, not
                    // when the row is bound.
                    singleTextView.addTextChangedListener(new MyTextWatcher(){
                        @Override
                        public void afterTextChanged(Editable s) {
                            CommitModeAdapter.this.setTipValue(helper, singleTextView);
                        }
                    });
                }
                break;
            case 1:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_multiply_value, dataBean.getTipsValue());
                multiText = helper.getView(R.id.et_multiply_value);
                multiText.setHint(dataBean.getTips());
                multiText.addTextChangedListener(new MyTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        setTipValue(helper, multiText);
                    }
                });
                break;
            case 2:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_date_value, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_date_value)).setHint(dataBean.getTips());
                // Registering the child click sends taps on the date field to onItemChildClick
                // with this view id.
                helper.addOnClickListener(R.id.et_date_value);
                // The date field is disabled only for a special apply name together with this one
                // title.
                helper.setEnabled(R.id.et_date_value, !(StringUtils.isSpecialApply(applyName)
                        && "入职日期".equals(title)));
                break;
            case 3:
                // All three required markers follow the same plugChecked flag, because start, end
                // and duration form one field.
                helper.setVisible(R.id.iv_oa_view_startTime_necessary, dataBean.isPlugChecked());
                helper.setVisible(R.id.iv_oa_view_endTime_necessary, dataBean.isPlugChecked());
                helper.setVisible(R.id.iv_oa_view_date_necessary, dataBean.isPlugChecked());
                helper.setText(R.id.tv_oa_view_startTime_title, dataBean.getStartTime());
                helper.setText(R.id.et_oa_view_startTime_value, dataBean.getStartTimeValue());
                helper.setText(R.id.tv_oa_view_endTime_title, dataBean.getEndTime());
                helper.setText(R.id.et_oa_view_endTime_value, dataBean.getEndTimeValue());
                helper.setText(R.id.tv_oa_view_date_duration, dataBean.getTips());
                helper.setText(R.id.et_oa_view_date_dur_value, dataBean.getTipsValue());
                TextView startTimeView = helper.getView(R.id.et_oa_view_startTime_value);
                TextView endTimeView = helper.getView(R.id.et_oa_view_endTime_value);
                TextView durationView = helper.getView(R.id.et_oa_view_date_dur_value);
                // The row position is recorded before the picker opens, because the picker,
                // calDuration and setDays all read the bean at mCurrentChooseTimePosition.
                endTimeView.setOnClickListener(view ->{
                    mCurrentChooseTimePosition = helper.getLayoutPosition();
                    showEndTimeChoose((TextView) view, durationView);
                });
                startTimeView.setOnClickListener(view -> {
                    mCurrentChooseTimePosition = helper.getLayoutPosition();
                    showStartTimeChoose((TextView) view, durationView);
                });
                break;
            case 4:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_oa_view_single_choose_value, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_oa_view_single_choose_value)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_oa_view_single_choose_value);
                break;
            case 5:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_oa_view_multiple_choose_value, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_oa_view_multiple_choose_value)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_oa_view_multiple_choose_value);
                break;
            case 6:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_money_value, dataBean.getTipsValue());
                moneyText = helper.getView(R.id.et_money_value);
                moneyText.setHint(dataBean.getTips());
                moneyText.addTextChangedListener(new MyTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        setTipValue(helper, moneyText);
                    }
                });
                break;
            case 7:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_desc_value, dataBean.getTipsValue());
                descText = helper.getView(R.id.et_desc_value);
                descText.setHint(dataBean.getTips());
                descText.addTextChangedListener(new MyTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        setTipValue(helper, descText);
                    }
                });
                break;
            case 8:
                setNormalValue(helper, dataBean);
                RecyclerView listRv = helper.getView(R.id.rv_oa_view_img_list);
                // The first bind creates the list. Later binds reuse it, so images added or
                // removed survive rebinding.
                if(item.getData().getImgList() == null) {
                    // the trailing empty item acts as the "add image" slot
                    item.getData().setImgList(new ArrayList<>());
                    item.getData().getImgList().add(new OaModeBean.ImgBean());
                }
                // The nested adapter is built on the bean's own list, so changes made through it
                // are changes to the form data.
                CreateOaViewImgAdapter adapter = new CreateOaViewImgAdapter(R.layout.adapter_oa_view_img, item.getData().getImgList());
                listRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL ,false));
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    // A tap on the last item opens the picker for up to nine photos. The row and
                    // adapter are recorded first so setOnResultList can add the result to this
                    // row.
                    if(position == adapter.getData().size() - 1) {
                        mCurrentHaveImgPosition = helper.getLayoutPosition();
                        mCurrentAdapter = adapter;
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                                .maxChooseCount(9)
                                .build();
                        mActivity.startActivityForResult(photoPickerIntent, REQUEST_IMG_CODE);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // Index 0 deletes the tapped image and index 1 previews it. The position
                        // here is the tapped image's index in the shared list.
                        builder.setItems(new String[]{"删除", "查看大图"}, (dialog, which) -> {
                            switch (which) {
                                case 1:
                                    ArrayList<OaModeBean.ImgBean> urls = item.getData().getImgList();
                                    if (urls != null && !urls.isEmpty()) {
                                        Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                                                .previewPhoto(item.getData().getImgList().get(position).getPath())
                                                .build();
                                        mContext.startActivity(intent);
                                    }
                                    break;
                                case 0:
                                    // Removing from the bean's list also removes the image from
                                    // the nested adapter, because both hold the same list. The
                                    // trailing add slot is never offered here, since taps on it
                                    // open the picker instead.
                                    item.getData().getImgList().remove(position);
                                    adapter.notifyDataSetChanged();
                                    break;
                            }
                        }).show();
                    }
                });
                listRv.setAdapter(adapter);
                break;
            case 9:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_contact_value, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_contact_value)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_contact_value);
                break;
            case 10:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_oa_view_special_choose_value, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_oa_view_special_choose_value)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_oa_view_special_choose_value);
                break;
            case 11:
                setNormalValue(helper, dataBean);
                // The value is reset to "-" on every bind. Taps on this row only show a toast.
                dataBean.setTipsValue("-");
                helper.setText(R.id.et_oa_view_file, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_oa_view_file)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_oa_view_file);
                break;
            case 12:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_oa_view_job, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_oa_view_job)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_oa_view_job);
                // Only the two listed job titles are locked for a special apply name. Other job
                // rows stay as the layout defines them.
                if(StringUtils.isSpecialApply(applyName)) {
                    helper.setEnabled(R.id.et_oa_view_job, !("职位".equals(title) || "现任职位".equals(title)));
                }
                break;
            case 13:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_oa_view_depart, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_oa_view_depart)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_oa_view_depart);
                if(StringUtils.isSpecialApply(applyName)) {
                    helper.setEnabled(R.id.et_oa_view_depart, !("部门".equals(title) || "现任部门".equals(title)));
                }
                break;
            case 14:
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_single_count, dataBean.getTipsValue());
                countText = helper.getView(R.id.et_single_count);
                countText.setHint(dataBean.getTips());
                // For a special apply name, the row titled "ggs" is disabled and gets no watcher.
                if(StringUtils.isSpecialApply(applyName) && "ggs".equals(title)) {
                    helper.setEnabled(R.id.et_single_count, false);
                } else {
                    helper.setEnabled(R.id.et_single_count, true);
                    countText.addTextChangedListener(new MyTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            // For a special apply name, a count row with this title does not store
                            // its text. Once the text reaches seven characters, it posts an
                            // EmplEventBean carrying the text instead, and it does so again on
                            // every later change. All other count rows store their text through
                            // setTipValue.
                            if(StringUtils.isSpecialApply(applyName)
                                    && "工号".equals(title)) {
                                String text = ViewUtil.getText(countText, "");
                                if (!TextUtils.isEmpty(text) && text.length() >= 7) {
                                    XLog.i("msg: 请求员工信息！");
                                    EventBus.getDefault().post(new EmplEventBean(text));
                                }
                            } else {
                                CommitModeAdapter.this.setTipValue(helper, countText);
                            }
                        }
                    });
                }
                break;
            case 15:
                // For a special apply name, the three listed organisation titles are locked. Their
                // values come only from the bean.
                setNormalValue(helper, dataBean);
                helper.setText(R.id.et_oa_view_orga, dataBean.getTipsValue());
                ((TextView)helper.getView(R.id.et_oa_view_orga)).setHint(dataBean.getTips());
                helper.addOnClickListener(R.id.et_oa_view_orga);
                if(StringUtils.isSpecialApply(applyName)) {
                    helper.setEnabled(R.id.et_oa_view_orga, !("机构".equals(title)
                            || "现任机构".equals(title) || "所属机构".equals(title)));
                }
                break;
        }
    }

    /**
     * Empty text is ignored, so a field the user clears keeps its last non-empty value in the
     * bean. The same text is stored as both tipsValue and tipsId.
     */
    private void setTipValue(BaseViewHolder helper, EditText view) {
        int position = helper.getLayoutPosition();
        String text = ViewUtil.getText(view, "");
        if (!TextUtils.isEmpty(text)) {
            OaModeBean.DataBean dataBean = mData.get(position).getData();
            dataBean.setTipsValue(text);
            dataBean.setTipsId(text);
            if (dataBean.isPlugChecked()) {
                postReview();
            }
        }
    }

    /**
     * Every layout except the duration row shares this title view and required marker. The marker
     * is shown only when plugChecked is set.
     */
    private void setNormalValue(BaseViewHolder helper, OaModeBean.DataBean dataBean) {
        helper.setText(R.id.tv_oa_view_title, dataBean.getTitle());
        helper.setVisible(R.id.iv_oa_view_necessary, dataBean.isPlugChecked());
    }


    /**
     * The view id tells which kind of field was tapped. The position is the data index of the row
     * it belongs to.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.et_oa_view_single_choose_value:
                showAlertDialog(position, (TextView)view);
                break;
            case R.id.et_oa_view_multiple_choose_value:
                showMulChooseAlertDialog(position, (TextView)view);
                break;
            case R.id.et_date_value:
                // The keyboard is hidden first so it does not cover the picker that follows.
                Utils.hideInputMethod(view);
                showTimeChoose((TextView)view, position);
                break;
            case R.id.et_oa_view_special_choose_value:
                onTypeIsLeave((TextView) view, position);
                break;
            case R.id.et_contact_value:
                clickContacts((TextView) view, position);
                break;
            case R.id.et_oa_view_depart:
                chooseDepart((TextView) view, position);
                break;
            case R.id.et_oa_view_job:
                chooseJob((TextView) view, position);
                break;
            case R.id.et_oa_view_file:
                Utils.showToast("请到网页端上传");
                break;
            case R.id.et_oa_view_orga:
                chooseOrga((TextView) view, position);
                break;
        }
    }

    /**
     * The chosen contact comes back as an OaContactChooseBean event. That event is handled by
     * onContactChoose, which writes to the view and position stored here.
     */
    private void clickContacts(TextView view, int position) {
        mCurrentContactsView = view;
        mCurrentContactsPosition = position;
        Intent contactsIntent = new Intent(mContext, ShowActivity.class);
        contactsIntent.putExtra("fragment", ClickContactsFragment.class);
        mContext.startActivity(contactsIntent);
    }


    /**
     * With linkage on, the job list gets the last department id, which is empty until a department
     * is chosen.
     */
    private void chooseJob(TextView view, int position) {
        mCurrentJobView = view;
        mCurrentJobPosition = position;
        Intent jobIntent = new Intent(mContext, JobListActivity.class);
        if (linkage)
            jobIntent.putExtra("param1", departId);
        else
            jobIntent.putExtra("param1", "");
        mContext.startActivity(jobIntent);
    }

    /**
     * With linkage on, the department list gets the last organisation id, which is empty until an
     * organisation is chosen.
     */
    private void chooseDepart(TextView view, int position) {
        mCurrentDepartView = view;
        mCurrentDepartPosition = position;
        Intent departIntent = new Intent(mContext, DepartmentListActivity.class);
        if (linkage)
            departIntent.putExtra("param1", organId);
        else
            departIntent.putExtra("param1", "");
        mContext.startActivity(departIntent);
    }

    /**
     * The organisation list is always opened without a filter, since it is the top of the chain.
     */
    private void chooseOrga(TextView view, int position) {
        mCurrentOrgaView = view;
        mCurrentOrgaPosition = position;
        Intent orgaIntent = new Intent(mContext, OrgaListActivity.class);
        mContext.startActivity(orgaIntent);
    }

    /**
     * clickContacts must have run first, because mCurrentContactsView is null until then. The name
     * is stored as tipsValue and the numeric id, as a string, as tipsId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactChoose(OaContactChooseBean contactChooseBean) {
        mCurrentContactsView.setText(contactChooseBean.getName());
        mData.get(mCurrentContactsPosition).getData().setTipsValue(contactChooseBean.getName());
        mData.get(mCurrentContactsPosition).getData().setTipsId(contactChooseBean.getId() + "");
        if(mData.get(mCurrentContactsPosition).getData().isPlugChecked()) {
            postReview();
        }
    }

    /**
     * chooseJob must have run first, because mCurrentJobView is set only there. Event handlers run
     * on the main thread, so touching the view directly is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobChoose(JobBean jobBean) {
        mCurrentJobView.setText(jobBean.getName());
        mData.get(mCurrentJobPosition).getData().setTipsValue(jobBean.getName());
        mData.get(mCurrentJobPosition).getData().setTipsId(jobBean.getId() + "");
        if(mData.get(mCurrentJobPosition).getData().isPlugChecked()) {
            postReview();
        }
    }

    /**
     * The department id is kept for the next job list. The job row is cleared because the earlier
     * job may not belong to the new department.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepartChoose(DepartmentBean departBean) {
        departId = departBean.getId() + "";
        mCurrentDepartView.setText(departBean.getdName());
        mData.get(mCurrentDepartPosition).getData().setTipsValue(departBean.getdName());
        mData.get(mCurrentDepartPosition).getData().setTipsId(departBean.getId() + "");
        clearJobInfo();
        if(mData.get(mCurrentDepartPosition).getData().isPlugChecked()) {
            postReview();
        }
    }

    /**
     * The organisation id is kept for the next department list. The department and job rows are
     * then cleared down the chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrgaChoose(OrganizeInfoBean organInfoBean) {
        organId = organInfoBean.getId() + "";
        mCurrentOrgaView.setText(organInfoBean.getName());
        mData.get(mCurrentOrgaPosition).getData().setTipsValue(organInfoBean.getName());
        mData.get(mCurrentOrgaPosition).getData().setTipsId(organInfoBean.getId() + "");
        clearDeaprtInfo();
        if(mData.get(mCurrentOrgaPosition).getData().isPlugChecked()) {
            postReview();
        }
    }

    /**
     * With linkage off, the call to clearJobInfo returns at once, so nothing is cleared. With
     * linkage on, only the department row recorded by the last chooseDepart is cleared, and a null
     * view means none was ever opened.
     */
    private void clearDeaprtInfo() {
        if(!linkage) {
            clearJobInfo();
            return;
        }
        if(mCurrentDepartView != null) {
            mCurrentDepartView.setText("");
            mData.get(mCurrentDepartPosition).getData().setTipsValue("");
            mData.get(mCurrentDepartPosition).getData().setTipsId("");
        }
        clearJobInfo();
    }

    /**
     * Clears only the job row recorded by the last chooseJob, and only when linkage is on.
     */
    private void clearJobInfo() {
        if(!linkage)
            return;
        if(mCurrentJobView != null) {
            mCurrentJobView.setText("");
            mData.get(mCurrentJobPosition).getData().setTipsValue("");
            mData.get(mCurrentJobPosition).getData().setTipsId("");
        }
    }

    /**
     * mLeaveMode and mLeaveUnit stay -1 until a leave type is picked, and they are passed
     * unchanged to the day-count request. mCurrentHoliday holds the previous pick so updateHoliday
     * can tell when the type changes.
     */
    private int mLeaveMode = -1;
    private int mLeaveUnit = -1;
    private int mCurrentLeavePos = -1;
    private HolidayBean mCurrentHoliday;
    /**
     * LeaveType does all its work in its constructor, and the instance is not kept. The context
     * and text view are held weakly, so a closed screen is not held by a pending request.
     */
    private void onTypeIsLeave(TextView view, int position) {
        mCurrentLeavePos = position;
        new LeaveType(new WeakReference<Context>(mContext), new WeakReference<TextView>(view), this);
    }

    /**
     * Called by LeaveType after a pick. It stores the unit and mode for later day-count requests
     * and writes the name and id into the leave-type row.
     */
    @Override
    public void updateHoliday(HolidayBean holiday) {
        mLeaveUnit = holiday.getUnit();
        mLeaveMode = holiday.getMode();
        if(mCurrentLeavePos >= 0) {
            mData.get(mCurrentLeavePos).getData().setTipsValue(holiday.getName());
            mData.get(mCurrentLeavePos).getData().setTipsId(holiday.getId() + "");
            if(mData.get(mCurrentLeavePos).getData().isPlugChecked()) {
                postReview();
            }
        }
        // When the type changes from an earlier pick and a duration row has been opened, that
        // row's start, end and count are wiped and the list is redrawn, so a count computed under
        // the old unit and mode is not kept. On the first pick mCurrentHoliday is null and nothing
        // is cleared.
        if(mCurrentHoliday != null && mCurrentHoliday.getId() != holiday.getId() && mCurrentChooseTimePosition > -1) {
            mData.get(mCurrentChooseTimePosition).getData().setEndTimeValue("");
            mData.get(mCurrentChooseTimePosition).getData().setStartTimeValue("");
            mData.get(mCurrentChooseTimePosition).getData().setTipsValue("");
            mData.get(mCurrentChooseTimePosition).getData().setTipsId("");
            if(mData.get(mCurrentChooseTimePosition).getData().isPlugChecked()) {
                postReview();
            }
            notifyDataSetChanged();
        }
        mCurrentHoliday = holiday;
    }

    /**
     * Shows the leave-type selection dialog. It uses the list cached by SpUtils when there is one;
     * otherwise it fetches the list over the network with a progress subscriber whose subscription
     * is held in mComposite.
     */
    private static class LeaveType {
        private LeaveTypeCallback mCallback;
        private WeakReference<Context> mContext;
        private WeakReference<TextView> mTextView;
        private CompositeSubscription mComposite;
        public LeaveType(WeakReference<Context> context, WeakReference<TextView> textView, LeaveTypeCallback callback) {
            mCallback = callback;
            mTextView = textView;
            mContext = context;
            mComposite = new CompositeSubscription();
            init();
        }

        private void init() {
            // A non-null cached list skips the network entirely.
            List<HolidayBean> holidayBeans = SpUtils.getLeaveType();
            if(holidayBeans != null) {
                showDialog(holidayBeans);
            } else {
                Subscription holidayList = NetWorkManager.getInstance().getHolidayList(new ProgressSubscriber<List<HolidayBean>>(new SubscriberOnNextListener<List<HolidayBean>>() {
                    @Override
                    public void onNext(List<HolidayBean> holidayBeans) {
                        showDialog(holidayBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext.get()), Utils.getUserId());
                mComposite.add(holidayList);
            }
        }

        /**
         * The dialog is built only while the context is still alive. The list is saved to the
         * cache so the next open skips the request.
         */
        private void showDialog(List<HolidayBean> holidayBeans) {
            if(holidayBeans != null && mContext.get() != null) {
                SpUtils.saveLeaveType(true, holidayBeans);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext.get());
                View inflate = View.inflate(mContext.get(), R.layout.oa_dialog_leave_type, null);
                RecyclerView dialogRv = inflate.findViewById(R.id.rv_oa_leave_type);
                LeaveTypeAdapter adapter = new LeaveTypeAdapter(R.layout.oa_recycler_item_leave_type, holidayBeans);
                dialogRv.setLayoutManager(new LinearLayoutManager(mContext.get()));
                dialogRv.setAdapter(adapter);
                AlertDialog dialog = builder.setView(inflate).create();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HolidayBean holidayBean = holidayBeans.get(position);
                        // The smallest bookable amount follows the unit: 0 gives 1, 1 gives 0.5,
                        // and any other value gives 0. For example, with display 1 and unit 1, a
                        // balance of 0.4 is below 0.5 and the tap is ignored, while 0.5 is
                        // accepted.
                        float minUnit = holidayBean.getUnit() == 0 ? 1f : (holidayBean.getUnit() == 1 ? 0.5f : 0f);
                        // leave types with a displayed balance cannot be chosen once it is below one unit
                        if(holidayBean.getDisplay() == 1) {
                            if(holidayBean.getDays() == 0 || holidayBean.getDays() < minUnit) {
                                return;
                            }
                        }
                        // Exactly one type is marked selected. The list is saved again so the mark
                        // shows the next time the dialog opens.
                        for (int i = 0; i < holidayBeans.size(); i++) {
                            if(i == position)
                                holidayBeans.get(i).setSelect(true);
                            else
                                holidayBeans.get(i).setSelect(false);
                        }
                        SpUtils.saveLeaveType(true, holidayBeans);
                        // The adapter is told first, and the text view is updated only if it still
                        // exists.
                        mCallback.updateHoliday(holidayBeans.get(position));
                        if(LeaveType.this.mTextView.get() != null)
                            mTextView.get().setText(holidayBeans.get(position).getName());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    private void showAlertDialog(int position, TextView textView) {
        List<OaModeBean.OptionsBean> optionsBeans = getData().get(position).getData().getOptions();
        if(getData().get(position) == null) {
            optionsBeans = new ArrayList<>();
        }
        // A final copy is made so the click listener below can capture the list.
        final List<OaModeBean.OptionsBean> finalOptionsBeans = optionsBeans;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = View.inflate(mContext, R.layout.dialog_oa_single_choose, null);
        builder.setView(inflate);
        RecyclerView dialogRv = inflate.findViewById(R.id.rv_choose_list);
        TextView dialogTitle = inflate.findViewById(R.id.tv_choose_hint_title);
        // The outer position is the form row, and position1 inside the listener is the option
        // index.
        dialogTitle.setText("请选择" + getData().get(position).getData().getTitle());
        OaViewSingleDialogAdapter dialogAdapter = new OaViewSingleDialogAdapter(R.layout.tv_layout, finalOptionsBeans);
        dialogRv.setLayoutManager(new LinearLayoutManager(mContext));
        dialogRv.setAdapter(dialogAdapter);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                alertDialog.dismiss();
                String text = finalOptionsBeans.get(position1).getName();
                textView.setText(text);
                getData().get(position).getData().setTipsValue(text);
                // The option's name is what is shown, and its value goes into tipsId. The selected
                // flags are rewritten so that only the picked option is marked.
                getData().get(position).getData().setTipsId(finalOptionsBeans.get(position1).getValue());
                for (int i = 0; i < finalOptionsBeans.size(); i++) {
                    finalOptionsBeans.get(i).setSelected(i == position1);
                }
                if(getData().get(position).getData().isPlugChecked()) {
                    postReview();
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled and closes only through its finish button. Each tap toggles
     * one option and rebuilds the stored value from every option still selected.
     */
    private void showMulChooseAlertDialog(int position, TextView textView) {
        List<OaModeBean.OptionsBean> optionsBeans = getData().get(position).getData().getOptions();
        if(getData().get(position) == null) {
            optionsBeans = new ArrayList<>();
        }
        final List<OaModeBean.OptionsBean> finalOptionsBeans = optionsBeans;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = View.inflate(mContext, R.layout.dialog_oa_mul_choose, null);
        builder.setView(inflate).setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false);
        RecyclerView dialogRv = inflate.findViewById(R.id.rv_choose_list);
        TextView dialogTitle = inflate.findViewById(R.id.tv_choose_hint_title);
        dialogTitle.setText("请选择" + getData().get(position).getData().getTitle());
        OaViewMulDialogAdapter dialogAdapter = new OaViewMulDialogAdapter(R.layout.adapter_oa_mul_choose, finalOptionsBeans);
        dialogRv.setLayoutManager(new LinearLayoutManager(mContext));
        dialogRv.setAdapter(dialogAdapter);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                OaModeBean.OptionsBean optionsBean = finalOptionsBeans.get(position1);
                optionsBean.setSelected(!optionsBean.isSelected());
                StringBuilder builder = new StringBuilder();
                StringBuilder builder1 = new StringBuilder();
                // Names and values are joined with a leading comma, which is then removed. For
                // example, with A and C selected out of A, B and C (values 1, 2, 3), the result is
                // ",A,C" trimmed to "A,C", and the tipsId is "1,3". With nothing selected, both
                // are empty strings.
                for (int i = 0; i < finalOptionsBeans.size(); i++) {
                    if(finalOptionsBeans.get(i).isSelected()) {
                        builder.append(",").append(finalOptionsBeans.get(i).getName());
                        builder1.append(",").append(finalOptionsBeans.get(i).getValue());
                    }
                }
                String text = builder.toString().length() > 1 ? builder.substring(1) : "";
                String tipsId = builder1.toString().length() > 1 ? builder1.substring(1) : "";
                textView.setText(text);
                getData().get(position).getData().setTipsValue(text);
                getData().get(position).getData().setTipsId(tipsId);
                // The dialog list is redrawn so the toggled check mark shows.
                dialogAdapter.notifyDataSetChanged();
                if(getData().get(position).getData().isPlugChecked()) {
                    postReview();
                }
            }
        });
    }

    /**
     * New images are inserted just before the trailing add slot. For example, [img1, slot] with
     * two picks becomes [img1, n1, n2, slot] through addAll at index size - 1, which is 1 here.
     */
    public void setOnResultList(ArrayList<OaModeBean.ImgBean> list) {
        ArrayList<OaModeBean.ImgBean> imgList = mData.get(mCurrentHaveImgPosition).getData().getImgList();
        imgList.addAll(imgList.size() - 1, list);
        mCurrentAdapter.notifyDataSetChanged();
    }

    /**
     * A stored start value is split on SPLIT_DATE: part 0 is parsed as the date, and part 1 sets
     * the half-day wheel to 0 for AM_STR or 1 otherwise. An empty value opens at today and AM.
     */
    private void showStartTimeChoose(TextView textView, TextView durationView) {
        Utils.hideInputMethod(textView);
        OaModeBean.DataBean dataBean = mData.get(mCurrentChooseTimePosition).getData();
        String startTimeValue = dataBean.getStartTimeValue();
        Calendar calendar = Calendar.getInstance();
        if(!TextUtils.isEmpty(startTimeValue)) {
            String[] split = startTimeValue.split(SPLIT_DATE);
            try {
                mChangeStartDate = dateFormat.parse(split[0]);
                calendar.setTime(mChangeStartDate);
                mStartDuration = split[1].equals(AM_STR) ? 0 : 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            mChangeStartDate = calendar.getTime();
            mStartDuration = 0;
        }
        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mChangeStartDate = date;
                LogUtils.i(date.getTime() + "select");
            }
        }).setDate(calendar).setLayoutRes(R.layout.oa_wheel_view_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                WheelView wheelView = v.findViewById(R.id.wv_duration);
                wheelView.setCyclic(false);
                List<String> list = new ArrayList<>();
                list.add(AM_STR);
                list.add(PM_STR);
                wheelView.setAdapter(new ArrayWheelAdapter(list));
                wheelView.setCurrentItem(mStartDuration);
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePickerView.dismiss();
                    }
                });
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The finish button writes "date  label" to the view and to
                        // startTimeValue. A day count is requested only once an end value exists
                        // too.
                        mStartDuration = wheelView.getCurrentItem();
                        String dura = mStartDuration == 0 ? AM_STR : PM_STR;
                        String time = dateFormat.format(mChangeStartDate) + SPLIT_DATE + dura;
                        textView.setText(time);
                        dataBean.setStartTimeValue(time);
                        // The duration row's tipsValue is not set here. It is filled only later by
                        // setDays, from the server's answer.
                        if(!TextUtils.isEmpty(dataBean.getEndTimeValue())) {
                            calDuration(textView, durationView);
                        }
                        mTimePickerView.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                mChangeStartDate = date;
                LogUtils.i(date.getTime() + "change");
            }
        }).build();
        mTimePickerView.show();
    }

    /**
     * Mirrors showStartTimeChoose, but reads and writes endTimeValue and requests a count only
     * once a start value exists. It uses the same shared date and half-day fields.
     */
    private void showEndTimeChoose(TextView textView, TextView durationView) {
        Utils.hideInputMethod(textView);
        OaModeBean.DataBean dataBean = mData.get(mCurrentChooseTimePosition).getData();
        String endTimeValue = dataBean.getEndTimeValue();
        Calendar calendar = Calendar.getInstance();
        if(!TextUtils.isEmpty(endTimeValue)) {
            String[] split = endTimeValue.split(SPLIT_DATE);
            try {
                mChangeStartDate = dateFormat.parse(split[0]);
                calendar.setTime(mChangeStartDate);
                mStartDuration = split[1].equals(AM_STR) ? 0 : 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            mChangeStartDate = calendar.getTime();
            mStartDuration = 0;
        }
        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mChangeStartDate = date;
                LogUtils.i(date.getTime() + "select");
            }
        }).setDate(calendar).setLayoutRes(R.layout.oa_wheel_view_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                WheelView wheelView = v.findViewById(R.id.wv_duration);
                wheelView.setCyclic(false);
                List<String> list = new ArrayList<>();
                list.add(AM_STR);
                list.add(PM_STR);
                wheelView.setAdapter(new ArrayWheelAdapter(list));
                wheelView.setCurrentItem(mStartDuration);
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePickerView.dismiss();
                    }
                });
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStartDuration = wheelView.getCurrentItem();
                        String dura = mStartDuration == 0 ? AM_STR : PM_STR;
                        String time = dateFormat.format(mChangeStartDate) + SPLIT_DATE + dura;
                        textView.setText(time);
                        dataBean.setEndTimeValue(time);
                        if(!TextUtils.isEmpty(dataBean.getStartTimeValue())) {
                            calDuration(textView, durationView);
                        }
                        mTimePickerView.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                mChangeStartDate = date;
                LogUtils.i(date.getTime() + "change");
            }
        }).build();
        mTimePickerView.show();
    }

    /**
     * Receives the response body from CalDuration, or null when the request fails. Null or a
     * negative count empties the duration row; otherwise, for example, 1.5 gives the tipsValue
     * "1.5天" and the tipsId "1.5".
     */
    @Override
    public void setDays(Double days) {
        if(days == null || days < 0) {
            mData.get(mCurrentChooseTimePosition).getData().setTipsValue("");
            mData.get(mCurrentChooseTimePosition).getData().setTipsId("");
        } else {
            mData.get(mCurrentChooseTimePosition).getData().setTipsValue(days + "天");
            mData.get(mCurrentChooseTimePosition).getData().setTipsId("" + days);
            // A review is posted only after a leave type has been picked and only when the row is
            // required.
            if(mCurrentHoliday != null) {
                HolidayBean bean = new HolidayBean();
                bean.setId(mCurrentHoliday.getId());
                bean.setDays(days);
                bean.setBegin(mData.get(mCurrentChooseTimePosition).getData().getStartTimeValue());
                bean.setEnd(mData.get(mCurrentChooseTimePosition).getData().getEndTimeValue());
                if(mData.get(mCurrentChooseTimePosition).getData().isPlugChecked()) {
                    postReview();
                }
            }
        }
    }

    /**
     * Asks the server for the day count between two half-day times as soon as it is constructed.
     * Every reference is weak, so the request does not keep the screen or the adapter alive.
     */
    private static class CalDuration {
        private WeakReference<Context> mContext;
        private WeakReference<DaysInfoCallback> mCallback;
        private WeakReference<TextView> mChooseView;
        private WeakReference<TextView> mDurationView;
        private int unit;
        private int mode;
        private String begin;
        private String end;

        public CalDuration(WeakReference<Context> context, WeakReference<DaysInfoCallback> callback,
                           WeakReference<TextView> chooseView, WeakReference<TextView> durationView, int unit, int mode, String begin, String end) {
            mContext = context;
            mCallback = callback;
            mChooseView = chooseView;
            mDurationView = durationView;
            this.unit = unit;
            this.mode = mode;
            this.begin = begin;
            this.end = end;
            init();
        }

        private void init() {
            if(mContext.get() != null) {
                CompositeSubscription composite = new CompositeSubscription();
                Subscription daysInfo = NetWorkManager.getInstance()
                        .getDaysInfo(new ProgressSubscriber<CommonResponse<Double>>(new SubscriberOnNextListener<CommonResponse<Double>>() {
                    @Override
                    public void onNext(CommonResponse<Double> doubleCommonResponse) {
                        // Code 0 shows the count in the duration view. Any other code shows the
                        // server message and clears both the time just picked and the duration. In
                        // both cases the body is passed to setDays.
                        if(doubleCommonResponse.getCode() == 0) {
                            if(mChooseView.get() != null && mDurationView.get() != null) {
                                mDurationView.get().setText(String.valueOf(doubleCommonResponse.getBody()) + "天");
                            }
                        } else {
                            if(mChooseView.get() != null && mDurationView.get() != null) {
                                Utils.showToast(doubleCommonResponse.getMsg());
                                mChooseView.get().setText("");
                                mDurationView.get().setText("");
                            }
                        }
                        if(mCallback.get() != null) {
                            mCallback.get().setDays(doubleCommonResponse.getBody());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request clears both views and reports null, which makes setDays
                        // empty the row.
                        if(mChooseView.get() != null && mDurationView.get() != null) {
                            mChooseView.get().setText("");
                            mDurationView.get().setText("");
                        }
                        if(mCallback.get() != null) {
                            mCallback.get().setDays(null);
                        }
                    }
                }, mContext.get()), unit, mode, begin, end, Utils.getUserId());
                composite.add(daysInfo);
            }
        }
    }

    /**
     * Used by plain date rows. The stored text looks like "date  label", and
     * SimpleDateFormat.parse(String) reads from the start and ignores the trailing label, so only
     * the date part is parsed.
     */
    private void showTimeChoose(TextView textView, int position) {
        String timeValue = textView.getText().toString();
        Calendar calendar = Calendar.getInstance();
        if(!TextUtils.isEmpty(timeValue)) {
            try {
                mChangeStartDate = dateFormat.parse(timeValue);
                calendar.setTime(mChangeStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            mChangeStartDate = calendar.getTime();
        }
        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mChangeStartDate = date;
            }
        }).setDate(calendar).setLayoutRes(R.layout.oa_wheel_view_layout, v -> {
                WheelView wheelView = v.findViewById(R.id.wv_duration);
                wheelView.setCyclic(false);
                List<String> list = new ArrayList<>();
                list.add(AM_STR);
                list.add(PM_STR);
                wheelView.setAdapter(new ArrayWheelAdapter(list));
                // The half-day wheel is not read back from the stored text; it opens at whatever
                // index was used last.
                wheelView.setCurrentItem(mStartDuration);
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePickerView.dismiss();
                    }
                });
                v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
                        mStartDuration = wheelView.getCurrentItem();
                        String dura = mStartDuration == 0 ? AM_STR : PM_STR;
                        String time = dateFormat.format(mChangeStartDate) + SPLIT_DATE + dura;
                        textView.setText(time);
                        // The whole "date  label" string is stored as both tipsValue and tipsId.
                        mData.get(position).getData().setTipsValue(time);
                        mData.get(position).getData().setTipsId(time);
                        if(mData.get(position).getData().isPlugChecked()) {
                            postReview();
                        }
                        mTimePickerView.dismiss();
                });
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                mChangeStartDate = date;
            }
        }).build();
        mTimePickerView.show();
    }

    /**
     * Reads both times from the duration row that was opened last. The unit and mode are those of
     * the last leave type picked, or -1 if none has been picked. The text view is the start or end
     * field just set, which CalDuration clears on failure.
     */
    private void calDuration(TextView textView, TextView durationView) {
        OaModeBean.DataBean dataBean = mData.get(mCurrentChooseTimePosition).getData();
        String startTimeValue = dataBean.getStartTimeValue();
        String endTimeValue = dataBean.getEndTimeValue();
        new CalDuration(new WeakReference<Context>(mContext), new WeakReference<DaysInfoCallback>(this),
                new WeakReference<>(textView), new WeakReference<>(durationView),
                mLeaveUnit, mLeaveMode, startTimeValue, endTimeValue);
    }

    /**
     * Posts an empty ReviewEventBean on the default bus. Every change to a required field in this
     * adapter ends up here.
     */
    private void postReview() {
        EventBus.getDefault().post(new ReviewEventBean());
    }
}
