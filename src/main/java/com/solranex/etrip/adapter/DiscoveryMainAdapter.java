/*
 * Drives the discovery feed list: an optional header row with an auto-turning image banner and
 * four entry shortcuts, followed by one row per content item drawn in one of five layouts.
 * getItemViewType chooses the layout from the item's type, article type and image count.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder shifts the position past
 * the header before passing the holder to a per-layout bind method. The bind methods fill views
 * from the item and attach click listeners; the shown ones call back into openItemDetail, which
 * picks the detail screen from the item's type.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.custom.DividerItemDecoration;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.vo.BannersItem;
import com.solranex.etrip.vo.TopicOfContentListItem;

import java.util.ArrayList;

public class DiscoveryMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Row layout codes. getItemViewType returns them and both onCreateViewHolder and
   * onBindViewHolder switch on them, so a new layout needs a case in all three places.
   */
  private static final int VIEW_TYPE_HEADER = 1;//轮播部分
  private static final int VIEW_TYPE_NO_IMAGE = 2; //文章没图片
  private static final int VIEW_TYPE_ONE_IMAGE = 3; //文章带单张图片
  private static final int VIEW_TYPE_THREE_IMAGE = 4; //文章带三张图
  private static final int VIEW_TYPE_GONGLUE = 5; //攻略
  private static final int VIEW_TYPE_ACTIVITY = 6; //活动

  /**
   * Content rows, held by reference as passed in; with a header, items index 0 is drawn at adapter
   * position 1.
   */
  private ArrayList<TopicOfContentListItem> items;
  /**
   * Used for resources, string formatting, Glide loads, holder decorations and starting detail
   * screens.
   */
  Context context;
  /**
   * Banner pages for the header row; when null, bindHeader clears the banner rather than setting
   * pages.
   */
  ArrayList<BannersItem> banners;
  private LayoutInflater inflater;
  /**
   * True shows the author row (avatar, nickname, relative time) and hides the topic tag in the
   * three article layouts; false hides the author row and shows the tag instead.
   */
  private boolean showUserInfo;
  /**
   * When true, adapter position 0 is the banner header and every data row sits one position later;
   * getItemCount, getItemViewType and onBindViewHolder all apply this offset.
   */
  private boolean hasHeader;


  public DiscoveryMainAdapter(Context context, ArrayList<TopicOfContentListItem> items, ArrayList<BannersItem> banners, boolean hasHeader, boolean showUserInfo) {
    super();
    this.context = context;
    this.hasHeader = hasHeader;
    this.items = items;
    this.banners = banners;
    this.showUserInfo = showUserInfo;
    // Created once from the context and reused by every onCreateViewHolder call.
    inflater = LayoutInflater.from(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Remains null only if viewType is none of the six codes, which getItemViewType never
    // produces.
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case VIEW_TYPE_HEADER:
        holder = new HeaderViewHolder(inflater.inflate(R.layout.view_discovery_main_header, parent, false));
        break;
      case VIEW_TYPE_NO_IMAGE:
        holder = new NoImageViewHolder(inflater.inflate(R.layout.item_rv_doc_no_image, parent, false));
        break;
      case VIEW_TYPE_ONE_IMAGE:
        holder = new OneImageViewHolder(inflater.inflate(R.layout.item_rv_doc_one_image, parent, false));
        break;
      case VIEW_TYPE_THREE_IMAGE:
        holder = new ThreeImageViewHolder(inflater.inflate(R.layout.item_rv_doc_three_image, parent, false));
        break;
      case VIEW_TYPE_GONGLUE:
        holder = new GonglueViewHolder(inflater.inflate(R.layout.item_rv_doc_gonglue, parent, false));
        break;
      case VIEW_TYPE_ACTIVITY:
        holder = new ActivityViewHolder(inflater.inflate(R.layout.item_rv_doc_activity, parent, false));
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Translates the adapter position to an index into items: with a header, position 3 reads
    // items.get(2); without one it reads items.get(3). The header row itself gets -1, which
    // bindHeader never uses.
    int dataPosition;
    if (hasHeader) {
      dataPosition = position - 1;
    } else {
      dataPosition = position;
    }
    // The type is recomputed from position, so each cast below matches the holder class
    // onCreateViewHolder built for that same type.
    switch (getItemViewType(position)) {
      case VIEW_TYPE_HEADER:
        bindHeader((HeaderViewHolder) holder);
        break;
      case VIEW_TYPE_NO_IMAGE:
        bindNoImageItem((NoImageViewHolder) holder, dataPosition);
        break;
      case VIEW_TYPE_ONE_IMAGE:
        bindOneImageItem((OneImageViewHolder) holder, dataPosition);
        break;
      case VIEW_TYPE_THREE_IMAGE:
        bindThreeImageItem((ThreeImageViewHolder) holder, dataPosition);
        break;
      case VIEW_TYPE_GONGLUE:
        bindGonglueItem((GonglueViewHolder) holder, dataPosition);
        break;
      case VIEW_TYPE_ACTIVITY:
        bindActivityItem((ActivityViewHolder) holder, dataPosition);
        break;
    }

  }

  @Override
  public int getItemCount() {
    // With a header, 5 items give 6 rows; with items null, the header row is still counted so the
    // banner shows on its own.
    if (null != items) {
      return hasHeader ? items.size() + 1 : items.size();
    }
    return hasHeader ? 1 : 0;
  }

  @Override
  public int getItemViewType(int position) {
    int viewType;
    // The header claims position 0 only when hasHeader is set; otherwise position 0 is the first
    // item.
    if (hasHeader && position == 0) {
      viewType = VIEW_TYPE_HEADER;
    } else {
      TopicOfContentListItem item;
      if (hasHeader) {
        item = items.get(position - 1);
      } else {
        item = items.get(position);
      }
      // Checks run in order: type 4 is an activity row whatever its images, type 1 with article
      // type 2 comes next, and only the remaining items are sorted by image count.
      if (item.getType() == 4) {
        viewType = VIEW_TYPE_ACTIVITY;
      } else if (item.getType() == 1 && item.getArticleType() == 2) {  //如果话题类型1 文章为2 则是攻略
        viewType = VIEW_TYPE_GONGLUE;
      } else {
        // Image count decides the article layout: 0 images gives NO_IMAGE, 1 or 2 give ONE_IMAGE,
        // and 3 or more give THREE_IMAGE.
        ArrayList<String> list = CommonUtil.toList(item.getImages());
        if (list.isEmpty()) {
          viewType = VIEW_TYPE_NO_IMAGE;
        } else {
          if (list.size() >= 3) {
            viewType = VIEW_TYPE_THREE_IMAGE;
          } else {
            viewType = VIEW_TYPE_ONE_IMAGE;
          }
        }
      }
    }
    return viewType;
  }

  /**
   * Puts a drawable in front of the text: the placeholder character at index 0 is covered by an
   * ImageSpan, and the following space separates the icon from the text. For text "Hi" the
   * spannable holds "a Hi" and shows as icon, space, "Hi".
   */
  public void setLeadingIcon(TextView textView, String text, int id) {
    SpannableString spannableString = new SpannableString("a " + text);
    Drawable drawable = context.getResources().getDrawable(id);
    // An ImageSpan draws the drawable within its bounds, and a drawable's bounds start empty, so
    // they are set to its intrinsic size for the icon to appear.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    spannableString.setSpan(new ImageSpan(drawable),
        0, 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    textView.setText(spannableString);
  }

  /**
   * Header row holder; the banner and the four entry areas are looked up once here and wired in
   * bindHeader.
   */
  class HeaderViewHolder extends RecyclerView.ViewHolder {

    ConvenientBanner banner;

    View questionLayout;
    View insuranceLayout;
    View activityLayout;
    View gonglueLayout;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      banner = (ConvenientBanner) itemView.findViewById(R.id.convenientBanner);
      questionLayout = itemView.findViewById(R.id.ll_question);
      insuranceLayout = itemView.findViewById(R.id.ll_insurance);
      activityLayout = itemView.findViewById(R.id.ll_activity);
      gonglueLayout = itemView.findViewById(R.id.ll_gonglue);
    }
  }

  /**
   * Holder for an article row with no images; bindNoImageItem swaps the visibility of the user
   * info group and the tag.
   */
  class NoImageViewHolder extends RecyclerView.ViewHolder {

    View root;
    ViewGroup userInfo;

    RoundedImageView headImage;
    TextView nicknameCar;
    TextView time;
    TextView content;
    TextView tag;
    TextView browse;
    TextView comment;

    public NoImageViewHolder(View itemView) {
      super(itemView);
      root = itemView.findViewById(R.id.ll_root);
      userInfo = (ViewGroup) itemView.findViewById(R.id.ll_user_info);
      headImage = (RoundedImageView) itemView.findViewById(R.id.iv_head);
      nicknameCar = (TextView) itemView.findViewById(R.id.tv_nickname_car);
      time = (TextView) itemView.findViewById(R.id.tv_time);
      content = (TextView) itemView.findViewById(R.id.tv_content);
      tag = (TextView) itemView.findViewById(R.id.tv_tag);
      browse = (TextView) itemView.findViewById(R.id.tv_browse);
      comment = (TextView) itemView.findViewById(R.id.tv_comment);
    }

  }

  /**
   * Holder for the one-image layout; contentLayout is resized in bindOneImageItem from the screen
   * width and the image grid's item size.
   */
  class OneImageViewHolder extends RecyclerView.ViewHolder {

    ViewGroup root;
    ViewGroup userInfo;
    RoundedImageView headImage;
    TextView nicknameCar;
    TextView time;
    TextView content;
    TextView tag;
    TextView browse;
    TextView comment;
    RecyclerView imageList;
    ViewGroup contentLayout;

    public OneImageViewHolder(View itemView) {
      super(itemView);
      root = (ViewGroup) itemView.findViewById(R.id.ll_root);
      userInfo = (ViewGroup) itemView.findViewById(R.id.ll_user_info);
      headImage = (RoundedImageView) itemView.findViewById(R.id.iv_head);
      nicknameCar = (TextView) itemView.findViewById(R.id.tv_nickname_car);
      time = (TextView) itemView.findViewById(R.id.tv_time);
      content = (TextView) itemView.findViewById(R.id.tv_content);
      tag = (TextView) itemView.findViewById(R.id.tv_tag);
      browse = (TextView) itemView.findViewById(R.id.tv_browse);
      comment = (TextView) itemView.findViewById(R.id.tv_comment);
      imageList = (RecyclerView) itemView.findViewById(R.id.rv_images);
      contentLayout = (ViewGroup) itemView.findViewById(R.id.rl_content);
      // Added in the constructor so each holder gets one decoration; addItemDecoration appends, so
      // adding it during binding would stack another one on every rebind of a recycled holder.
      imageList.addItemDecoration(new DividerItemDecoration(context));
    }

  }

  /**
   * Holder for rows with three or more images; picCount shows the total image count when there are
   * more than three.
   */
  class ThreeImageViewHolder extends RecyclerView.ViewHolder {

    View root;
    ViewGroup userInfo;
    RoundedImageView headImage;
    TextView nicknameCar;
    TextView time;
    TextView content;
    TextView tag;
    TextView browse;
    TextView comment;
    RecyclerView imageList;
    TextView picCount;

    public ThreeImageViewHolder(View itemView) {
      super(itemView);
      root = itemView.findViewById(R.id.ll_root);
      userInfo = (ViewGroup) itemView.findViewById(R.id.ll_user_info);
      headImage = (RoundedImageView) itemView.findViewById(R.id.iv_head);
      nicknameCar = (TextView) itemView.findViewById(R.id.tv_nickname_car);
      time = (TextView) itemView.findViewById(R.id.tv_time);
      content = (TextView) itemView.findViewById(R.id.tv_content);
      tag = (TextView) itemView.findViewById(R.id.tv_tag);
      browse = (TextView) itemView.findViewById(R.id.tv_browse);
      comment = (TextView) itemView.findViewById(R.id.tv_comment);
      imageList = (RecyclerView) itemView.findViewById(R.id.rv_images);
      // Same one-time decoration as in OneImageViewHolder, for the same reason.
      imageList.addItemDecoration(new DividerItemDecoration(context));
      picCount = (TextView) itemView.findViewById(R.id.tv_piccount);
    }
  }

  /**
   * Holder for the gonglue row: cover image, title, topic tag, collection and view counts.
   */
  class GonglueViewHolder extends RecyclerView.ViewHolder {

    View root;
    ImageView image;
    TextView title;
    TextView tag;
    TextView collection;
    TextView browse;

    public GonglueViewHolder(View itemView) {
      super(itemView);
      root = itemView.findViewById(R.id.root);
      image = (ImageView) itemView.findViewById(R.id.iv_image);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      tag = (TextView) itemView.findViewById(R.id.tv_tag);
      collection = (TextView) itemView.findViewById(R.id.tv_collection);
      browse = (TextView) itemView.findViewById(R.id.tv_browse);
    }
  }

  /**
   * Holder for activity rows; dayText, hourText and minuteText receive the day, hour and minute
   * parts computed in bindActivityItem, endTimeLayout and ongoingImage show only for status 0, and
   * overText only for status 2.
   */
  class ActivityViewHolder extends RecyclerView.ViewHolder {

    View root;
    ImageView image;
    TextView title;
    TextView time;
    TextView heat;
    View endTimeLayout;
    ImageView ongoingImage;
    TextView minuteText;
    TextView hourText;
    TextView dayText;
    TextView overText;

    public ActivityViewHolder(View itemView) {
      super(itemView);
      root = itemView.findViewById(R.id.root);
      image = (ImageView) itemView.findViewById(R.id.iv_image);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      dayText = (TextView) itemView.findViewById(R.id.tv_day);
      hourText = (TextView) itemView.findViewById(R.id.tv_hour);
      minuteText = (TextView) itemView.findViewById(R.id.tv_minute);
      root = itemView.findViewById(R.id.root);
      time = (TextView) itemView.findViewById(R.id.tv_time);
      heat = (TextView) itemView.findViewById(R.id.tv_heat);
      endTimeLayout = itemView.findViewById(R.id.ll_end_time);
      ongoingImage = (ImageView) itemView.findViewById(R.id.iv_ongoing);
      overText = (TextView) itemView.findViewById(R.id.tv_over);
    }
  }

  /**
   * Builds one banner page: createView makes the ImageView and keeps it, and UpdateUI loads the
   * page's picture into that same view, so createView must run first for each holder.
   */
  public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<BannersItem> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
      imageView = new ImageView(context);
      // Center-crop fills the page area and trims the picture's overflow instead of letterboxing
      // it.
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannersItem data) {
      // Glide shows the default discovery drawable both while loading and if the load fails.
      com.bumptech.glide.Glide
        .with(context)
        .load(data.getPicUrl())
        .placeholder(R.drawable.def_discovery_item)
        .error(R.drawable.def_discovery_item)
        .into(imageView);
    }
  }

  /**
   * Sets up the header on every bind: banner pages and indicator when banners exist, then fresh
   * click listeners on the four entry areas.
   */
  private void bindHeader(HeaderViewHolder headerHolder) {
    if (null != banners) {
      // BannerCreator supplies a new BannerImageHolder per page; the indicator dots use the normal
      // and selected drawables, centred horizontally, and manual swiping stays enabled.
      headerHolder.banner
        .setPages(new BannerCreator(this), banners)
        .setPointViewVisible(true)
        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        .setPageIndicator(new int[]{
          R.drawable.banner_indicator_point_normal,
          R.drawable.banner_indicator_point_selected
        })
        .setManualPageable(true);
      // Page changes animate over 2000 ms, while auto-turning below flips pages every 3000 ms.
      headerHolder.banner.setScrollDuration(2000);
      headerHolder.banner.setOnItemClickListener(new BannerClickListener(this));
      // The header is rebound each time it comes back into view; the isTurning check keeps
      // startTurning from being called again while turning is already running.
      if (!headerHolder.banner.isTurning()) {
        headerHolder.banner.startTurning(3000L);
      }
    } else {
      // With no banner data, any pages left from an earlier bind are removed.
      headerHolder.banner.removeAllViews();
    }

    // Listeners are created anew on each bind and replace the previous ones.
    headerHolder.questionLayout.setOnClickListener(new QuestionsEntryListener(this));
    headerHolder.insuranceLayout.setOnClickListener(new InsuranceEntryListener(this));
    headerHolder.gonglueLayout.setOnClickListener(new GongLueEntryListener(this));
    headerHolder.activityLayout.setOnClickListener(new ActivityEntryListener(this));
  }

  /**
   * Fills a no-image article row at items index position: author row or tag depending on
   * showUserInfo, then the title with an optional leading icon, the counts and the row click
   * listener.
   */
  private void bindNoImageItem(NoImageViewHolder noImageHolder, int position) {
    final TopicOfContentListItem item = items.get(position);
    if (showUserInfo) {
      noImageHolder.userInfo.setVisibility(View.VISIBLE);
      noImageHolder.tag.setVisibility(View.GONE);
      //文章类型为1或3时不显示用户头像和昵称
      if (item.getType() == 1 && (item.getArticleType() == 3 || item.getArticleType() == 1)) {
        // INVISIBLE rather than GONE, so the avatar and name still take up their layout space
        // while hidden.
        noImageHolder.headImage.setVisibility(View.INVISIBLE);
        noImageHolder.nicknameCar.setVisibility(View.INVISIBLE);
      } else {
        // Set back to VISIBLE because a recycled holder may have been hidden by the branch above.
        noImageHolder.headImage.setVisibility(View.VISIBLE);
        noImageHolder.nicknameCar.setVisibility(View.VISIBLE);
        // The avatar uses DiskCacheStrategy.ALL and shows the default header drawable while
        // loading.
        com.bumptech.glide.Glide
          .with(context)
          .load(item.getUserIcon())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.icon_def_header)
          .into(noImageHolder.headImage);
        String nickName = item.getUserNickName();
        // Nicknames longer than 10 characters keep only their first 10; for example, a
        // 12-character name loses its last two. Null or empty names pass through unchanged.
        if (!TextUtils.isEmpty(nickName) && nickName.length() > 10) {
          nickName = nickName.substring(0, 10);
        }
        String carTypeName = item.getCarTypeName();
        // With a car type name, the nickname and car type go into questions_user_car_fmt;
        // otherwise only the nickname is shown.
        if (!TextUtils.isEmpty(carTypeName)) {
          noImageHolder.nicknameCar.setText(
            context.getString(
              R.string.questions_user_car_fmt,
              nickName,
              item.getCarTypeName()
            ));
        } else {
          noImageHolder.nicknameCar.setText(nickName);
        }
      }
      // The creation time is shown relative to the clock at bind time, so it changes only when the
      // row is rebound.
      DateUtil.setRelativeTime(noImageHolder.time, item.getCreateTime(), System.currentTimeMillis());
    } else {
      noImageHolder.userInfo.setVisibility(View.GONE);
      noImageHolder.tag.setVisibility(View.VISIBLE);
    }

    // Type 3 rows always get the question icon; other rows get the essence icon only when
    // getIsEssence is 1, and plain text otherwise.
    if (item.getType() == 3) {
      //问题类型
      setLeadingIcon(noImageHolder.content, item.getTitle(), R.drawable.icon_discovery_question);
    } else {
      if (item.getIsEssence() == 1) {
        setLeadingIcon(noImageHolder.content, item.getTitle(), R.drawable.icon_discovery_jing);
      } else {
        noImageHolder.content.setText(item.getTitle());
      }
    }
    noImageHolder.tag.setText(item.getTopicName());
    // The comment figure is the comment count plus the comment-praise count; for example, 5 and 2
    // show as 7.
    noImageHolder.comment.setText(context.getString(R.string.discovery_main_comment_fmt, String.valueOf(item.getCommentNum() + item.getCommentPraiseNum())));
    noImageHolder.browse.setText(context.getString(R.string.discovery_main_browse_fmt, item.getViewNum()));
    // The listener is rebuilt with the current item, so a recycled holder opens the item it now
    // shows.
    noImageHolder.root.setOnClickListener(new TopicListItemClickListener(this, item));
  }

  /**
   * Same author-row and title handling as bindNoImageItem, plus a one-column image grid and a
   * content area sized from the screen width.
   */
  private void bindOneImageItem(OneImageViewHolder oneImageHolder, int position) {

    final TopicOfContentListItem item = items.get(position);
    if (showUserInfo) {
      oneImageHolder.userInfo.setVisibility(View.VISIBLE);
      oneImageHolder.tag.setVisibility(View.GONE);

      //文章类型为1或3时不显示用户头像和昵称
      if (item.getType() == 1 && (item.getArticleType() == 3 || item.getArticleType() == 1)) {
        oneImageHolder.headImage.setVisibility(View.INVISIBLE);
        oneImageHolder.nicknameCar.setVisibility(View.INVISIBLE);
      } else {
        oneImageHolder.headImage.setVisibility(View.VISIBLE);
        oneImageHolder.nicknameCar.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide
          .with(context)
          .load(item.getUserIcon())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.icon_def_header)
          .into(oneImageHolder.headImage);
        String nickName = item.getUserNickName();
        if (!TextUtils.isEmpty(nickName) && nickName.length() > 10) {
          nickName = nickName.substring(0, 10);
        }
        String carTypeName = item.getCarTypeName();
        if (!TextUtils.isEmpty(carTypeName)) {
          oneImageHolder.nicknameCar.setText(
            context.getString(
              R.string.questions_user_car_fmt,
              nickName,
              item.getCarTypeName()
            ));
        } else {
          oneImageHolder.nicknameCar.setText(nickName);
        }
      }
      DateUtil.setRelativeTime(oneImageHolder.time, item.getCreateTime(), System.currentTimeMillis());
    } else {
      oneImageHolder.userInfo.setVisibility(View.GONE);
      oneImageHolder.tag.setVisibility(View.VISIBLE);
    }

    ArrayList<String> list = CommonUtil.toList(item.getImages());
    // Built with 1 as its third argument, matching the one-column GridLayoutManager set below; its
    // getItemWidth and getItemHeight then size the content area.
    final CommonGridImageAdapter adapter = new CommonGridImageAdapter(context, list, 1, new TopicCardClickListener(this, item));
    // Content width is what remains of the screen after both list paddings, the right content
    // margin and the image item's width. For example, a 1080 px screen, 30 px padding, 20 px
    // margin and a 300 px image give 1080 - 60 - 20 - 300 = 700 px.
    int width = DensityUtils.getScreenWidth(context)
      - context.getResources().getDimensionPixelSize(R.dimen.discovery_main_list_padding) * 2
      - context.getResources().getDimensionPixelSize(R.dimen.discovery_main_list_content_margin_right)
      - adapter.getItemWidth();

    //设置内容区域大小
    ViewGroup.LayoutParams params = oneImageHolder.contentLayout.getLayoutParams();
    // The content area takes the image item's height, so the text block and the image share one
    // row height.
    params.height = adapter.getItemHeight();
    params.width = width;
    oneImageHolder.contentLayout.setLayoutParams(params);

    // A new GridLayoutManager and adapter are set on each bind, replacing those of the item this
    // recycled holder showed before.
    oneImageHolder.imageList.setLayoutManager(new GridLayoutManager(context, 1));
    oneImageHolder.imageList.setAdapter(adapter);
    if (item.getType() == 3) {
      //问题类型
      setLeadingIcon(oneImageHolder.content, item.getTitle(), R.drawable.icon_discovery_question);
    } else {
      if (item.getIsEssence() == 1) {
        setLeadingIcon(oneImageHolder.content, item.getTitle(), R.drawable.icon_discovery_jing);
      } else {
        oneImageHolder.content.setText(item.getTitle());
      }
    }
    oneImageHolder.tag.setText(item.getTopicName());
    oneImageHolder.comment.setText(context.getString(R.string.discovery_main_comment_fmt, String.valueOf(item.getCommentNum() + item.getCommentPraiseNum())));
    oneImageHolder.browse.setText(context.getString(R.string.discovery_main_browse_fmt, item.getViewNum()));
    oneImageHolder.root.setOnClickListener(new TopicRowClickListener(this, item));
  }

  /**
   * Like bindOneImageItem for the author row and title, but lays the images in a three-column grid
   * and adds the total-count badge.
   */
  private void bindThreeImageItem(ThreeImageViewHolder threeImageHolder, int position) {
    final TopicOfContentListItem item = items.get(position);
    if (showUserInfo) {
      threeImageHolder.userInfo.setVisibility(View.VISIBLE);
      threeImageHolder.tag.setVisibility(View.GONE);

      //文章类型为1或3时不显示用户头像和昵称
      if (item.getType() == 1 && (item.getArticleType() == 3 || item.getArticleType() == 1)) {
        threeImageHolder.headImage.setVisibility(View.INVISIBLE);
        threeImageHolder.nicknameCar.setVisibility(View.INVISIBLE);
      } else {
        threeImageHolder.headImage.setVisibility(View.VISIBLE);
        threeImageHolder.nicknameCar.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide
          .with(context)
          .load(item.getUserIcon())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.icon_def_header)
          .into(threeImageHolder.headImage);
        String nickName = item.getUserNickName();
        if (!TextUtils.isEmpty(nickName) && nickName.length() > 10) {
          nickName = nickName.substring(0, 10);
        }
        String carTypeName = item.getCarTypeName();
        if (!TextUtils.isEmpty(carTypeName)) {
          threeImageHolder.nicknameCar.setText(
            context.getString(
              R.string.questions_user_car_fmt,
              nickName,
              item.getCarTypeName()
            ));
        } else {
          threeImageHolder.nicknameCar.setText(nickName);
        }
      }
      DateUtil.setRelativeTime(threeImageHolder.time, item.getCreateTime(), System.currentTimeMillis());
    } else {
      threeImageHolder.userInfo.setVisibility(View.GONE);
      threeImageHolder.tag.setVisibility(View.VISIBLE);
    }
    ArrayList<String> list = CommonUtil.toList(item.getImages());
    final CommonGridImageAdapter adapter = new CommonGridImageAdapter(context, list, 3, new ImageGridClickListener(this, item));
    // Stops any scroll still running in the nested grid before its layout manager and adapter are
    // replaced for the new item.
    threeImageHolder.imageList.stopScroll();
    threeImageHolder.imageList.setLayoutManager(new GridLayoutManager(context, 3));
    threeImageHolder.imageList.setAdapter(adapter);
    // The count badge appears only above three images: 5 images show "5", while exactly 3 hide it.
    if (list.size() > 3) {
      threeImageHolder.picCount.setVisibility(View.VISIBLE);
      threeImageHolder.picCount.setText(String.valueOf(list.size()));
    } else {
      threeImageHolder.picCount.setVisibility(View.GONE);
    }
    if (item.getType() == 3) {
      setLeadingIcon(threeImageHolder.content, item.getTitle(), R.drawable.icon_discovery_question);
    } else {
      if (item.getIsEssence() == 1) {
        setLeadingIcon(threeImageHolder.content, item.getTitle(), R.drawable.icon_discovery_jing);
      } else {
        threeImageHolder.content.setText(item.getTitle());
      }
    }
    threeImageHolder.tag.setText(item.getTopicName());
    threeImageHolder.comment.setText(context.getString(R.string.discovery_main_comment_fmt, String.valueOf(item.getCommentNum() + item.getCommentPraiseNum())));
    threeImageHolder.browse.setText(context.getString(R.string.discovery_main_browse_fmt, item.getViewNum()));
    // The row listener is rebuilt with the current item for the same recycling reason as in the
    // other bind methods.
    threeImageHolder.root.setOnClickListener(new ThreeImageItemClickListener(this, item));
  }

  /**
   * Fills a gonglue row: the first image as cover, then title, topic name, view and collection
   * counts, and a click that opens the item through openItemDetail.
   */
  private void bindGonglueItem(GonglueViewHolder gonglueHolder, int position) {
    final TopicOfContentListItem item = items.get(position);

    // Only the first image is used as the cover; with no images, the empty default is passed to
    // Glide instead.
    String image = "";
    ArrayList<String> list = CommonUtil.toList(item.getImages());
    if (!list.isEmpty()) {
      image = list.get(0);
    }
    com.bumptech.glide.Glide
      .with(context)
      .load(image)
      .placeholder(R.drawable.def_discovery_item)
      .error(R.drawable.def_discovery_item)
      .into(gonglueHolder.image);

    gonglueHolder.title.setText(item.getTitle());
    gonglueHolder.tag.setText(item.getTopicName());
    gonglueHolder.browse.setText(item.getViewNum());
    gonglueHolder.collection.setText(item.getCollectNum());
    gonglueHolder.root.setOnClickListener(new GonglueItemClickListener(this, item));
  }

  /**
   * Fills an activity row: cover image, title, heat and date range, then one of three status
   * displays chosen by getActivityStatus.
   */
  private void bindActivityItem(ActivityViewHolder activityHolder, int position) {

    final TopicOfContentListItem item = items.get(position);
    // Visibilities are reset first because the holder may be recycled from a row in another
    // status.
    activityHolder.overText.setVisibility(View.GONE);
    activityHolder.endTimeLayout.setVisibility(View.VISIBLE);
    String image = "";
    ArrayList<String> list = CommonUtil.toList(item.getImages());
    if (!list.isEmpty()) {
      image = list.get(0);
    }
    com.bumptech.glide.Glide
      .with(context)
      .load(image)
      .placeholder(R.drawable.def_discovery_item)
      .error(R.drawable.def_discovery_item)
      .into(activityHolder.image);

    activityHolder.title.setText(item.getTitle());
    activityHolder.heat.setText(context.getString(R.string.activity_redu_fmt, item.getActivityHits()));

    // Start and end are each formatted as month/day and joined with a hyphen into
    // activity_time_fmt.
    String startTime = DateUtil.formatDate(item.getStartTime(), "MM/dd");
    String endTime = DateUtil.formatDate(item.getEndTime(), "MM/dd");

    activityHolder.time.setText(context.getString(R.string.activity_time_fmt, startTime + "-" + endTime));

    // Status 0 shows the countdown and the ongoing image and hides the over text.
    if (item.getActivityStatus() == 0) {
      activityHolder.endTimeLayout.setVisibility(View.VISIBLE);
      activityHolder.ongoingImage.setVisibility(View.VISIBLE);
      activityHolder.overText.setVisibility(View.GONE);

      long mills = item.getEndTimeMills();
      // The millisecond value is split into whole days, the hours left within a day, and the
      // minutes left within an hour. For example, 90,061,000 ms is 86,400,000 + 3,661,000, which
      // gives 1 day, 1 hour and 1 minute.
      int minute = (int) (mills % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / 1000 / 60);
      int hour = (int) (mills % (24 * 60 * 60 * 1000) / 1000 / 60 / 60);
      int day = (int) (mills / 1000 / 60 / 60 / 24);

      // Values below 10 get a leading zero, so 1 shows as "01"; values of 10 or more are shown as
      // they are.
      String minuteStr = minute < 10 ? "0" + minute : minute + "";
      String hourStr = hour < 10 ? "0" + hour : hour + "";
      String dayStr = day < 10 ? "0" + day : day + "";
      activityHolder.minuteText.setText(minuteStr);
      activityHolder.hourText.setText(hourStr);
      activityHolder.dayText.setText(dayStr);

    } else if (item.getActivityStatus() == 2) {
      // Status 2 hides the countdown and the ongoing image and shows only the over text.
      activityHolder.endTimeLayout.setVisibility(View.GONE);
      activityHolder.ongoingImage.setVisibility(View.GONE);
      activityHolder.overText.setVisibility(View.VISIBLE);
    } else {
      // Any other status hides all three status views.
      activityHolder.endTimeLayout.setVisibility(View.GONE);
      activityHolder.ongoingImage.setVisibility(View.GONE);
      activityHolder.overText.setVisibility(View.GONE);
    }

    // Clicking the row opens the item's detail screen through openItemDetail.
    activityHolder.root.setOnClickListener(new ActivityItemClickListener(this, item));
  }

  /**
   * Starts the detail screen for an item by its type: 1 and 4 both open H5DetailActivity, with
   * is_huodong false or true; 2 opens ArticleDetailActivity; 3 opens QuestionDetailActivity. Each
   * one passes getObjectCode.
   */
  public void openItemDetail(TopicOfContentListItem item) {
    Intent intent = null;
    switch (item.getType()) {
      case 1:
        intent = new Intent(context, H5DetailActivity.class);
        intent.putExtra("code", item.getObjectCode());
        intent.putExtra("is_huodong", false);
        break;
      case 2:
        intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("code", item.getObjectCode());
        break;
      case 3:
        intent = new Intent(context, QuestionDetailActivity.class);
        // The question screen reads its code under "questioncode", not "code".
        intent.putExtra("questioncode", item.getObjectCode());
        break;
      case 4:
        intent = new Intent(context, H5DetailActivity.class);
        intent.putExtra("code", item.getObjectCode());
        intent.putExtra("is_huodong", true);
        break;
    }
    // Any other type leaves intent null, and the click does nothing.
    if (intent != null) {
      context.startActivity(intent);
    }
  }

}
