/*
 * Lists location trace records. Each row shows an address prefixed with a positioning icon, the
 * creation time, an optional thumbnail, and IP details. A "上班打卡~" label appears only on the first
 * record with path type "2", and a "下班打卡~" label only on the last record with path type "3". When
 * position 0 binds, the adapter scans the whole list and stores those two indices in fields that
 * later binds compare against. Thumbnail clicks are passed to an optional ImgClickListener
 * registered by the caller.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.TraceBean;

public class TraceAdapter extends BaseQuickAdapter<TraceBean.BodyBean, BaseViewHolder> {

    /**
     * Index of the first path-type "2" record, or -1 if there is none. It is recomputed when
     * position 0 binds.
     */
    private int startPosition = -1;
    /**
     * Index of the last path-type "3" record, or -1 if there is none. It is computed in the same
     * scan as startPosition.
     */
    private int endPosition = -1;
    /**
     * Receives thumbnail clicks. If it is null, clicks are ignored.
     */
    private ImgClickListener mImgClickListener = null;
    /**
     * One icon span built once and applied to every row's address text.
     */
    private ImageSpan imageSpan;
    /**
     * Keeps the list reference passed to the constructor. The position-0 scan iterates over it.
     */
    private List<TraceBean.BodyBean> mData;

    public TraceAdapter(int layoutResId, List<TraceBean.BodyBean> data) {
        super(layoutResId, data);
        // Bounds are set to the intrinsic size because ImageSpan draws with the drawable's bounds,
        // and a drawable without bounds would draw at zero size.
        Drawable drawable = ContextCompat.getDrawable(MyApplication.getApp(), R.drawable.record_positioning);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageSpan = new ImageSpan(drawable);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TraceBean.BodyBean item) {
        final int layoutPosition = helper.getLayoutPosition();

        // The scan runs only when position 0 is bound; later rows reuse the stored indices. For
        // example, path types [1,2,2,3,3] give startPosition 1 and endPosition 4, so only rows 1
        // and 4 show a label.
        if (layoutPosition == 0) {
            startPosition = -1;
            endPosition = -1;
            for (int i = 0; i < mData.size(); i++) {
                TraceBean.BodyBean bodyBean = mData.get(i);
                String pathType1 = bodyBean.getPathType();
                // The startPosition check keeps the first "2", while every "3" overwrites
                // endPosition, so the last one wins.
                if ("2".equals(pathType1) && startPosition == -1) {
                    startPosition = i;
                }
                if ("3".equals(pathType1)) {
                    endPosition = i;
                }
            }
        }
        TextView view = helper.getView(R.id.sign_type);
        String pathType = item.getPathType();
        if ("2".equals(pathType)) {
            helper.setText(R.id.sign_type, "上班打卡~");
            // Visibility is set on every branch because the recycled TextView may still be visible
            // from an earlier row.
            if (layoutPosition != startPosition) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(pathType)) {
            helper.setText(R.id.sign_type, "下班打卡~");
            if (layoutPosition != endPosition) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        // Three leading spaces give the icon span room to replace characters without covering the
        // address text.
        String address = "   " + item.getAddress();
        SpannableString spannableString = new SpannableString(address);
        // The span covers the length of a two-character string, so the first two spaces become the
        // icon and the third stays as a gap before the address.
        spannableString.setSpan(imageSpan, 0, "图片".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_address, spannableString);
        helper.setText(R.id.tv_time, item.getObjCreatedate());
        ImageView imgView = helper.getView(R.id.iv_adimg);
        // The listener is replaced on each bind, so a recycled view reports the item it currently
        // shows.
        imgView.setOnClickListener(view1 -> imgClick(item));
        String imgUrl = item.getImgUrl();
        // A row with an empty or null URL hides the thumbnail. Otherwise Glide loads the image
        // with the application context.
        if (!TextUtils.isEmpty(imgUrl)) {
            imgView.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getApp()).load(imgUrl).into(imgView);
        } else {
            imgView.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_ip_position, item.getIpAddress());
        helper.setText(R.id.tv_ip, item.getIp());
    }

    private void imgClick(TraceBean.BodyBean item) {
        if (mImgClickListener != null) {
            mImgClickListener.onClick(item);
        }
    }

    public void setImgClickListener(ImgClickListener imgClickListener) {
        this.mImgClickListener = imgClickListener;
    }

    public interface ImgClickListener {
        void onClick(TraceBean.BodyBean bodyBean);
    }
}
