/*
 * RecyclerView adapter that shows a list of CommentsInfo rows, each with avatar, car type,
 * nickname, relative time, content, an optional photo grid, remark tags and agree/against counts.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder delegates to bindComment, which
 * fills every view from the comment at that position. Each bind attaches fresh AgreeClickListener2
 * and AgainstClickListener2 instances that hold the comment's current vote flags and reach back
 * into the adapter's package-visible context. Clicks on remark tags go through ImageClickForwarder
 * to the listener set with setOnImageClickListener.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.custom.FlowLayout;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.vo.CommentsInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter {

	/**
	 * Package-visible so the click listeners and the agree callback in this package can show
	 * toasts, load drawables and build requests with it.
	 */
	Context context;

	private List<CommentsInfo> comments;

	private LayoutInflater inflater;

	/**
	 * Optional; ImageClickForwarder reads it at click time and skips the call while it is null.
	 */
	CommentImageClickListener onImageClickListener;
    private PhotoAdapter imageAdapter;
    private GridLayoutManager layoutManager;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        // Only one view type exists, so every holder here is a CommentViewHolder created by
        // inflateViewHolder.
        CommentViewHolder viewHolder=(CommentViewHolder) holder;
        bindComment(viewHolder,position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }
	public void setOnImageClickListener(CommentImageClickListener listener) {
		this.onImageClickListener = listener;
	}

	public CommentsAdapter(Context context, List<CommentsInfo> comments) {
		this.context = context;
		this.comments = comments;
		this.inflater = LayoutInflater.from(context);
	}

	public CommentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with attachToRoot false so RecyclerView adds the row itself, while the parent
		// still supplies layout params.
		View view = inflater.inflate(R.layout.item_station_comment, parent, false);
		CommentViewHolder holder = new CommentViewHolder(view);
		return holder;
	}

	public void bindComment(CommentViewHolder holder, int position) {
		CommentsInfo comment = comments.get(position);
		// A comment with images gets a three-column grid with a new PhotoAdapter over the list
		// that CommonUtil.toList makes from the images string. Otherwise the grid is hidden, so a
		// recycled row does not keep an earlier comment's photos.
		if(!TextUtils.isEmpty(comment.getImages())){
            holder.photoList.setVisibility(View.VISIBLE);
            holder.photoList.setLayoutManager(new GridLayoutManager(context,3));
            holder.photoList.setAdapter(new PhotoAdapter(CommonUtil.toList(comment.getImages()),context));
        }else {
		    holder.photoList.setVisibility(View.GONE);
        }

		Glide.with(context).load(comment.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
								.placeholder(R.drawable.icon_def_header).into(holder.avatarIcon);
		// Creation time and the current clock are both in milliseconds, so DateUtil can render the
		// gap between them.
		long created = comment.getCreateTime();
		long now = System.currentTimeMillis();
		DateUtil.setRelativeTime(holder.createTimeText, created, now);
		holder.carTypeText.setText(comment.getCarTypeName());
		String userNickname = comment.getUserNickname();
		// Nicknames longer than ten characters are cut to their first ten plus "...". For example,
		// a 12-character name shows 10 characters then the ellipsis, and a name of ten or fewer
		// shows unchanged.
		if (userNickname.length() > 10) {
			String nickName = userNickname.substring(0, 10);
			holder.nicknameText.setText(nickName + "...");
		} else {
			holder.nicknameText.setText(userNickname);
		}
		holder.contentText.setText(comment.getContent());
		String remark = comment.getRemark();

		if (!remark.equals("")) {
			ArrayList<String> remarks = CommonUtil.toList(remark);
			// Clearing first is needed because holders are recycled; without it, tags from the
			// comment previously bound to this row would pile up.
			holder.remarkLayout.removeAllViews();
			holder.remarkLayout.setVisibility(View.VISIBLE);
			holder.remarkLayout.setSelectable(false);
			// If the split list comes back empty, the tag area is hidden just as for an empty
			// remark.
			if (remarks.size() > 0) {
				for (int i = 0; i < remarks.size(); i++) {
					String rerarks = remarks.get(i);
					// Each remark becomes a disabled, centered, 13sp TextView with 5dp padding and
					// the shared background. The layout's own padding is reapplied with the same
					// value on each pass.
					int padding = DensityUtils.dp2px(context, 5);
					holder.remarkLayout.setPadding(padding, padding, padding, padding);
					TextView textView = new TextView(context);
					textView.setTextColor(Color.parseColor("#333333"));
					textView.setPadding(padding, padding, padding, padding);
					textView.setText(rerarks);
					textView.setEnabled(false);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
					textView.setPadding(padding, padding, padding, padding);
					textView.setGravity(Gravity.CENTER);
					textView.setBackgroundResource(R.drawable.bg_press_kanche_normal);
					holder.remarkLayout.addView(textView);
					// Each tag is tagged false and given a listener that forwards the click to
					// onImageClickListener.
					textView.setTag(false);
					textView.setOnClickListener(new ImageClickForwarder(this));
				}
			} else {
				holder.remarkLayout.setVisibility(View.GONE);
			}
		} else {
			holder.remarkLayout.setVisibility(View.GONE);
		}
		// Counts are concatenated into strings because setText with a bare int would be read as a
		// string resource id.
		holder.agreeText.setText("" + comment.getAgreeNum());
		holder.againstText.setText("" + comment.getAgainstNum());
		boolean currentUserAgree = comment.isCurrentUserAgree();
		boolean currentUserAgainst = comment.isCurrentUserAgainst();
		// Agreeing lights the agree icon and dims the against icon; disagreeing does the reverse.
		// When neither flag is set, both icons are dimmed.
		if (currentUserAgree) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.zan_liang);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.agreeText.setCompoundDrawables(drawable, null, null, null);
			holder.agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));

			Drawable dislike = context.getResources().getDrawable(R.drawable.fandui);
			dislike.setBounds(0, 0, dislike.getMinimumWidth(), dislike.getMinimumHeight());
			holder.againstText.setCompoundDrawables(dislike, null, null, null);
			holder.againstText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));
		} else if (currentUserAgainst) {
			Drawable dislike = context.getResources().getDrawable(R.drawable.fandui_liang);
			dislike.setBounds(0, 0, dislike.getMinimumWidth(), dislike.getMinimumHeight());
			holder.againstText.setCompoundDrawables(dislike, null, null, null);
			holder.againstText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));

			Drawable drawable = context.getResources().getDrawable(R.drawable.zan_noliang);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.agreeText.setCompoundDrawables(drawable, null, null, null);
			holder.agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.zan_noliang);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.agreeText.setCompoundDrawables(drawable, null, null, null);
			holder.agreeText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));

			Drawable dislike = context.getResources().getDrawable(R.drawable.fandui);
			dislike.setBounds(0, 0, dislike.getMinimumWidth(), dislike.getMinimumHeight());
			holder.againstText.setCompoundDrawables(dislike, null, null, null);
			holder.againstText.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));
		}
		// Both listeners get the flags read at this bind. After a successful vote the callback
		// calls notifyDataSetChanged, so the rebind supplies listeners with updated flags.
		holder.agreeText.setOnClickListener(
				new AgreeClickListener2(this, currentUserAgree, currentUserAgainst, comment, holder));
		holder.againstText.setOnClickListener(
				new AgainstClickListener2(this, currentUserAgree, currentUserAgainst, comment, holder));
	}

	@Override
	public int getItemCount() {
		// Both branches return the list size, so an empty list yields zero rows.
		return comments.size() == 0 ? 0 : comments.size();
	}

	/**
	 * Caches a row's views once per inflation. agreeText and againstText are package-visible so
	 * the vote listeners and the callback can update them.
	 */
	class CommentViewHolder extends RecyclerView.ViewHolder {

		private RoundedImageView avatarIcon;

		private TextView carTypeText;

		private TextView nicknameText;

		private TextView createTimeText;

		private TextView contentText;

		private FlowLayout remarkLayout;

		TextView agreeText;

		TextView againstText;

        private RecyclerView photoList;

		public CommentViewHolder(View view) {
			super(view);
			avatarIcon = (RoundedImageView) view.findViewById(R.id.riv_station_icon);
			nicknameText = (TextView) view.findViewById(R.id.tv_station_name);
			createTimeText = (TextView) view.findViewById(R.id.tv_station_creattime);
			contentText = (TextView) view.findViewById(R.id.tv_station_pinglun);
			remarkLayout = (FlowLayout) view.findViewById(R.id.fl_station_layout);
			agreeText = (TextView) view.findViewById(R.id.tv_station_zan);
			againstText = (TextView) view.findViewById(R.id.tv_station_nozan);
			carTypeText = (TextView) view.findViewById(R.id.tv_station_cartype);
			photoList = (RecyclerView) view.findViewById(R.id.rv_station_photo);
		}
	}

	/**
	 * Receives clicks on remark tags through ImageClickForwarder; the view passed in is the
	 * clicked tag TextView.
	 */
	public interface CommentImageClickListener {

		public void onImageClick(View view);
	}
}
