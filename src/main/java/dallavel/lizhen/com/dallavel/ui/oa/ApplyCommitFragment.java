/*
 * Drives the screen for filling in and submitting one approval application whose id and type name
 * come from the fragment arguments. initView binds three lists to adapters: approvers, copy
 * recipients and form fields. It then loads the form template from the server. EventBus events
 * re-fetch the approver chain once required fields are filled, or fetch employee data to prefill
 * fields. Picker results come back through onActivityResult and are merged into the shared lists.
 * onApplyCommit validates everything, swaps the group and person ids of group approvers, and posts
 * the form, approvers and the raw-plus-added copy recipients.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.CommitCopyAdapter;
import dallavel.lizhen.com.dallavel.adapter.CommitModeAdapter;
import dallavel.lizhen.com.dallavel.adapter.CommitUserAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.EmplInfoBean;
import dallavel.lizhen.com.dallavel.bean.OaCommitApplyBean;
import dallavel.lizhen.com.dallavel.bean.OaCommitApplyImgBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.eventbusbean.EmplEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ReviewEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitLongTimeUtils;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class ApplyCommitFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

	/**
	 * Request codes that onActivityResult uses to tell approver picks from copy-recipient picks; a
	 * result with code 100 is handled as picked photos.
	 */
	public static final int USER_CHOOSE_REQUEST_CODE = 10;
	public static final int COPY_CHOOSE_REQUEST_CODE = 11;

	/**
	 * Argument keys that getBundle requires; a missing id or an empty name makes it throw.
	 */
	public static final String APPLY_TYPE_NAME_KEY = "applyTypeName";
	public static final String APPLY_ID_KEY = "applyId";

	TextView		mTvTitle;
	Toolbar			mToolbar;
	ImageView		mIvLoading;
	NestedScrollView mNsvContainer;
	RelativeLayout	mRlOnLoading;

	ImageView   mIvBack;
	TextView    mTvCommit;

	RecyclerView                mRvUser;
	RecyclerView                mRvMode;
	RecyclerView                mRvCopy;
	/**
	 * Approver chain. For userType 2 entries, typeUserId holds the group and selectedId the chosen
	 * person, except while a submission is in flight, when the two are swapped.
	 */
	private List<OaModeBean.UserListBean>            mUserDataList;
	/**
	 * List the copy adapter actually shows: raw recipients, then added ones, then one blank bean
	 * that the click handler treats as the add entry when its user type is 0.
	 */
	private List<OaModeBean.CopyListBean>            mCopyDataList;
	//	用于添加数据的copy数据源，每次页面进入都取这个数据源的数据再做提交
	private ArrayList<OaModeBean.CopyListBean>       mAddedCopyDataList;
	//	第一次进来时获得的原始copy数据源，用于页面刷新
	private List<OaModeBean.CopyListBean>            mRawCopyDataLIst;
	private List<OaModeBean.ModeBean>                mModeDataList;
	private CommitUserAdapter      mUserAdapter;
	private CommitModeAdapter      mModeAdapter;
	private CommitCopyAdapter      mCopyAdapter;
	//	当点击模块时记录供更新选择结果
	private int                    mCurrentUserClickPosition;
	private int                    mCurrentCopyClickPosition;
	//	参数
	private int     mUserId;
	private int     mApplyId;
	private String  mApplyName;

	/**
	 * Non-null while a review-link request is pending; both callbacks reset it so the next event
	 * can request again.
	 */
	private Subscription flagSubscription;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_apply_commit;
	}

	@Override
	protected void getBundle() {
		// Argument checks: -1 and an empty name act as missing-value markers, so both an absent id
		// and an absent name fail fast.
		Bundle            arguments = getArguments();
		if ( arguments == null ) {
			throw new IllegalArgumentException( "ApplyCommitFragment 初始参数传递错误" );
		}
		mApplyId = arguments.getInt( APPLY_ID_KEY, -1 );
		mApplyName = arguments.getString( APPLY_TYPE_NAME_KEY, "" );
		if ( mApplyId == -1 || TextUtils.isEmpty( mApplyName ) ) {
			throw new IllegalArgumentException( "ApplyCommitFragment 初始参数传递错误" );
		}
	}

	@Override
	protected boolean userEventBus() {
		return true;
	}

	/**
	 * Click dispatch for the toolbar. Back hides the keyboard before finishing the host activity.
	 */
	public void onClickView( View v ) {
		switch ( v.getId() ) {
			case R.id.oa_toolbar_back:
				Utils.hideInputMethod( v );
				getActivity().finish();
				break;
			case R.id.oa_toolbar_commit:
				onApplyCommit();
				break;
		}
	}

	//	填单提交
	private void onApplyCommit() {
		//		填单信息
		OaModeBean.ModeBean modelBean;
		// Walks the form fields from last to first and stops at the first failure, so the toast
		// names the lowest failing field. If fields 2 and 5 are both empty and required, the toast
		// names field 5.
		int                 i = mModeDataList.size() - 1;
		for ( ; i >= 0; i-- ) {
			modelBean = mModeDataList.get( i );
			if ( "plug9".equals( modelBean.getPlugname() ) ) {
				// An image field counts as unfilled when its list is null or holds exactly one
				// entry, so passing needs at least two entries.
				if ( modelBean.getData().isPlugChecked() && ( modelBean.getData().getImgList() == null || 1 == ( modelBean.getData().getImgList().size() ) ) ) {
					Utils.showToast( "请选择" + modelBean.getData().getTitle() );
					return;
				}
			} else {
				/*
					不选模块：
					是特殊申请就置为用户的默认值，不是就跳过
					是必选项就Toast提醒，不是就跳过
				 */
				if ( StringUtils.isSpecialApply( mApplyName ) ) {
					String tipsId = modelBean.getData().getTips();

					if ( "工号".equals( modelBean.getData().getTitle() ) ) {
						modelBean.getData().setTipsValue( tipsId );
					}
					if ( "姓名".equals( modelBean.getData().getTitle() ) ) {
						modelBean.getData().setTipsId( tipsId );
					}
				}
				String tipsId = modelBean.getData().getTipsId();
				if ( modelBean.getData().isPlugChecked() && TextUtils.isEmpty( tipsId ) ) {
					Utils.showToast( modelBean.getData().getTitle() + "是必填项" );
					return;
				}
			}
		}
		//		审批人信息
		OaModeBean.UserListBean userBean;
		// Group approvers (type 2) need a selection; type 1 approvers need a non-zero typeUserId,
		// which a pick in onActivityResult sets.
		for ( i = 0; i < mUserDataList.size(); i++ ) {
			userBean = mUserDataList.get( i );
			if ( userBean.getUserType() == 2 && !userBean.isHaveSelect() ) {
				Utils.showToast( "请完善审批人信息" );
				return;
			}
			if ( userBean.getUserType() == 1 && userBean.getTypeUserId() == 0 ) {
				Utils.showToast( "请完善审批人信息" );
				return;
			}
		}

		// The form JSON is built before the id swap below, and the approver JSON after it.
		String modeJson = JsonUtils.toJson( mModeDataList );
		XLog.i( modeJson );
/*		提交的时候，是分组选择审批人时，typeUserId为当前选择的组，selectId为当前选择的审批人id
			所以提交的时候，交换就行了
 */
		for ( i = 0; i < mUserDataList.size(); i++ ) {
			userBean = mUserDataList.get( i );
			if ( userBean.getUserType() == 2 ) {
				int typeUserId = userBean.getTypeUserId();
				userBean.setTypeUserId( userBean.getSelectedId() );
				userBean.setSelectedId( typeUserId );
			}
		}
		String     userJson     = JsonUtils.toJson( mUserDataList );
//		把抄送人的原始数据和添加的数据整合一起上传
		List<OaModeBean.CopyListBean> copyAllList = new ArrayList<>();
		copyAllList.addAll( mRawCopyDataLIst );
		copyAllList.addAll( mAddedCopyDataList );
		String     copyJson     = JsonUtils.toJson( copyAllList );
		addSubscription( RetrofitUtil.getInstance().commitApply(
				new ProgressSubscriber( new SubscriberOnNextListener<OaCommitApplyBean>() {
					@Override
					public void onNext( OaCommitApplyBean bean ) {
						// Success closes the screen. On failure or error the swap is undone so the
						// lists match the UI again; otherwise a retry would swap back and send the
						// ids unswapped.
						if ( bean.isSuccess() ) {
							Utils.showToast( "提交成功" );
							getActivity().finish();
						} else {
//							提交失败，审批人信息的typeUserId与selectId交换回去
							for ( int i = 0; i < mUserDataList.size(); i++ ) {
								OaModeBean.UserListBean userBean = mUserDataList.get( i );
								if ( userBean.getUserType() == 2 ) {
									int typeUserId = userBean.getTypeUserId();
									userBean.setTypeUserId( userBean.getSelectedId() );
									userBean.setSelectedId( typeUserId );
								}
							}
							Utils.showToast( "提交失败！原因：" + bean.getMsg() );
						}
					}

					@Override
					public void onError( Throwable e ) {
//							提交失败，审批人信息的typeUserId与selectId交换回去
						for ( int i = 0; i < mUserDataList.size(); i++ ) {
							OaModeBean.UserListBean userBean = mUserDataList.get( i );
							if ( userBean.getUserType() == 2 ) {
								int typeUserId = userBean.getTypeUserId();
								userBean.setTypeUserId( userBean.getSelectedId() );
								userBean.setSelectedId( typeUserId );
							}
						}
					}
				},
				getContext() ), mUserId, mApplyId, modeJson, userJson, copyJson ) );
	}

	@Override
	protected void initView() {
		// A user id of 0 means not logged in, and setViewAfterNet then makes no request.
		mUserId = getUserId();
		initStatusBarView();
		// Adapters must exist before the load, because its callback fills the very lists the
		// adapters hold.
		initAdapter();
		setViewAfterNet();
	}

	private void initAdapter() {
		mUserDataList = new ArrayList<>();
		mCopyDataList = new ArrayList<>();
		mAddedCopyDataList = new ArrayList<>();
		mRawCopyDataLIst = new ArrayList<>();
//		最少有一个选择的item
		mCopyDataList.add( new OaModeBean.CopyListBean() );
		mModeDataList = new ArrayList<>();
		mCopyAdapter = new CommitCopyAdapter( R.layout.adapter_commit_copy, mCopyDataList );
		mUserAdapter = new CommitUserAdapter( R.layout.adapter_commit_user, mUserDataList );
		// The form adapter gets this fragment and the apply name, and acts as its own child-click
		// listener; onDestroy unregisters it from EventBus.
		mModeAdapter = new CommitModeAdapter( mModeDataList, this,mApplyName );
		mRvCopy.setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, false ) );
		mRvCopy.setAdapter( mCopyAdapter );
		mCopyAdapter.setOnItemChildClickListener( this );
		mRvUser.setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, false ) );
		mRvUser.setAdapter( mUserAdapter );
		mUserAdapter.setOnItemChildClickListener( this );
		mRvMode.setLayoutManager( new FullyLinearLayoutManager( getContext() ) );
		mRvMode.setAdapter( mModeAdapter );
		mModeAdapter.setOnItemChildClickListener( mModeAdapter );
		//		关闭RecyclerView自身的嵌套滑动，由外层滑动容器统一处理
		mRvMode.setNestedScrollingEnabled( false );
	}

	private void setViewAfterNet() {
		// Without a login the loading view stays up and only a toast is shown.
		if ( mUserId == 0 ) {
			Utils.showToast( "新建申请需要登录后操作" );
			return;
		}
		addSubscription( RetrofitUtil.getInstance().getModeList( new OnnextSubscriber( new SubscriberOnNextListener<OaModeBean>() {
			@Override
			public void onNext( OaModeBean bean ) {
				LogUtils.d( new Gson().toJson( bean ) );
				// On a good response the container replaces the loading view; on a bad response or
				// an error the loading image turns into the no-data icon.
				if ( bean.isSuccess() && bean.getBody() != null ) {
					mNsvContainer.setVisibility( View.VISIBLE );
					mRlOnLoading.setVisibility( View.GONE );
					OaModeBean.BodyBean body = bean.getBody();

//					审批人信息
					mUserDataList.clear();
					if ( body.getProcessUserList() != null ) {
						mUserDataList.addAll( body.getProcessUserList() );
					}
					mUserAdapter.notifyDataSetChanged();
//					抄送
					if ( body.getProcessCopyList() != null ) {
						mRawCopyDataLIst.addAll( body.getProcessCopyList() );
						mCopyDataList.addAll( 0, mRawCopyDataLIst );
						mCopyAdapter.notifyDataSetChanged();
					}
					if ( body.getList() != null ) {
//						判断是否为同步连动的字段
						mModeAdapter.setLinkage( isLinkage( body.getList() ) );
						mModeDataList.addAll( body.getList() );
						// For leave-job forms the refresh waits for the current user's employee
						// info: updateModeList notifies on success and getEmplInfo's onError
						// notifies on failure. The call passes an empty job number and the user id
						// as a string.
						if ( StringUtils.isLeaveJob( mApplyName ) ) {
							getEmplInfo( new EmplEventBean( "", "" + getUserId() ) );
						} else {
							mModeAdapter.notifyDataSetChanged();
						}
					}
				} else {
					mIvLoading.setImageResource( R.drawable.icon_oa_no_data );
				}
			}

			@Override
			public void onError( Throwable e ) {
				mIvLoading.setImageResource( R.drawable.icon_oa_no_data );
			}
		} ), mApplyId, mUserId ) );

	}

	/**
	 * 判断是否为同步连动的字段
	 */
	private boolean isLinkage( List<OaModeBean.ModeBean> list ) {
		// Returns true for a null or empty list. It returns false once any of the titles 机构, 部门 or
		// 职位 appears two or more times; for example, two 部门 fields give false.
		boolean isLinkage = true;
		if ( list == null || list.isEmpty() ) {
		} else {
			int jigouCount = 0;
			int bumenCount = 0;
			int zhiweiCount = 0;
			for ( OaModeBean.ModeBean modeBean : list ) {
				if ( "机构".equals( modeBean.getData().getTitle() ) ) {
					jigouCount++;
				}
				if ( "部门".equals( modeBean.getData().getTitle() ) ) {
					bumenCount++;
				}
				if ( "职位".equals( modeBean.getData().getTitle() ) ) {
					zhiweiCount++;
				}
			}
			if ( jigouCount >= 2 || bumenCount >= 2 || zhiweiCount >= 2 ) {
				isLinkage = false;
			}
		}
		return isLinkage;
	}

	private void initStatusBarView() {
		// The title is the apply name with 单 appended.
		mTvTitle.setText( mApplyName + "单" );
	}

	//	填单项必填项都已填写时，请求新的审批链
	@Subscribe( threadMode = ThreadMode.MAIN )
	public void getNewReviewLink( ReviewEventBean bean ) {
		XLog.i( "msg:请求新的审批链!" );
		OaModeBean.ModeBean modelBean;
		// Uses the same required-field tests as submission, but in forward order, without toasts
		// and without the special-apply defaulting.
		for ( int i = 0; i < mModeDataList.size(); i++ ) {
			modelBean = mModeDataList.get( i );
			if ( "plug9".equals( modelBean.getPlugname() ) ) {
				if ( modelBean.getData().isPlugChecked() && ( modelBean.getData().getImgList() == null || 1 == ( modelBean.getData().getImgList().size() ) ) ) {
					return;
				}
			} else if ( modelBean.getData().isPlugChecked() && TextUtils.isEmpty( modelBean.getData().getTipsId() ) ) {
				XLog.i( modelBean.getData().getTitle() + "是必填项" );
				return;
			}
		}
		String modeJson = JsonUtils.toJson( mModeDataList );
		//	上一次请求未结束时不重复请求
		if ( flagSubscription == null ) {
			// The current form JSON is sent so the server can work out the approver chain for
			// these answers.
			flagSubscription = NetWorkManager.getInstance().getNewReviewLink( new ProgressSubscriber( new SubscriberOnNextListener<OaModeBean>() {
				@Override
				public void onNext( OaModeBean bean ) {
					// Success here is code 0 rather than isSuccess. The chain is replaced, so
					// earlier approver selections are discarded.
					if ( bean.getCode() == 0 && bean.getBody() != null ) {
						OaModeBean.BodyBean body = bean.getBody();
//						审批人信息
						mUserDataList.clear();
						if ( !body.isUserEmpty() ) {
							mUserDataList.addAll( body.getProcessUserList() );
						}
						mUserAdapter.notifyDataSetChanged();
//						抄送
						mCopyDataList.clear();
						// The raw list is refilled too, keeping the delete dialog's index mapping
						// (position minus raw count) in step with the new chain.
						mRawCopyDataLIst.clear();
						// The list is rebuilt as raw, then added, then one trailing blank item.
						if ( !body.isCopyEmpty() ) {
							mRawCopyDataLIst.addAll( body.getProcessCopyList() );
						}
						mCopyDataList.addAll( mRawCopyDataLIst );
						mCopyDataList.addAll( mAddedCopyDataList );
						mCopyDataList.add( new OaModeBean.CopyListBean() );
						mCopyAdapter.notifyDataSetChanged();
					}
					// Cleared on every response, successful or not, so a rejected chain does not
					// block later requests.
					flagSubscription = null;
				}

				@Override
				public void onError( Throwable e ) {
					flagSubscription = null;
				}
			}, getContext() ), mUserId, mApplyId, modeJson );
			addSubscription( flagSubscription );
		}
	}

	@Override
	public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
		// Routes by adapter type. For approvers the position is stored before the picker opens, so
		// onActivityResult knows which entry to update.
		if ( adapter instanceof CommitUserAdapter ) {
			if ( view.getId() == R.id.lv_user_logo ) {
				mCurrentUserClickPosition = position;
				onClickUserAdapter( position );
			}
		} else if ( adapter instanceof CommitCopyAdapter ) {
			if ( view.getId() == R.id.lv_copy_logo ) {
				onClickCopyAdapter( position );
			}
		}
	}

	/**
	 * A bean with user type 0 opens the copy picker; a selected bean opens the delete dialog; any
	 * other bean is ignored.
	 */
	private void onClickCopyAdapter( int position ) {
		mCurrentCopyClickPosition = position;
		OaModeBean.CopyListBean copyListBean = mCopyDataList.get( position );
		if ( copyListBean.getUserType() == 0 ) {
			chooseCopyPerson();
		} else if ( copyListBean.isSelect() ) {
			clickDeleteCopy();
		}
	}

	/**
	 * 点击删除了新增的抄送人
	 * 对话框询问确认删除吗
	 */
	private void clickDeleteCopy() {
		AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
		// The prefix 确认删除新增抄送人 is 9 characters, so the span from 9 to length minus 2 colours the
		// space and the name and leaves off the trailing " ?". For a 2-character name the length
		// is 14 and the span is 9 to 12.
		SpannableString     spanStr = new SpannableString( "确认删除新增抄送人 " + mCopyDataList.get( mCurrentCopyClickPosition ).getUserName() + " ?" );
		spanStr.setSpan( new ForegroundColorSpan( Color.parseColor( "#2095FF" ) ), 9, spanStr.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
		builder.setMessage( spanStr ).setPositiveButton( "确定",
				( dialog, which ) -> {
					mCopyDataList.remove( mCurrentCopyClickPosition );
					// Added entries sit right after the raw ones, so the list index maps to the
					// added index by subtracting the raw count. With 3 raw recipients, position 4
					// removes added index 1.
					mAddedCopyDataList.remove( mCurrentCopyClickPosition - mRawCopyDataLIst.size() );
					mCopyAdapter.notifyDataSetChanged();
				}
		).setNegativeButton( "取消", null ).show();
	}

	//	添加抄送人
	private void chooseCopyPerson() {
		Intent intent = new Intent( getContext(), ShowActivity.class );
		intent.putExtra( "fragment", ChooseCopyPersonFragment.class );
		Bundle bundle = new Bundle();
		// The current additions go to the picker, and its result replaces mAddedCopyDataList
		// wholesale.
		bundle.putParcelableArrayList( "haveChooseItem", mAddedCopyDataList );
		intent.putExtra( "bundle", bundle );
		startActivityForResult( intent, COPY_CHOOSE_REQUEST_CODE );
	}

	private void onClickUserAdapter( int position ) {
		OaModeBean.UserListBean userListBean = mUserDataList.get( position );
		// Only type 1 and type 2 approvers can be changed. For type 1 the preselected id is
		// overwritten with typeUserId even when a selection exists.
		if ( userListBean.getUserType() == 2 || userListBean.getUserType() == 1 ) {
			Intent intent = new Intent( getContext(), ShowActivity.class );
			intent.putExtra( "fragment", ChoosePersonInGroupFragment.class );
			Bundle bundle = new Bundle();
			bundle.putInt( "typeUserId", userListBean.getTypeUserId() );
			bundle.putString( "groupName", userListBean.getPname() );
			if ( userListBean.isHaveSelect() ) {
				bundle.putInt( "choosePersonId", userListBean.getSelectedId() );
			}
			//			直属领导审批人被修改，选择的时候是分组，不同于直属领导的一个人
			if ( userListBean.getUserType() == 1 ) {
				bundle.putInt( "choosePersonId", userListBean.getTypeUserId() );
			}
			bundle.putInt( "userType", userListBean.getUserType() );
			intent.putExtra( "bundle", bundle );
			startActivityForResult( intent, USER_CHOOSE_REQUEST_CODE );
		}
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		if ( resultCode == Activity.RESULT_OK ) {
			switch ( requestCode ) {
				case USER_CHOOSE_REQUEST_CODE:
					// Writes into the entry recorded at click time. resultEID defaults to 0 if it
					// is absent.
					mUserDataList.get( mCurrentUserClickPosition ).setHaveSelect( true );
					mUserDataList.get( mCurrentUserClickPosition ).setSelectedId( data.getIntExtra( "resultEID", 0 ) );
					mUserDataList.get( mCurrentUserClickPosition ).setUserName( data.getStringExtra( "resultName" ) );
//					直属领导审批人被修改，选择的时候是分组，不同于直属领导的一个人
					if ( mUserDataList.get( mCurrentUserClickPosition ).getUserType() == 1 ) {
						mUserDataList.get( mCurrentUserClickPosition ).setTypeUserId( data.getIntExtra( "resultEID", 0 ) );
					}
					mUserAdapter.notifyDataSetChanged();
					break;
				case COPY_CHOOSE_REQUEST_CODE:
					// Rebuilds the shown list as raw, then the returned additions, then a fresh
					// blank add entry.
					mAddedCopyDataList = data.getParcelableArrayListExtra( "resultChooseItem" );
					mCopyDataList.clear();
					mCopyDataList.addAll( mRawCopyDataLIst );
					mCopyDataList.addAll( mAddedCopyDataList );
					mCopyDataList.add( new OaModeBean.CopyListBean() );
					mCopyAdapter.notifyDataSetChanged();
					break;
				case 100:
					commitImgs( data );
					break;
			}
		}
	}

	private void commitImgs( Intent data ) {
		ArrayList<String> imgPaths = BGAPhotoPickerActivity.getSelectedPhotos( data );
//		file为多个图片为数组
		MultipartBody.Part[] files = new MultipartBody.Part[imgPaths.size()];
		for ( int i = 0; i < imgPaths.size(); i++ ) {
			File        img = new File( imgPaths.get( i ) );
			RequestBody fileTip = RequestBody.create( MediaType.parse( "image/*" ), img );
			MultipartBody.Part  builder = MultipartBody.Part.createFormData( "files", img.getName(), fileTip );

			files[i] = builder;
		}
		//		实体类
		String      dataJson = "" + mUserId;
		RequestBody body     = RequestBody.create( null, dataJson );
		addSubscription( RetrofitLongTimeUtils.getInstance().commitImgs( new ProgressSubscriber<OaCommitApplyImgBean>( new SubscriberOnNextListener<OaCommitApplyImgBean>() {
			@Override
			public void onNext( OaCommitApplyImgBean bean ) {
				if ( bean.isSuccess() && bean.getBody() != null ) {
					// The uploaded-image result goes to the form adapter; a bad response only
					// shows a toast.
					mModeAdapter.setOnResultList( bean.getBody() );
				} else {
					Utils.showToast( "上传失败" );
				}
			}

			@Override
			public void onError( Throwable e ) {

			}
		}, getContext() ), files, body ) );
	}

	@Override
	public void onDestroy() {
		// The saved leave type is reset whenever this screen is destroyed, and the form's adapter
		// leaves EventBus.
		SpUtils.saveLeaveType( false, new ArrayList<>() );
		EventBus.getDefault().unregister( mModeAdapter );
		super.onDestroy();
	}

	@Subscribe( threadMode = ThreadMode.MAIN )
	public void onEmplEvent( EmplEventBean bean ) {
		if ( bean != null ) {
			getEmplInfo( bean );
		}
	}

	private void getEmplInfo( EmplEventBean bean ) {
		// The lookup is keyed by job number and user id, both passed as strings.
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put( "jobNumber", bean.number );
		map.put( "userId", bean.userId );
		addSubscription( NetWorkManager.getInstance().getEmplInfo( new ProgressSubscriber<CommonBean<EmplInfoBean>>
				( new SubscriberOnNextListener<CommonBean<EmplInfoBean>>() {
					@Override
					public void onNext( CommonBean<EmplInfoBean> bean ) {

						setRvData( bean );
					}

					@Override
					public void onError( Throwable e ) {
						// Refreshing on error still draws the form when the leave-job load
						// deferred its refresh to this call.
						mModeAdapter.notifyDataSetChanged();
					}
				}, getContext() ), map ) );
	}

	private void setRvData( CommonBean<EmplInfoBean> bean ) {
		EmplInfoBean datas = bean.body;
		XLog.i( datas );
		// On failure the server message is shown and an empty EmplInfoBean is used, so the mapped
		// fields are still overwritten from its defaults.
		if ( !bean.isSuccess() || datas == null ) {
			ToastUtil.show( bean.msg );
			datas = new EmplInfoBean();
		}
		updateModeList( datas );
	}

	/**
	 * 设置填单项数据
	 */
	private void updateModeList( EmplInfoBean datas ) {
		// An empty form list is left alone and the adapter is not notified.
		if ( mModeDataList.isEmpty() ) {

		} else {
			for ( OaModeBean.ModeBean modelBean : mModeDataList ) {
				// Fields are matched by title. A title with none of these cases is left unchanged,
				// and a null title makes the String switch throw NullPointerException.
				switch ( modelBean.getData().getTitle() ) {
					case ( "职位" ):
					case ( "现任职位" ):
						modelBean.getData().setTipsValue( datas.getPositionName() );
						modelBean.getData().setTipsId( datas.getPositionId() );
						break;
					case ( "部门" ):
					case ( "现任部门" ):
						modelBean.getData().setTipsValue( datas.getDepaName() );
						modelBean.getData().setTipsId( datas.getDepartmentId() );
						break;
					case ( "机构" ):
					case ( "所属机构" ):
					case ( "现任机构" ):
						modelBean.getData().setTipsValue( datas.getOrgaName() );
						modelBean.getData().setTipsId( datas.getOrganizationId() );
						break;
					case ( "入职日期" ):
						modelBean.getData().setTipsValue( datas.getJobentryDate() );
						modelBean.getData().setTipsId( datas.getJobentryDate() );
						break;
					case ( "身份证号" ):
						modelBean.getData().setTipsValue( datas.getCertificateNumber() );
						modelBean.getData().setTipsId( datas.getCertificateNumber() );
						modelBean.getData().setTips( datas.getCertificateNumber() );
						break;
					case ( "姓名" ):
					case ( "离职人员姓名" ):
						modelBean.getData().setTipsValue( datas.getName() );
						modelBean.getData().setTipsId( datas.getId() );
						modelBean.getData().setTips( datas.getId() );
						break;
					case ( "工号" ):
						// 工号 clears the displayed value and keeps the job number in tipsId and
						// tips, which submission checks and the special-apply defaulting read.
						modelBean.getData().setTipsValue( null );
						modelBean.getData().setTipsId( datas.getJobNumber() );
						modelBean.getData().setTips( datas.getJobNumber() );
						break;
					case ( "ggs" ):
						modelBean.getData().setTipsValue( datas.getGgs() );
						modelBean.getData().setTipsId( datas.getGgs() );
					default:
						break;
				}
			}
			mModeAdapter.notifyDataSetChanged();
		}
	}
}
